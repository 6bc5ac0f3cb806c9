package unnamed;

import android.util.Log;

/**
 * Records the shortcut and widget events of the install channel (only logged).
 */
public class ChannelHolder {

    public static void trackShotcutCreate(String event, String extra) {
        Log.d("ChannelHolder", "shortcut " + event + " " + extra);
    }
}
