package com.umeng.socialize.utils;

import android.content.Context;
import android.provider.Settings;

/** Stand-in for the Umeng share SDK's device info: the Android id; no MAC address is read. */
public class DeviceConfig {

    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getMac(Context context) {
        return null;
    }
}
