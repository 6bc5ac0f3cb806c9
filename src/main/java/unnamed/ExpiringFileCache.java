/*
 * Disk cache over BaseDiskCache that deletes a file on read once it is older than maxAgeMillis. A
 * file's age is measured from the timestamp in the in-memory lastAccessTimes map, or from the
 * file's last-modified time when the map has no entry. Both save overloads stamp the file and the
 * map with the current time through rememberUsage. remove drops the map entry before deleting the
 * file, and clear empties both.
 */
package unnamed;

import android.graphics.Bitmap;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * 可设置文件过期的磁盘缓存实现
 */
public class ExpiringFileCache extends BaseDiskCache {
    /**
     * Synchronized so that get, save and remove can update it from different threads; it is keyed
     * by File, so lookups depend on getFile returning an equal File for the same key.
     */
    private final Map<File, Long> lastAccessTimes = Collections.synchronizedMap(new HashMap<File, Long>());
    private final long maxAgeMillis;

    public ExpiringFileCache(File cacheDir, File reserveCacheDir, FileNameGenerator fileNameGenerator,
                             long maxAgeSeconds) {
        super(cacheDir, reserveCacheDir, fileNameGenerator);
        // Converts seconds to milliseconds; for example, 3600 becomes 3600000.
        maxAgeMillis = maxAgeSeconds * 1000;
    }

    /**
     * @param cacheDir 缓存目录
     * @param maxAgeSeconds 最长存在时间
     */
    public ExpiringFileCache(File cacheDir, long maxAgeSeconds) {
        this(cacheDir, null, com.nostra13.universalimageloader.core.DefaultConfigurationFactory.createFileNameGenerator(), maxAgeSeconds);
    }

    /**
     * @param cacheDir 缓存目录
     * @param reserveCacheDir 额外的缓存目录
     * @param maxAgeSeconds 最长存在时间
     */
    public ExpiringFileCache(File cacheDir, File reserveCacheDir, long maxAgeSeconds) {
        this(cacheDir, reserveCacheDir, com.nostra13.universalimageloader.core.DefaultConfigurationFactory.createFileNameGenerator(), maxAgeSeconds);
    }

    @Override
    public File get(String key) {
        File file = super.get(key);
        if (file != null && file.exists()) {
            boolean cached;
            Long loadingDate = lastAccessTimes.get(file);
            // No map entry means this file has not been seen since the map was filled, so the
            // file's own lastModified is used and is stored below if the file is still fresh.
            if (loadingDate == null) {
                cached = false;
                loadingDate = file.lastModified();
            } else {
                cached = true;
            }

            // Example: with maxAgeMillis 60000, a file stamped 90000 ms ago gives 90000 > 60000
            // and is deleted, while one exactly 60000 ms old is kept. After a delete the same File
            // object is still returned.
            if (System.currentTimeMillis() - loadingDate > maxAgeMillis) {
                file.delete();
                lastAccessTimes.remove(file);
            } else if (!cached) {
                lastAccessTimes.put(file, loadingDate);
            }
        }
        return file;
    }

    @Override
    public boolean save(String key, InputStream imageStream, IoUtils.CopyListener listener)
            throws IOException {
        boolean saved = super.save(key, imageStream, listener);
        rememberUsage(key);
        return saved;
    }

    @Override
    public boolean save(String key, Bitmap bitmap) throws IOException {
        boolean saved = super.save(key, bitmap);
        rememberUsage(key);
        return saved;
    }

    @Override
    public boolean remove(String key) {
        // The File is resolved from the key before super.remove runs, so the map entry for that
        // key is dropped first.
        lastAccessTimes.remove(getFile(key));
        return super.remove(key);
    }

    @Override
    public void clear() {
        super.clear();
        lastAccessTimes.clear();
    }

    private void rememberUsage(String key) {
        File file = getFile(key);
        long currentTime = System.currentTimeMillis();
        file.setLastModified(currentTime);
        lastAccessTimes.put(file, currentTime);
    }
}
