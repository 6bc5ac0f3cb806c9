/*
 * Caches bitmaps under string keys on top of the base LRU cache, charging each one by its row
 * bytes times its height. It also keeps a synchronized list of the stored bitmaps in the order
 * they were added, so evictOldest can hand back the earliest one. put adds to the list only when
 * the base put returns true, and remove and clear keep the list in step with the base.
 */
package unnamed;

import android.graphics.Bitmap;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class BitmapLruCache extends BaseLruCache {

    private final List<Bitmap> bitmaps = Collections.synchronizedList(new LinkedList<>());

    public BitmapLruCache(int maxSize) {
        super(maxSize);
    }

    @Override
    public boolean put(String key, Bitmap value) {
        if (super.put(key, value)) {
            bitmaps.add(value);
            return true;
        }
        return false;
    }

    @Override
    public Bitmap remove(String key) {
        // Looks the bitmap up before removing it, so the same instance can also be dropped from
        // the list.
        Bitmap bitmap = super.get(key);
        if (bitmap != null) {
            bitmaps.remove(bitmap);
        }
        return super.remove(key);
    }

    @Override
    public void clear() {
        bitmaps.clear();
        super.clear();
    }

    @Override
    protected int sizeOf(Bitmap value) {
        // Byte cost, for example 400 bytes per row times a height of 100 gives 40000.
        return value.getRowBytes() * value.getHeight();
    }

    @Override
    protected Bitmap evictOldest() {
        // Takes the head of the list, which is the earliest-added bitmap still listed; on an empty
        // list LinkedList.remove(0) throws IndexOutOfBoundsException.
        return bitmaps.remove(0);
    }

    @Override
    protected Reference<Bitmap> createWeakRef(Bitmap value) {
        return new WeakReference<>(value);
    }
}
