package com.obraren.business.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;

/**
 * Device facts and small device actions.
 */
public class DeviceUtils {

    /** The device's Android id, "" when it has none. */
    public static String getAndroidId(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return androidId == null ? "" : androidId;
    }

    /** The device's IMEI, "" when it has none or the app may not read it. */
    public static String getIMEI(Context context) {
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imei = telephonyManager == null ? null : telephonyManager.getImei();
            return imei == null ? "" : imei;
        } catch (SecurityException e) {
            return "";
        }
    }

    /** Puts the text on the clipboard. */
    public static void copyText(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
        }
    }

    /** The status bar's height in pixels, 0 when the system does not say. */
    public static int getStatusBarHeight(Context context) {
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }

    /**
     * The phone's maker as a number: 1 Huawei/Honor, 2 Xiaomi, 3 OPPO, 4 vivo, 5 Meizu, 0 any other.
     */
    public static int getDeviceType() {
        String manufacturer = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase();
        switch (manufacturer) {
            case "huawei":
            case "honor":
                return 1;
            case "xiaomi":
                return 2;
            case "oppo":
                return 3;
            case "vivo":
                return 4;
            case "meizu":
                return 5;
            default:
                return 0;
        }
    }

    /** Whether the system shows notification icons in colour (Xiaomi does); else they are tinted white. */
    public static boolean pushIconColor() {
        return getDeviceType() == 2;
    }

    /** Gives the view the status bar's height, so it can stand in for the status bar. */
    public static void setFadeStatusBarHeight(Context context, View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = getStatusBarHeight(context);
        view.setLayoutParams(params);
    }
}
