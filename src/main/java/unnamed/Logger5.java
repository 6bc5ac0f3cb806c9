package unnamed;

import android.util.Log;

/**
 * The content SDK's static logger; writes to logcat only while debug is on.
 */
public final class Logger5 {

    private static final String TAG = "DPSdk";

    public static boolean debug = false;

    private Logger5() {
    }

    public static void log(String msg) {
        log(TAG, msg);
    }

    public static void log(String tag, String msg) {
        if (debug) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void debug(String tag, String msg) {
        log(tag, msg);
    }

    public static void i(String tag, String msg) {
        if (debug) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void e(String tag, String msg, Throwable e) {
        if (debug) {
            Log.e(tag, String.valueOf(msg), e);
        }
    }
}
