/*
 * Keeps one wrapper per preferences file name in a static map and offers typed get, put and clear
 * calls on it. getInstance replaces a blank name with a default name, then checks, locks and
 * checks again so concurrent first calls create one instance; the mode matters only to the call
 * that creates it. The private constructor opens the file through AppContext, so that context must
 * be set before the first getInstance for a name. Each write opens a new editor and either commits
 * at once or applies in the background, and the shorter overloads choose apply.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

/**
 * SharedPreferences 只适合存储小量的的数据，如配置信息之类的。
 * 而且数据是存储在 xml 文件里的，安全性不高（最好不要用来存储重要或敏感的数据）。
 */
public final class SharedPrefs {
    /**
     * Keyed by the name after blank names are replaced, so null, empty and all-whitespace names
     * share one entry.
     */
    private static final Map<String, SharedPrefs> instances = new HashMap<String, SharedPrefs>();

    private SharedPreferences prefs;

    /**
     * SharedPrefs 单例方法，依 SpName 返回相应存储空间的单例对象
     *
     * @param SpName SharedPreferences 名字，确定保存文件的名字
     * @param mode   SharedPreferences 的模式，确定保存文件的模式
     * @return SharedPrefs 单例对象
     */
    @Deprecated
    public static SharedPrefs getInstance(String SpName, int mode) {
        if (isBlank(SpName)) {
            SpName = "DPSdkSp";
        }
        SharedPrefs sp = instances.get(SpName);
        if (sp == null) {
            // The lock is taken only when the first lookup misses, so later calls for a known name
            // skip synchronization.
            synchronized (SharedPrefs.class) {
                // Looked up again inside the lock because another thread may have created the
                // entry between the first check and taking the lock.
                sp = instances.get(SpName);
                if (sp == null) {
                    sp = new SharedPrefs(SpName, mode);
                    instances.put(SpName, sp);
                }
            }
        }
        return sp;
    }

    private SharedPrefs(String SpName, int mode) {
        prefs = getContext().getSharedPreferences(SpName, mode);
    }

    private Context getContext() {
        return AppContext.getContext();
    }

    public void putString3(@NonNull final String key, final String value) {
        putString2(key, value, false);
    }

    public void putString2(@NonNull final String key, final String value, final boolean commitNow) {
        // commit writes to disk before returning, and its success flag is ignored here; apply
        // returns at once and writes later.
        if (commitNow) {
            prefs.edit().putString(key, value).commit();
        } else {
            prefs.edit().putString(key, value).apply();
        }
    }

    public String getString3(@NonNull final String key) {
        // A missing key yields an empty string, so a stored empty value and an absent key look the
        // same.
        return getString2(key, "");
    }

    public String getString2(@NonNull final String key, final String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    public void putInt2(@NonNull final String key, final int value) {
        putInt3(key, value, false);
    }

    public void putInt3(@NonNull final String key, final int value, final boolean commitNow) {
        if (commitNow) {
            prefs.edit().putInt(key, value).commit();
        } else {
            prefs.edit().putInt(key, value).apply();
        }
    }

    public int getInt3(@NonNull final String key) {
        // Missing keys read as -1, which cannot be told apart from a stored -1.
        return getInt2(key, -1);
    }

    public int getInt2(@NonNull final String key, final int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    public void putLong3(@NonNull final String key, final long value) {
        putLong2(key, value, false);
    }

    public void putLong2(@NonNull final String key, final long value, final boolean commitNow) {
        if (commitNow) {
            prefs.edit().putLong(key, value).commit();
        } else {
            prefs.edit().putLong(key, value).apply();
        }
    }

    public long getLong2(@NonNull final String key) {
        // As with getInt3, -1 stands for a missing key.
        return getLong3(key, -1);
    }

    public long getLong3(@NonNull final String key, final long defaultValue) {
        return prefs.getLong(key, defaultValue);
    }

    public void putBoolean3(@NonNull final String key, final boolean value) {
        putBoolean2(key, value, false);
    }

    public void putBoolean2(@NonNull final String key, final boolean value, final boolean commitNow) {
        if (commitNow) {
            prefs.edit().putBoolean(key, value).commit();
        } else {
            prefs.edit().putBoolean(key, value).apply();
        }
    }

    public boolean getBoolean2(@NonNull final String key, final boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    public void clear3() {
        clear2(false);
    }

    /**
     * Removes every key in this file, not only the ones written through this wrapper.
     */
    public void clear2(final boolean commitNow) {
        if (commitNow) {
            prefs.edit().clear().commit();
        } else {
            prefs.edit().clear().apply();
        }
    }

    /**
     * True for null, empty and all-whitespace strings; for example, "  " is blank and " a " is
     * not, since the loop returns at the first non-whitespace character.
     */
    private static boolean isBlank(String str) {
        if (str == null) {
            return true;
        }
        Character ch;
        int strLen = str.length();
        for (int i = 0; i < strLen; i++) {
            ch = str.charAt(i);
            if (!Character.isWhitespace(ch)) {
                return false;
            }
        }
        return true;
    }
}
