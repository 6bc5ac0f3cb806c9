/*
 * Lazily creates one shared cache holder with double-checked locking and lets callers empty its
 * concurrent map under a lock.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class CacheManager {

    private static volatile CacheManager instance;
    private static String cacheName;
    private static int lastVersion = -1;

    private ConcurrentHashMap<String, Object> cache;
    private Lock lock;

    private CacheManager() {
        this.cache = new ConcurrentHashMap<>();
        this.lock = new ReentrantLock();
    }

    public static CacheManager getInstance() {
        // The volatile field lets the unlocked first check see a fully built instance; the second
        // check inside the lock stops two threads from both creating one.
        if (instance == null) {
            synchronized (CacheManager.class) {
                if (instance == null) {
                    instance = new CacheManager();
                }
            }
        }

        return instance;
    }

    public void clearCache() {
        lock.lock();
        try {
            if (cache != null) {
                cache.clear();
            }
        } finally {
            lock.unlock();
        }
    }

}
