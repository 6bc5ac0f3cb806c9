/*
 * Carries the settings for one notification (channel, importance, click intent, icon, custom
 * RemoteViews, title, text, id and defaults) as an object with getters only. Values are gathered
 * on the nested Builder through chained setters. build() then copies them field by field into a
 * new instance. The config has no setters and its fields are private, so only code inside this
 * class, such as Builder.build(), writes them. Any field never set keeps its Java default: null, 0
 * or false.
 */
package unnamed;

import android.app.PendingIntent;
import android.widget.RemoteViews;

public class NotificationConfig2 {

    /**
     * These fields are filled by Builder.build(), and each holds the same object reference the
     * builder held, so the RemoteViews and PendingIntent objects are shared, not copied.
     */
    private String channelId;
    private String channelName;
    private int importance;
    private PendingIntent pendingIntent;
    private int smallIcon;
    private boolean canAutoCancel;
    private boolean ongoing;
    private int notificationId;
    private int defaults;
    private RemoteViews remoteViews;
    private String contentTitle;
    private String contentText;



    public String getChannelId() {
        return channelId;
    }


    public String getChannelName() {
        return channelName;
    }


    public int getImportance() {
        return importance;
    }


    public PendingIntent getPendingIntent() {
        return pendingIntent;
    }

    public int getSmallIcon() {
        return smallIcon;
    }

    public boolean canAutoCancel() {
        return canAutoCancel;
    }


    public boolean isOngoing() {
        return ongoing;
    }


    public int getNotificationId() {
        return notificationId;
    }



    public String getContentTitle() {
        return contentTitle;
    }

    public String getContentText() {
        return contentText;
    }


    public RemoteViews getRemoteViews() {
        return remoteViews;
    }

    public int getDefaults() {
        return defaults;
    }

    /**
     * Each setter stores its argument and returns this, so calls chain and a repeated setter
     * overwrites the earlier value. The builder can be reused after build(). Later changes do not
     * alter configs already built, except through shared mutable objects such as the RemoteViews.
     */
    public static final class Builder {

        private int defaults;
        private int notificationId;
        private String channelId;
        private String channelName;
        private int importance;
        private PendingIntent pendingIntent;
        private int smallIcon;
        private boolean canAutoCancel;
        private boolean ongoing;
        private String contentTitle;
        private String contentText;

        private RemoteViews remoteViews;


        public Builder setChannelId(String channelId) {
            this.channelId = channelId;
            return this;
        }


        public Builder setChannelName(String channelName) {
            this.channelName = channelName;
            return this;
        }


        public Builder setImportance(int importance) {
            this.importance = importance;
            return this;
        }

        public Builder setPendingIntent(PendingIntent pendingIntent) {
            this.pendingIntent = pendingIntent;
            return this;
        }

        public Builder setSmallIcon(int smallIcon) {
            this.smallIcon = smallIcon;
            return this;
        }

        public Builder setCanAutoCancel(boolean canAutoCancel) {
            this.canAutoCancel = canAutoCancel;
            return this;
        }

        public Builder setOngoing(boolean ongoing) {
            this.ongoing = ongoing;
            return this;
        }

        public Builder setNotificationId(int notificationId) {
            this.notificationId = notificationId;
            return this;
        }

        /**
         * The value is stored as given, with no masking or range check.
         */
        public Builder setDefaults(int de){
            this.defaults = de;
            return this;
        }



        public Builder setContentTitle(String contentTitle) {
            this.contentTitle = contentTitle;
            return this;
        }

        public Builder setContentText(String contentText) {
            this.contentText = contentText;
            return this;
        }

        public Builder setRemoteViews(RemoteViews remoteViews) {
            this.remoteViews = remoteViews;
            return this;
        }

        /**
         * Order matters: setRemoteViews must be called first, otherwise this throws
         * NullPointerException instead of keeping the intent for later. The intent is registered
         * on the RemoteViews object itself, so any config already built with that object sees it
         * too. A later setRemoteViews with a different object leaves it behind.
         */
        public Builder addRemoteClickPendingIntent(int viewId, PendingIntent pendingIntent) {
            if (remoteViews != null) {
                remoteViews.setOnClickPendingIntent(viewId, pendingIntent);
            } else {
                throw new NullPointerException("Please set remoteView before setOnClickPendingIntent!!!!");
            }
            return this;
        }

        /**
         * Static factory equivalent to new Builder(); every field starts at its default.
         */
        public static Builder builder() {
            return new Builder();
        }

        /**
         * Each call creates a fresh config and copies all twelve builder fields into it. Nothing
         * is validated, so a null channel id or a zero icon passes through unchanged.
         */
        public NotificationConfig2 build() {
            NotificationConfig2 notificationConfig = new NotificationConfig2();
            notificationConfig.channelId = channelId;
            notificationConfig.channelName = channelName;
            notificationConfig.importance = importance;
            notificationConfig.pendingIntent = pendingIntent;
            notificationConfig.smallIcon = smallIcon;
            notificationConfig.canAutoCancel = canAutoCancel;
            notificationConfig.ongoing = ongoing;
            notificationConfig.notificationId = notificationId;
            notificationConfig.remoteViews = remoteViews;
            notificationConfig.defaults = defaults;
            notificationConfig.contentTitle = contentTitle;
            notificationConfig.contentText = contentText;

            return notificationConfig;
        }
    }
}
