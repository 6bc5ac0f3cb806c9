package unnamed;

import android.util.Log;

/**
 * Log of the infoc reporting. Messages are printed only while debugEnabled is on; debugMode makes
 * misuse (reporting before init) throw instead of only warning.
 */
public final class SdkLogger {
    private static final String TAG = "infoc";
    public static boolean debugEnabled;
    public static boolean debugMode;

    private SdkLogger() {
    }

    public static void debug(String msg) {
        if (debugEnabled) {
            Log.d(TAG, msg);
        }
    }

    public static void log(String msg) {
        debug(msg);
    }

    public static void info(String msg) {
        if (debugEnabled) {
            Log.i(TAG, msg);
        }
    }

    public static void warn(String msg) {
        if (debugEnabled) {
            Log.w(TAG, msg);
        }
    }

    public static void error(String msg) {
        if (debugEnabled) {
            Log.e(TAG, msg);
        }
    }

    public static void error(Throwable e) {
        printException(e);
    }

    public static void printException(Throwable e) {
        if (debugEnabled) {
            Log.e(TAG, String.valueOf(e), e);
        }
    }

    public static void logError(Throwable e) {
        printException(e);
    }

    public static void logException(Throwable e) {
        printException(e);
    }
}
