/*
 * Static helpers that read app and device facts from the Android framework: the app's version
 * code, the locale language, the SIM operator's country and network codes, the Android ID and
 * Build fields. Each method catches its own exceptions and returns a fallback rather than
 * throwing. The fallback is 0 for numeric results, "PARAM_ERROR" for the Android ID and Build
 * strings, and an empty string for the language. No setup or call order is needed.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.util.Locale;

/**
 * 获取设备相关的一些信息
 */
public final class DeviceInfo {

    /**
     * 获得应用版本号.
     *
     * @param context the Android App Context
     * @return the version code
     */
    public static int getVersionCode(Context context) {
        // A null context returns 0 at once, which is the same value reported when the package
        // lookup fails.
        if (context == null) {
            return 0;
        }

        int version;
        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            version = info.versionCode;
        } catch (Exception e) {
            // Any failure, such as the package not being found, prints the stack trace and falls
            // back to 0.
            e.printStackTrace();
            version = 0;
        }
        return version;
    }

    /**
     * 获得手机系统语言.
     *
     * @param context the Android Context
     * @return the 当前手机系统语言
     */
    public static String getLanguage(Context context) {
        // A null context yields null, while a failure inside the try keeps the empty-string
        // default, so callers can tell the two cases apart.
        if (context == null) {
            return null;
        }

        String language = "";
        try {
            Resources resources = context.getResources();
            Configuration configuration = resources.getConfiguration();
            Locale locale = configuration.locale;
            language = locale.getLanguage();
        } catch (Exception e) {
            // do nothing
        }

        return language;
    }

    /**
     * 移动国家码（中国460）
     *
     * @param context the Android Context
     * @return the mcc
     */
    public static short getMcc(Context context) {
        if (context == null) {
            return 0;
        }

        try {
            String imsi;
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            imsi = manager.getSimOperator();

            // The operator string starts with the three-digit country code; for example "46000"
            // gives substring "460", which parses to 460. Null or shorter strings fall through to
            // 0, and non-numeric text throws NumberFormatException, which the catch also turns
            // into 0.
            if (imsi != null && imsi.length() >= 3) {
                return Short.parseShort(imsi.substring(0, 3));
            }
        } catch (Exception e) {
            // do nothing
        }

        return 0;
    }

    /**
     * 移动网络码（中国移动00和02，中国联通01，中国电信03）
     *
     * @param context the Android Context
     * @return the mnc
     */
    public static short getMnc(Context context) {

        // A null context throws NullPointerException at getSystemService, and the catch turns it
        // into 0, so the result matches getMcc's null case.
        try {
            String imsi;
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            imsi = manager.getSimOperator();

            // The two digits at index 3 and 4 follow the country code; for "46001" the substring
            // "01" parses to 1, so leading zeros are dropped.
            if (imsi != null && imsi.length() >= 5) {
                return Short.parseShort(imsi.substring(3, 5));
            }
        } catch (Exception e) {
            // do nothing
        }

        return 0;
    }

    /**
     * 获取系统的 Android Id.
     *
     * @param context the Android Apps Context
     * @return the android id
     */
    public static String getAndroidId(Context context) {
        String result;
        try {
            // The lookup result is returned as is and may be null when the setting is absent; only
            // a thrown exception produces "PARAM_ERROR".
            result = Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            result = "PARAM_ERROR";
        }

        return result;
    }

    /**
     * sdk int
     *
     * @return the sdk int
     */
    public static int getSdkInt() {
        int result;
        try {
            result = Build.VERSION.SDK_INT;
        } catch (Exception e) {
            result = 0;
        }
        return result;
    }

    /**
     * 手机系统版本
     *
     * @return the release
     */
    public static String getRelease() {
        String result;
        try {
            // Like the other Build readers below, this returns the framework value unchanged, and
            // only an exception substitutes "PARAM_ERROR".
            result = Build.VERSION.RELEASE;
        } catch (Exception e) {
            result = "PARAM_ERROR";
        }

        return result;
    }

    /**
     * 获取手机品牌.
     *
     * @return the brand
     */
    public static String getBrand() {
        String result;
        try {
            result = Build.BRAND;
        } catch (Exception e) {
            result = "PARAM_ERROR";
        }

        return result;
    }

    /**
     * 获取手机型号.
     *
     * @return the model
     */
    public static String getModel() {
        String result;
        try {
            result = Build.MODEL;
        } catch (Exception e) {
            result = "PARAM_ERROR";
        }
        return result;
    }
}
