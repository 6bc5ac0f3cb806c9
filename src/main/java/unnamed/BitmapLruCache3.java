/*
 * Keeps bitmaps in a size-limited LRU cache whose base class is given weak references, while this
 * class holds strong references in its own access-ordered map. put adds to that map only after the
 * base accepts the entry, and get touches the map so recent use moves an entry to its end.
 * evictOldest then takes the least recently used entry from the head of that map.
 */
package unnamed;

import android.graphics.Bitmap;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class BitmapLruCache3 extends BaseLruCache {

    private static final int INITIAL_CAPACITY = 10;
    private static final float LOAD_FACTOR = 1.1f;

    /**
     * Access order (the third constructor argument true) is what makes iteration begin at the
     * least recently read or written key.
     */
    private final Map<String, Bitmap> entryMap = Collections.synchronizedMap(
            new LinkedHashMap<String, Bitmap>(INITIAL_CAPACITY, LOAD_FACTOR, true));

    public BitmapLruCache3(int maxSize) {
        super(maxSize);
    }


    @Override
    public boolean put(String s, Bitmap bitmap) {
        boolean put = super.put(s, bitmap);
        if (put) {
            entryMap.put(s, bitmap);
            return true;
        }
        return false;
    }

    @Override
    public Bitmap get(String s) {
        // The result is ignored; the lookup only moves the key to the end of the access order.
        entryMap.get(s);
        return super.get(s);
    }

    @Override
    public Bitmap remove(String s) {
        entryMap.remove(s);
        return super.remove(s);
    }

    @Override
    protected int sizeOf(Bitmap bitmap) {
        //字节占用内存大小
        return bitmap.getRowBytes() * bitmap.getHeight();
    }


    @Override
    protected Bitmap evictOldest() {
        // Iterating a synchronized map's views needs a lock on the map itself, or a concurrent put
        // could break the iterator.
        synchronized (this.entryMap) {
            Iterator<Map.Entry<String, Bitmap>> iterator = this.entryMap.entrySet().iterator();
            if (iterator.hasNext()) {
                //hold强引用的数据
                Bitmap value = iterator.next().getValue();
                iterator.remove();
                return value;
            }
        }
        return null;
    }

    @Override
    protected Reference<Bitmap> createReference(Bitmap value) {
        return new WeakReference<>(value);
    }

    @Override
    public void clear() {
        entryMap.clear();
        super.clear();
    }
}
