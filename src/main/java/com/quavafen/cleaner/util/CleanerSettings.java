package com.quavafen.cleaner.util;

import com.blankj.utilcode.util.Utils;

/**
 * When each cleaner job last ran, kept in the cleaner settings.
 */
public class CleanerSettings {

    private static final CleanerSettings sInstance = new CleanerSettings();

    public static CleanerSettings getInstance() {
        return sInstance;
    }

    public void setLastCPUCoolerTime(long time) {
        PreferenceUtil.preferences(Utils.getApp()).edit().putLong("last_cpu_cooler_time", time).apply();
    }

    public void setLastVirusCleanTime(long time) {
        PreferenceUtil.preferences(Utils.getApp()).edit().putLong("last_virus_clean_time", time).apply();
    }
}
