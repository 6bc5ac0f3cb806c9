package com.obraren.business.utils;

/**
 * Numbers kept in the app's default preferences; a missing key reads 0.
 */
public class PrefsUtils {

    private static final PrefsUtils DEFAULT = new PrefsUtils();

    public static PrefsUtils getDefault() {
        return DEFAULT;
    }

    private PreferenceHelper preferences() {
        return PreferenceHelper.getDefaultSharedPreference(AppHelper.getApplicationContext());
    }

    public int getInt(String key) {
        return preferences().getInt(key, 0);
    }

    public void putInt(String key, int value) {
        preferences().putInt(key, value);
    }

    public long getLong(String key) {
        return preferences().getLong(key, 0);
    }

    public void putLong(String key, long value) {
        preferences().putLong(key, value);
    }
}
