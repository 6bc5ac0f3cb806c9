package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

/**
 * Posts the app's custom-view notifications: creates the channel a config names (Android 8+), then
 * posts the notification under the config's id, so a later config with the same id replaces it.
 */
public class RemoteNotificationManager {

    private static volatile RemoteNotificationManager instance;

    private final NotificationManager notificationManager;

    private RemoteNotificationManager(Context context) {
        notificationManager = (NotificationManager) context.getApplicationContext()
                .getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public static RemoteNotificationManager getInstance(Context context) {
        if (instance == null) {
            synchronized (RemoteNotificationManager.class) {
                if (instance == null) {
                    instance = new RemoteNotificationManager(context);
                }
            }
        }
        return instance;
    }

    public void createRemoteNotification(Context context, NotificationConfig2 config) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(config.getChannelId(), config.getChannelName(),
                    config.getImportance());
            notificationManager.createNotificationChannel(channel);
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, config.getChannelId())
                .setSmallIcon(config.getSmallIcon())
                .setAutoCancel(config.canAutoCancel())
                .setOngoing(config.isOngoing())
                .setDefaults(config.getDefaults())
                .setOnlyAlertOnce(true);
        if (config.getRemoteViews() != null) {
            builder.setCustomContentView(config.getRemoteViews());
        }
        if (config.getContentTitle() != null) {
            builder.setContentTitle(config.getContentTitle());
        }
        if (config.getContentText() != null) {
            builder.setContentText(config.getContentText());
        }
        if (config.getPendingIntent() != null) {
            builder.setContentIntent(config.getPendingIntent());
        }
        Notification notification = builder.build();
        notificationManager.notify(config.getNotificationId(), notification);
    }
}
