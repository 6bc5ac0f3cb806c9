package unnamed;

import android.util.Log;

/**
 * Debug log of the ad TNC (network config) code: tag, method, then the message parts.
 */
public final class TncLogger {

    public static boolean debug = false;

    private TncLogger() {
    }

    public static void log(String tag, String method, Object... parts) {
        if (debug) {
            Log.d(tag, join(method, parts));
        }
    }

    public static void error(String tag, String method, Object... parts) {
        if (debug) {
            Log.e(tag, join(method, parts));
        }
    }

    private static String join(String method, Object... parts) {
        StringBuilder sb = new StringBuilder(String.valueOf(method));
        if (parts != null) {
            for (Object part : parts) {
                sb.append(' ').append(part);
            }
        }
        return sb.toString();
    }
}
