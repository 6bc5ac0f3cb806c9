/*
 * Logs through the platform log under the fixed PermissionTest tag; debug and info output is cut
 * into 2000-character chunks, so a long message is written as several numbered entries.
 */
package unnamed;

import android.util.Log;

public class PermissionLog {
    private static final String TAG = "PermissionTest";
    /**
     * Chunk length in characters for the debug and info paths; with at most 100 chunks, up to
     * 200,000 characters are written per message.
     */
    private static int chunkSize = 2000;

    public static void v(String tag, String message) {
        if (isVerboseEnabled()) {
            Log.v(TAG, message);
        }
    }

    public static void d(String tag, String message) {
        dLong(TAG, message);
    }

    public static void i(String tag, String message) {
        iLong(TAG, message);
    }

    public static void w(String tag, String message) {
        Log.w(TAG, message);
    }

    public static void e(String tag, String message) {
        Log.e(TAG, message);
    }

    public static void e(String tag, String message, Throwable tr) {
        Log.e(TAG, message, tr);
    }

    public static void printStackTrace(Throwable t) {
        if (isStackTraceEnabled() && t != null) {
            t.printStackTrace();
        }
    }

    public static void v(String message) {
        v(TAG, message);
    }

    public static void d(String message) {
        d(TAG, message);
    }

    public static void i(String message) {
        i(TAG, message);
    }

    public static void e(String message) {
        e(TAG, message);
    }

    /**
     * Each chunk gets the tag with its index appended, e.g. a 4,500-character message goes out as
     * PermissionTest0 with characters 0 to 1999, PermissionTest1 with 2000 to 3999 and
     * PermissionTest2 with 4000 to 4499.
     */
    public static void iLong(String tag, String msg) {
        // A null message fails here with a null pointer exception.
        int strLen = msg.length();
        int start = 0;
        int end = chunkSize;
        for (int i = 0; i < 100; i++) {
            //剩下的文本还是大于规定长度则继续重复截取并输出
            if (strLen > end) {
                Log.i(tag + i, msg.substring(start, end));
                start = end;
                end = end + chunkSize;
            } else {
                Log.i(tag + i, msg.substring(start, strLen));
                break;
            }
        }
    }

    /**
     * Same chunking as the info variant, written at debug level.
     */
    public static void dLong(String tag, String msg) {
        int strLen = msg.length();
        int start = 0;
        int end = chunkSize;
        for (int i = 0; i < 100; i++) {
            //剩下的文本还是大于规定长度则继续重复截取并输出
            if (strLen > end) {
                Log.d(tag + i, msg.substring(start, end));
                start = end;
                end = end + chunkSize;
            } else {
                Log.d(tag + i, msg.substring(start, strLen));
                break;
            }
        }
    }

    private static boolean isVerboseEnabled() {
        return true;
    }

    private static boolean isDebugEnabled() {
        return true;
    }

    private static boolean isStackTraceEnabled() {
        return true;
    }

    private static boolean isInfoEnabled() {
        return true;
    }

    private static boolean isLoggingEnabled() {
        return true;
    }
}
