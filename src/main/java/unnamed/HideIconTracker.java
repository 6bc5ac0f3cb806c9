package unnamed;

/**
 * Keeps the activity channel that the hide-icon report is made for.
 */
public class HideIconTracker {

    private static String activityChannel;

    public static void setActivityChannel(String channel) {
        activityChannel = channel;
    }
}
