package com.quavafen.cleaner.util;

import com.blankj.utilcode.util.Utils;

/**
 * The total size the cleaner has freed, in bytes, kept in the cleaner settings.
 */
public class CleanStatistics {

    private static final String KEY_TOTAL_CLEAN_SIZE = "total_clean_file_size";

    public static void addCleanFileSize(long size) {
        android.content.SharedPreferences preferences = PreferenceUtil.preferences(Utils.getApp());
        preferences.edit().putLong(KEY_TOTAL_CLEAN_SIZE, preferences.getLong(KEY_TOTAL_CLEAN_SIZE, 0) + size).apply();
    }
}
