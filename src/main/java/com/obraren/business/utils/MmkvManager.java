package com.obraren.business.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's default key/value store. A getter without a default gives false, 0 or 0.0 for a key
 * that was never put.
 */
public class MmkvManager {

    private static final String DEFAULT_NAME = "mmkv_default";

    private final SharedPreferences mPreferences;

    private MmkvManager(SharedPreferences preferences) {
        mPreferences = preferences;
    }

    public static MmkvManager getDefault() {
        return new MmkvManager(AppHelper.getApplicationContext().getSharedPreferences(DEFAULT_NAME, Context.MODE_PRIVATE));
    }

    public boolean contains(String key) {
        return mPreferences.contains(key);
    }

    public void putBoolean(String key, boolean value) {
        mPreferences.edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return mPreferences.getBoolean(key, defaultValue);
    }

    public void putInt(String key, int value) {
        mPreferences.edit().putInt(key, value).apply();
    }

    public int getInt(String key) {
        return getInt(key, 0);
    }

    public int getInt(String key, int defaultValue) {
        return mPreferences.getInt(key, defaultValue);
    }

    public void putLong(String key, long value) {
        mPreferences.edit().putLong(key, value).apply();
    }

    public long getLong(String key) {
        return getLong(key, 0L);
    }

    public long getLong(String key, long defaultValue) {
        return mPreferences.getLong(key, defaultValue);
    }

    public void putDouble(String key, double value) {
        mPreferences.edit().putLong(key, Double.doubleToRawLongBits(value)).apply();
    }

    public double getDouble(String key) {
        return getDouble(key, 0.0);
    }

    public double getDouble(String key, double defaultValue) {
        return mPreferences.contains(key) ? Double.longBitsToDouble(mPreferences.getLong(key, 0L)) : defaultValue;
    }

    public void putString(String key, String value) {
        mPreferences.edit().putString(key, value).apply();
    }

    public String getString(String key, String defaultValue) {
        return mPreferences.getString(key, defaultValue);
    }
}
