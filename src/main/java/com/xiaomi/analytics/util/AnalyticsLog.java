/*
 * Thin wrappers over the Android log that prefix every tag and drop all output unless the public
 * DEBUG_ENABLED flag is set. Each method reads the flag at call time, so changing it at runtime
 * takes effect on the next call.
 */
package com.xiaomi.analytics.util;

import android.util.Log;

public final class AnalyticsLog {
    /**
     * Public and mutable, and false by default, so nothing is logged until a caller sets it.
     */
    public static boolean DEBUG_ENABLED = false;
    private static final String TAG_PREFIX = "Analytics-Api-";

    public static String getTag(String key) {
        // For example, getTag("Net") yields "Analytics-Api-Net".
        return TAG_PREFIX + key;
    }

    private static void error(String tag, String msg) {
        if (DEBUG_ENABLED) {
            Log.e(getTag(tag), msg);
        }
    }

    public static void warn(String tag, String msg, Throwable tr) {
        if (DEBUG_ENABLED) {
            Log.w(getTag(tag), msg, tr);
        }
    }

    public static void warn(String tag, String msg) {
        if (DEBUG_ENABLED) {
            Log.w(getTag(tag), msg);
        }
    }

    public static void debug(String tag, String msg, Throwable tr) {
        if (DEBUG_ENABLED) {
            Log.d(getTag(tag), msg, tr);
        }
    }

    public static void debug(String tag, String msg) {
        if (DEBUG_ENABLED) {
            Log.d(getTag(tag), msg);
        }
    }

    public static void info(String tag, String msg) {
        if (DEBUG_ENABLED) {
            Log.i(getTag(tag), msg);
        }
    }

    private static void info(String tag, String msg, Throwable tr) {
        if (DEBUG_ENABLED) {
            Log.i(getTag(tag), msg, tr);
        }
    }

    public static void error(String tag, String msg, Throwable tr) {
        if (DEBUG_ENABLED) {
            Log.e(getTag(tag), msg, tr);
        }
    }

}
