/*
 * Builds JSON analytics events for launch steps, logs them and sends them through
 * ChannelHolder.trackEvent. The two process trackers share the static lastTrackTime, so each
 * reports the whole seconds since the previous call to either of them.
 */
package unnamed;

import com.quavafen.base.utils.LogUtil;
import org.json.JSONException;
import org.json.JSONObject;

public class LaunchTracker {

    /**
     * Zero until the first timed call; trackLaunch never reads or updates it.
     */
    private static long lastTrackTime;

    /**
     * Sends one event with the process and message under fixed keys, independent of any timing
     * state.
     */
    public static void trackLaunch(String process, String message) {
        LogUtil.d("common_launch_log", process + "：" + message);
        JSONObject eventData = new JSONObject();
        try {
            eventData.put("launch_process", process);
            eventData.put("launch_message", message);
            ChannelHolder.trackEvent("huyi_common_launch", eventData);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void trackCommonProcess(String commonName, boolean isSuccess) {
        JSONObject eventData = new JSONObject();
        try {
            long take = 0;
            // The first timed call reports take 0. Later, a previous stamp of 10,000 ms and a
            // current time of 12,500 ms give 2,500 / 1000 = 2, with the remainder truncated.
            if (lastTrackTime > 0) {
                take = (System.currentTimeMillis() - lastTrackTime) / 1000;
            }
            lastTrackTime = System.currentTimeMillis();
            eventData.put("common_name", commonName);
            eventData.put("common_state", isSuccess);
            eventData.put("take", take);
            ChannelHolder.trackEvent("common_process", eventData);
            LogUtil.d("common_launch_log", eventData.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void trackAutoLaunchProcess(String state) {
        JSONObject eventData = new JSONObject();
        try {
            long take = 0;
            if (lastTrackTime > 0) {
                take = (System.currentTimeMillis() - lastTrackTime) / 1000;
            }
            lastTrackTime = System.currentTimeMillis();
            eventData.put("activity_state", state);
            eventData.put("take", take);
            ChannelHolder.trackEvent("BackIndex", eventData);
            LogUtil.d("common_launch_log", eventData.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
