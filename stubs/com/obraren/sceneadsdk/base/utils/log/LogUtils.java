/**
 * Stand-in for the ad SDK's logger (com.obraren.sceneadsdk): writes to android.util.Log.
 */
package com.obraren.sceneadsdk.base.utils.log;

import android.util.Log;

public final class LogUtils {

    private static boolean debug;

    private LogUtils() {
    }

    public static void setDebug(boolean isDebug) {
        debug = isDebug;
    }

    public static void logi(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void logd(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void logw(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void loge(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void loge(String tag, Throwable e) {
        Log.e(tag, String.valueOf(e), e);
    }
}
