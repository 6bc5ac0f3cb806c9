/*
 * Static wrapper around one SharedPreferences file, named from the app package plus a fixed
 * suffix, for long values. init must run with a non-null Context first; until then putLong drops
 * writes and getLong returns -1, each after logging.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * 用户偏好表工具类
 */
public final class PrefsUtils {

    private static SharedPreferences mShardPreferences;

    public static void init(Context context) {
        if (context == null) {
            SdkLogger.log("init error ，context is null");
            return;
        }
        String prefsName = context.getPackageName() + "_infoc_config_pref";
        mShardPreferences = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }

    public static void putLong(String key, long val) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        if (mShardPreferences == null) {
            SdkLogger.log("操作异常：SPUtils  mShardPreferences == null");
            return;
        }
        // commit writes synchronously, and its boolean result is ignored.
        mShardPreferences.edit().putLong(key, val).commit();
    }

    /**
     * A null or empty key returns 0 even before init, so 0 can mean an empty key, a missing key or
     * a stored zero.
     */
    public static long getLong(String key) {
        if (TextUtils.isEmpty(key)) {
            return 0L;
        }
        if (mShardPreferences == null) {
            SdkLogger.log("操作异常：SPUtils.getLongValue  mShardPreferences == null");
            return -1;
        }

        return mShardPreferences.getLong(key, 0);
    }
}
