package unnamed;

import android.app.Activity;
import android.content.Intent;

/**
 * A page opened from the notification hands the click on to the notification receiver, with the
 * page's module as the extra NOTIFICATION_TYPE (e.g. "SPEED_TEST"), the name the receiver reads, so
 * that the click is reported and the notification's timers restart.
 */
public class ReleaseBroadcastUtils {

    private static final String NOTIFICATION_ACTION = "com.obraren.notification";

    public static void sendReleaseBroadcast(Activity activity, String action, String category) {
        if (activity == null || !NOTIFICATION_ACTION.equals(action)) {
            return;
        }
        Intent intent = new Intent(action);
        intent.putExtra("NOTIFICATION_TYPE", category);
        intent.setPackage(activity.getPackageName());
        activity.sendBroadcast(intent);
    }
}
