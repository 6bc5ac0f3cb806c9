package com.obraren.business.utils;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Nullable;

import com.obraren.business.router.ServiceRouter;

import java.util.Map;
import java.util.Set;

/**
 * The app's preference files. Each put is written at once (apply); commit() waits for what was put,
 * commitImmediate() writes synchronously.
 */
public class PreferenceHelper implements SharedPreferences {

    private static final String DEFAULT_NAME = "vipgift_default";
    private static final String ACCOUNT_PRIVATE_NAME = "vipgift_account_private";
    private static final String WEBVIEW_NAME = "vipgift_webview";

    private final SharedPreferences preferences;
    private final SharedPreferences.Editor editor;

    private PreferenceHelper(Context context, String name) {
        preferences = context.getApplicationContext().getSharedPreferences(name, Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    public static PreferenceHelper getDefaultSharedPreference(Context context) {
        return new PreferenceHelper(context, DEFAULT_NAME);
    }

    public static PreferenceHelper getInstance(Context context) {
        return getDefaultSharedPreference(context);
    }

    public static PreferenceHelper getAccountPrivatePreference(Context context) {
        return new PreferenceHelper(context, ACCOUNT_PRIVATE_NAME);
    }

    public static PreferenceHelper getDefaultWebViewPreference(Context context) {
        return new PreferenceHelper(context, WEBVIEW_NAME);
    }

    /** Reads a default-file value of the given type ("Boolean", "Integer", "Long", "Float", "String"). */
    public static Object readDefault(String key, Object defaultValue, String type) {
        PreferenceHelper helper = getDefaultSharedPreference(ServiceRouter.getInstance().getAppBuildConfig().getApplicationContext());
        switch (type) {
            case "Boolean":
                return helper.getBoolean(key, (Boolean) defaultValue);
            case "Integer":
                return helper.getInt(key, (Integer) defaultValue);
            case "Long":
                return helper.getLong(key, (Long) defaultValue);
            case "Float":
                return helper.getFloat(key, (Float) defaultValue);
            default:
                return helper.getString(key, (String) defaultValue);
        }
    }

    /** Writes a default-file value of the given type, as readDefault reads it. */
    public static void writeDefault(String key, Object value, String type) {
        PreferenceHelper helper = getDefaultSharedPreference(ServiceRouter.getInstance().getAppBuildConfig().getApplicationContext());
        switch (type) {
            case "Boolean":
                helper.putBoolean(key, (Boolean) value);
                break;
            case "Integer":
                helper.putInt(key, (Integer) value);
                break;
            case "Long":
                helper.putLong(key, (Long) value);
                break;
            case "Float":
                helper.putFloat(key, (Float) value);
                break;
            default:
                helper.putString(key, (String) value);
        }
    }

    public void putBoolean(String key, boolean value) {
        editor.putBoolean(key, value).apply();
    }

    public void putInt(String key, int value) {
        editor.putInt(key, value).apply();
    }

    public void putLong(String key, long value) {
        editor.putLong(key, value).apply();
    }

    public void putFloat(String key, float value) {
        editor.putFloat(key, value).apply();
    }

    public void putString(String key, String value) {
        editor.putString(key, value).apply();
    }

    public void commit() {
        editor.apply();
    }

    public boolean commitImmediate() {
        return editor.commit();
    }

    @Override
    public Map<String, ?> getAll() {
        return preferences.getAll();
    }

    @Nullable
    @Override
    public String getString(String key, @Nullable String defValue) {
        return preferences.getString(key, defValue);
    }

    @Nullable
    @Override
    public Set<String> getStringSet(String key, @Nullable Set<String> defValues) {
        return preferences.getStringSet(key, defValues);
    }

    @Override
    public int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    @Override
    public long getLong(String key, long defValue) {
        return preferences.getLong(key, defValue);
    }

    @Override
    public float getFloat(String key, float defValue) {
        return preferences.getFloat(key, defValue);
    }

    @Override
    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    @Override
    public boolean contains(String key) {
        return preferences.contains(key);
    }

    @Override
    public Editor edit() {
        return preferences.edit();
    }

    @Override
    public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        preferences.registerOnSharedPreferenceChangeListener(listener);
    }

    @Override
    public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        preferences.unregisterOnSharedPreferenceChangeListener(listener);
    }
}
