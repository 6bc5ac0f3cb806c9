/*
 * Static, process-wide cache of device facts (Android ID, IMEI/IMSI, brand, model, OS version,
 * screen class) plus a device id used by other SDK code. Each getter reads its source lazily and
 * stores the value in a static field, and retries on later calls while the value is empty. getDid
 * resolves the id in a fixed fallback order and persists it through DpSdkPrefs, so one id survives
 * restarts. setDid replaces it from outside.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.bytedance.applog.AppLog;

import java.util.UUID;

public class DeviceInfo2 {
    private static String androidId;
    private static String imei;
    private static String imsi;
    private static String brand;
    private static String model;
    private static String osVersion;
    /**
     * Seeded at class load from the SDK prefs key "did", so a previously stored id is available
     * before AppLog is asked.
     */
    private static String did = DpSdkPrefs.getSdkPrefs().getString2("did", null);
    /**
     * Makes getDid ask AppLog at most once per process, even if AppLog returned nothing that time.
     */
    private static boolean didLoaded;
    /**
     * Zero means not computed; only the TV result (3) is stored, so large and normal screens are
     * re-evaluated on each call.
     */
    private static int screenType;

    public static String getAndroidId() {
        // Null or empty results are not cached, so a failed or empty read is retried next call;
        // any exception leaves the field as it was.
        if (TextUtils.isEmpty(androidId)) {
            try {
                androidId = Settings.Secure.getString(AppContext.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
            } catch (Throwable e) {
                // ignore
            }
        }
        return androidId;
    }

    @SuppressLint("MissingPermission")
    public static String getImei() {
        if (TextUtils.isEmpty(imei)) {
            try {
                TelephonyManager tm = (TelephonyManager) AppContext.getContext().getSystemService(Context.TELEPHONY_SERVICE);
                // One TelephonyManager query fills both imei and imsi, so calling either getter
                // also warms the other's cache.
                if (tm != null) {
                    imei = tm.getDeviceId();
                    imsi = tm.getSubscriberId();
                }
            } catch (Throwable e) {
                // ignore
            }
        }
        return imei;
    }

    @SuppressLint("MissingPermission")
    public static String getImsi() {
        if (TextUtils.isEmpty(imsi)) {
            try {
                TelephonyManager tm = (TelephonyManager) AppContext.getContext().getSystemService(Context.TELEPHONY_SERVICE);
                if (tm != null) {
                    imei = tm.getDeviceId();
                    imsi = tm.getSubscriberId();
                }
            } catch (Throwable e) {
                // ignore
            }
        }
        return imsi;
    }

    public static String getBrand() {
        if (TextUtils.isEmpty(brand)) {
            brand = Build.BRAND;
        }
        return brand;
    }

    public static String getOsVersion() {
        if (TextUtils.isEmpty(osVersion)) {
            osVersion = Build.VERSION.RELEASE;
        }
        return osVersion;
    }

    public static String getModel() {
        if (TextUtils.isEmpty(model)) {
            model = Build.MODEL;
        }
        return model;
    }

    public static int getScreenType(Context context) {
        // Returns 3 for TV, 2 for large or extra-large screens, 1 otherwise; TV is checked first,
        // so a large TV still yields 3.
        if (screenType > 0) {
            return screenType;
        }

        boolean tv = isTvMode(context);
        if (tv) {
            screenType = 3;
            return screenType;
        }

        boolean large = isLargeScreen(context);
        if (large) {
            return 2;
        }
        return 1;
    }

    public static boolean isTvMode(Context context) {
        try {
            Configuration configuration = context.getResources().getConfiguration();
            return (configuration.uiMode & Configuration.UI_MODE_TYPE_MASK) == Configuration.UI_MODE_TYPE_TELEVISION;
        } catch (Throwable e) {
            return false;
        }
    }

    public static boolean isLargeScreen(Context context) {
        try {
            Configuration configuration = context.getResources().getConfiguration();
            // The size constants are ordered small < normal < large < xlarge, so ">= LARGE"
            // accepts both large and xlarge.
            return (configuration.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * Resolution order: AppLog's did (also written to prefs), else the stored did, else "ouid_"
     * plus the Android ID, else "uuid_" plus a random UUID kept under "uuid". Example: no AppLog
     * id, nothing stored, Android ID "abc" gives "ouid_abc".
     */
    public static String getDid() {
        if (!didLoaded) {
            didLoaded = true;
            String appLogDid = AppLog.getDid();
            if (!TextUtils.isEmpty(appLogDid)) {
                did = appLogDid;
                DpSdkPrefs.getSdkPrefs().putString3("did", did);
            }
        }
        if (TextUtils.isEmpty(did)) {
            did = getAndroidId();
            if (!TextUtils.isEmpty(did)) {
                did = "ouid_" + did;
            }
        }
        if (TextUtils.isEmpty(did)) {
            // The UUID is persisted, so a device without an Android ID gets the same "uuid_" id
            // after a restart.
            String uuid = DpSdkPrefs.getSdkPrefs().getString2("uuid", null);
            if (TextUtils.isEmpty(uuid)) {
                uuid = UUID.randomUUID().toString();
                DpSdkPrefs.getSdkPrefs().putString3("uuid", uuid);
            }
            did = uuid;
            if (!TextUtils.isEmpty(did)) {
                did = "uuid_" + did;
            }
        }
        return did;
    }

    public static void setDid(String newDid) {
        // Empty or unchanged ids are ignored, so no prefs write happens for them.
        if (!TextUtils.isEmpty(newDid) && !newDid.equals(did)) {
            did = newDid;
            DpSdkPrefs.getSdkPrefs().putString3("did", did);
        }
    }

    public static String getIid() {
        return AppLog.getIid();
    }
}
