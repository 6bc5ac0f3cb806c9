package com.quavafen.cleaner.util;

import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.content.Context;
import android.os.Process;
import android.os.storage.StorageManager;

import com.quavafen.cleaner.model.PackageStorageStats;

/**
 * An app's code, data and cache sizes from the system's storage stats.
 */
public class CacheSizeUtils {

    public interface CacheCallback {
        void onGetAppCacheCompleted(PackageStorageStats pStats, boolean succeed);

        void onCleanAppCacheCompleted();
    }

    /**
     * The callback always fires once, on the calling thread: with the sizes, or with zero sizes
     * and succeed false when they cannot be read.
     */
    public static void getAppCacheByPackageName(Context context, String packageName, CacheCallback callback) {
        PackageStorageStats pStats = new PackageStorageStats();
        pStats.packageName = packageName;
        boolean succeed = false;
        try {
            StorageStatsManager manager = (StorageStatsManager) context.getSystemService(Context.STORAGE_STATS_SERVICE);
            StorageStats stats = manager.queryStatsForPackage(StorageManager.UUID_DEFAULT, packageName, Process.myUserHandle());
            pStats.codeSize = stats.getAppBytes();
            pStats.dataSize = stats.getDataBytes();
            pStats.cacheSize = stats.getCacheBytes();
            succeed = true;
        } catch (Exception e) {
            // no access to the stats or no such package: zero sizes
        }
        callback.onGetAppCacheCompleted(pStats, succeed);
    }
}
