/*
 * Shows an Android notification that follows an update download and hands off to the install step
 * when it ends. create builds one listener per call, and its constructor creates the channel on
 * API 26 and later and posts a notification at once under a random id. The later callbacks reuse
 * that same builder and id to repost it, advance its progress bar or cancel it. Progress is
 * reposted only when the whole-percent value rises. On completion the notification is removed and
 * the outer creator's install notifier is created on the current top activity.
 */
package com.obraren.business.download.update;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.blankj.utilcode.util.ActivityUtils;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.obraren.business.R;
import com.obraren.business.utils.DeviceUtils;

import java.io.File;
import java.util.UUID;

import unnamed.AdItem;
import unnamed.callback.DownloadCallback;
import unnamed.DownloadCreator;
import unnamed.NotificationChannelBean;

public class NotificationDownloadCreator extends DownloadCreator {

    /**
     * getNotificationChannelBean also exposes this id and name, and NotificationInstallCreator
     * declares the same pair privately, so the download and install notifications share one
     * channel.
     */
    public static final String CHANNEL_ID = "DOWNLOAD_UPDATE_APP";
    public static final String CHANNEL_NAME = "下载更新应用";

    public long downloadTimestamp;

    @Override
    public DownloadCallback create(AdItem downloadUrl, Activity activity) {
        return new NotificationDownloadListener(activity);
    }


    private class NotificationDownloadListener implements DownloadCallback {

        NotificationManager notificationManager;
        Notification.Builder notificationBuilder;
        /**
         * Highest percent already posted; it starts at 0, so a 0% update never triggers a repost.
         */
        int progress;
        int notificationId;

        public long downloadStartTime;

        NotificationDownloadListener(Activity activity) {
            notificationManager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
            int mIcon = DeviceUtils.pushIconColor() ? R.drawable.business_app_icon_small : R.drawable.business_app_icon_small_white;

            notificationBuilder = new Notification.Builder(activity)
                    .setDefaults(8)
                    //设置标题
                    .setContentTitle(com.obraren.base.utils.AppUtils2.getAppName(activity, activity.getPackageName()))
                    //消息内容
                    .setContentText("下载中...")
                    //小图标
                    .setSmallIcon(mIcon)
                    //发送时间
                    .setWhen(System.currentTimeMillis())
                    .setShowWhen(true)
                    .setVibrate(new long[]{0L})
                    .setLights(0, 0, 0)
                    .setSound(null)
                    //点击是否自动取消通知
                    .setAutoCancel(false);

            //兼容android8.0，targetapi的版本住大于25，必须设置渠道id，否则无法显示通知栏
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Creating a channel whose id already exists only refreshes its name and
                // description, so building a new listener for each download does no harm.
                final NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                        CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);
                channel.setSound(null, null);
                channel.setVibrationPattern(new long[0]);
                notificationManager.createNotificationChannel(channel);
                notificationBuilder.setChannelId(CHANNEL_ID);
            }

            Notification notification = notificationBuilder.build();

            // Device type 5 also gets FLAG_ONGOING_EVENT; the two flags are separate bits, so
            // adding them equals a bitwise OR. The flags are set only on this first Notification,
            // and the ones built later in onDownloadStart and onDownloadProgress carry only what
            // the builder sets.
            if (DeviceUtils.getDeviceType() == 5) {
                notification.flags = Notification.FLAG_AUTO_CANCEL + Notification.FLAG_ONGOING_EVENT;
            } else {
                notification.flags = Notification.FLAG_AUTO_CANCEL;
            }


            // A random id per listener keeps two downloads from replacing each other's
            // notification.
            notificationId = Math.abs(UUID.randomUUID().hashCode());
            notificationManager.notify(notificationId, notification);
            PushAutoTrackHelper.onNotify(notificationManager, notificationId, notification);
        }

        @Override
        public void onDownloadStart() {
            Notification notification = notificationBuilder.build();
            notificationManager.notify(notificationId, notification);
            PushAutoTrackHelper.onNotify(notificationManager, notificationId, notification);
        }

        @Override
        public void onDownloadComplete(File file) {
            // The progress notification is removed before the install step starts, so the two are
            // never shown together.
            notificationManager.cancel(notificationId);
            NotificationDownloadCreator.this.updateBuilder.getInstallNotifier().create(ActivityUtils.getTopActivity());
        }

        @Override
        public void onDownloadProgress(long downloadSize, long totalSize) {
            // For example, 512 of 2048 bytes gives 0.25 * 100 = 25. If totalSize is 0 the float
            // quotient is infinite, or NaN when downloadSize is also 0, and the int cast turns
            // these into Integer.MAX_VALUE or 0.
            int percent = (int)((downloadSize * 1f / totalSize) * 100);
            if(progress < percent){
                this.progress = percent;
                // The maximum of 100 matches the percent scale, so the bar fills exactly at 100%.
                notificationBuilder.setProgress(100, percent, false);
                Notification notification = notificationBuilder.build();
                notificationManager.notify(notificationId, notification);
                PushAutoTrackHelper.onNotify(notificationManager, notificationId, notification);
            }

        }

        @Override
        public void onDownloadError(Throwable t) {
            // On error the notification is only removed, and nothing else about the failure is
            // shown.
            notificationManager.cancel(notificationId);
        }
    }

    public static NotificationChannelBean getNotificationChannelBean(){
        return new NotificationChannelBean(CHANNEL_ID, CHANNEL_NAME);
    }

}
