/*
 * Keeps a byte-size record for each cached bitmap beside the base cache, so evict can choose the
 * largest bitmap rather than the least recently used one. put, remove and clear keep that record
 * in step with the base cache, and the cache holds its values through weak references.
 */
package unnamed;

import android.graphics.Bitmap;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class BitmapLruCache2 extends BaseLruCache {

	/**
	 * Keyed by the bitmap itself. synchronizedMap guards single calls, but iterating it still
	 * needs the lock that evict takes.
	 */
	private final Map<Bitmap, Integer> sizes = Collections.synchronizedMap(new HashMap<Bitmap, Integer>());

	public BitmapLruCache2(int maxSize) {
		super(maxSize);
	}

	@Override
	public boolean put(String key, Bitmap value) {
		if (super.put(key, value)) {
			sizes.put(value, sizeOf(value));
			return true;
		}
		return false;
	}

	@Override
	public Bitmap remove(String key) {
		// The bitmap is fetched before super.remove so it can still be found and its size entry
		// dropped.
		Bitmap image = super.get(key);
		if (image != null) sizes.remove(image);
		return super.remove(key);
	}

	@Override
	public void clear() {
		sizes.clear();
		super.clear();
	}

	@Override
	protected int sizeOf(Bitmap value) {
		// For example, 400 row bytes times 300 rows gives 120000.
		return value.getRowBytes() * value.getHeight();
	}

	@Override
	protected Bitmap evict() {
		Bitmap largest = null;
		Integer largestSize = null;
		Set<Map.Entry<Bitmap, Integer>> entries = sizes.entrySet();
		synchronized (sizes) {
			for (Map.Entry<Bitmap, Integer> entry : entries) {
				if (largest == null) {
					largest = entry.getKey();
					largestSize = entry.getValue();
				} else {
					Integer size = entry.getValue();
					// The strict comparison keeps the first seen of equal sizes. With no entries,
					// null is removed and returned.
					if (size > largestSize) {
						largest = entry.getKey();
						largestSize = size;
					}
				}
			}
		}
		sizes.remove(largest);
		return largest;
	}

	@Override
	protected Reference<Bitmap> createReference(Bitmap value) {
		return new WeakReference<Bitmap>(value);
	}
}
