package com.quavafen.cleaner.appmanager;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * The junk an app leaves on shared storage: its cache folder under Android/data.
 */
public class JunkSizeCalculator {

    private static JunkSizeCalculator sInstance;

    public static synchronized JunkSizeCalculator getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new JunkSizeCalculator();
        }
        return sInstance;
    }

    /**
     * The total size in bytes of the packages' cache folders.
     */
    public long getFilePathSizeByPackageName(String[] packageNames) {
        long size = 0;
        File dataDir = new File(Environment.getExternalStorageDirectory(), "Android/data");
        for (String packageName : packageNames) {
            size += sizeOf(new File(new File(dataDir, packageName), "cache"));
        }
        return size;
    }

    private long sizeOf(File file) {
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }
}
