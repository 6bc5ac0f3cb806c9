package com.quavafen.base.utils;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

public class AndroidIdUtils {

    /**
     * The SIM's operator code (MCC+MNC, e.g. "46000"), or "" without a SIM.
     */
    public static String getSimOperator(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return tm == null || tm.getSimOperator() == null ? "" : tm.getSimOperator();
    }

    /**
     * The device's Android id.
     */
    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
