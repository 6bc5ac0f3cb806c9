package unnamed;

import android.util.Log;

import org.json.JSONObject;

/**
 * Records the shortcut and widget events of the install channel (only logged).
 */
public class ChannelHolder {

    public static void trackShotcutCreate(String event, String extra) {
        Log.d("ChannelHolder", "shortcut " + event + " " + extra);
    }

    public static void trackEvent(String event, JSONObject properties) {
        Log.d("ChannelHolder", event + " " + properties);
    }
}
