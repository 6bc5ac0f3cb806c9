/*
 * Extends the base LRU cache with a hit count per bitmap, so that eviction picks the bitmap read
 * the fewest times. put seeds a count of zero only when the base cache accepts the entry. get
 * raises the count, and remove and clear drop it along with the base entry. The overridden hooks
 * findLeastUsed, sizeOf and createReference supply the victim choice, the byte weight and a weak
 * wrapper for values.
 */
package unnamed;

import android.graphics.Bitmap;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class BitmapLruCache4 extends BaseLruCache {

    /**
     * Keyed by the Bitmap object rather than the cache key, so two keys holding the same bitmap
     * share one counter; the synchronized wrapper guards single calls but not iteration.
     */
    private final Map<Bitmap, Integer> hitCounts;

    public BitmapLruCache4(int maxSize) {
        super(maxSize);
        hitCounts = Collections.synchronizedMap(new HashMap<Bitmap, Integer>());
    }

    @Override
    public boolean put(String key, Bitmap bitmap) {
        if (super.put(key, bitmap)) {
            hitCounts.put(bitmap, 0);
            return true;
        }
        return false;
    }

    @Override
    public Bitmap get(String key) {
        Bitmap bitmap = super.get(key);
        if (bitmap != null) {
            Integer count = hitCounts.get(bitmap);
            if (count != null) {
                hitCounts.put(bitmap, count + 1);
            }
        }
        return bitmap;
    }

    @Override
    public Bitmap remove(String key) {
        // The bitmap is looked up before the base removal, because afterwards the key no longer
        // resolves to it.
        Bitmap bitmap = super.get(key);
        if (bitmap != null) {
            hitCounts.remove(bitmap);
        }
        return super.remove(key);
    }

    @Override
    public void clear() {
        hitCounts.clear();
        super.clear();
    }

    @Override
    protected int sizeOf(Bitmap bitmap) {
        // Bytes per row times rows; for example, a 100x50 ARGB_8888 bitmap has 400 row bytes,
        // giving 20000.
        return bitmap.getRowBytes() * bitmap.getHeight();
    }

    @Override
    protected Bitmap findLeastUsed() {
        Bitmap leastValue = null;
        Integer leastHits = null;
        Set<Map.Entry<Bitmap, Integer>> entries = hitCounts.entrySet();
        // Iterating a synchronizedMap view requires holding the map's own lock, as the Collections
        // contract states.
        synchronized (hitCounts) {
            for (Map.Entry<Bitmap, Integer> entry : entries) {
                if (leastValue == null) {
                    leastValue = entry.getKey();
                    leastHits = entry.getValue();
                } else {
                    Integer hits = entry.getValue();
                    // Strict less-than keeps the first entry seen among ties, and HashMap
                    // iteration order decides which entry that is.
                    if (hits < leastHits) {
                        leastHits = hits;
                        leastValue = entry.getKey();
                    }
                }
            }
        }
        // After this the returned bitmap has no counter, so a later get on it is no longer
        // counted.
        hitCounts.remove(leastValue);
        return leastValue;
    }

    @Override
    protected Reference<Bitmap> createReference(Bitmap value) {
        return new WeakReference<>(value);
    }
}
