/*
 * Wraps another BitmapCache so that storing a bitmap first evicts any existing key the comparator
 * treats as equal to the new key. get, remove, clear and keys pass straight through to the wrapped
 * cache.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.Collection;
import java.util.Comparator;

public class ComparatorBitmapCache implements BitmapCache {
    private final BitmapCache cache;
    private final Comparator<String> comparator;

    public ComparatorBitmapCache(BitmapCache cache, Comparator<String> comparator) {
        this.cache = cache;
        this.comparator = comparator;
    }

    @Override
    public boolean put(String key, Bitmap value) {
        String oldKey = null;
        // The key scan and the eviction hold the wrapped cache's monitor, and only the first
        // matching key is removed because the loop breaks on it.
        synchronized (cache) {
            for (String keyCandidate : cache.keys()) {
                if (comparator.compare(key, keyCandidate) == 0) {
                    oldKey = keyCandidate;
                    break;
                }
            }
            if (oldKey != null) {
                cache.remove(oldKey);
            }
        }
        return cache.put(key, value);
    }

    @Override
    public Bitmap get(String key) {
        return cache.get(key);
    }

    @Override
    public Bitmap remove(String key) {
        return cache.remove(key);
    }

    @Override
    public void clear() {
        cache.clear();
    }

    @Override
    public Collection<String> keys() {
        return cache.keys();
    }
}
