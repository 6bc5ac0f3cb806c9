/*
 * Replaces the install dialog with a notification that the user taps to install or swipes away to
 * decline. create draws a fresh random token, registers a receiver for two package-scoped
 * broadcast actions and then posts the notification. The notification's content and delete
 * PendingIntents carry that token. The receiver ignores any broadcast whose token does not match,
 * unregisters itself on the first match, calls sendToInstall or sendUserCancel depending on the
 * action, and cancels the notification by the id stored when it was posted. This shared state
 * means create must run before any broadcast can be handled.
 */
package com.obraren.business.download.update;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.obraren.base.utils.AppUtils2;
import com.obraren.business.R;
import com.obraren.business.utils.DeviceUtils;

import java.util.UUID;

import unnamed.InstallCreator;

public class NotificationInstallCreator extends InstallCreator {

    private static final String CHANNEL_ID = "DOWNLOAD_UPDATE_APP";
    private static final String CHANNEL_NAME = "下载更新应用";

    private int notificationId;
    private NotificationManager notificationManager;
    private RequestInstallReceiver installReceiver;
    private String requestToken;

    public long installTimestamp;


    @Override
    public Dialog create(Activity activity) {
        // The token must be set before showInstallNotification, because both PendingIntents copy
        // it into their extras when they are built.
        requestToken = UUID.randomUUID().toString();
        installReceiver = new RequestInstallReceiver();
        // The receiver is registered on the application context and before the notification is
        // posted, so a tap can never arrive while nothing is listening.
        registerReceiver(activity.getApplicationContext());
        showInstallNotification(activity);
        // No dialog is returned; the notification takes its place.
        return null;
    }

    private void showInstallNotification(Context context) {
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        int mIcon = DeviceUtils.pushIconColor() ? R.drawable.business_app_icon_small : R.drawable.business_app_icon_small_white;

        final Notification.Builder builder = new Notification.Builder(context)
                .setDefaults(8)
                //设置标题
                .setContentTitle(AppUtils2.getAppName(context, context.getPackageName()))
                //消息内容
                .setContentText("APK安装包已下载完成，点击安装")
                //小图标
                .setSmallIcon(mIcon)
                //发送时间
                .setWhen(System.currentTimeMillis())
                .setShowWhen(true)
                .setVibrate(new long[]{0L})
                .setLights(0, 0, 0)
                .setSound(null)
                //关闭通知回调
                .setDeleteIntent(createCancelIntent(context))
                //点击通知回调
                .setContentIntent(createInstallIntent(context))
                //点击是否自动取消通知
                .setAutoCancel(false);

        //兼容android8.0，targetapi的版本住大于25，必须设置渠道id，否则无法显示通知栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            final NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                    CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);
            channel.setSound(null, null);
            channel.setVibrationPattern(new long[0]);
            notificationManager.createNotificationChannel(channel);
            builder.setChannelId(CHANNEL_ID);
        }

        Notification notification = builder.build();

        if (DeviceUtils.getDeviceType() == 5) {
            notification.flags = Notification.FLAG_AUTO_CANCEL + Notification.FLAG_ONGOING_EVENT;
        } else {
            notification.flags = Notification.FLAG_AUTO_CANCEL;
        }


        // Stored in a field because RequestInstallReceiver cancels the notification by this id.
        notificationId = Math.abs(UUID.randomUUID().hashCode());
        notificationManager.notify(notificationId, notification);
        PushAutoTrackHelper.onNotify(notificationManager, notificationId, notification);
    }

    /**
     * 取消点击事件
     */
    private PendingIntent createCancelIntent(Context context) {
        // setPackage limits delivery of the broadcast to this app, and the token extra lets the
        // receiver reject broadcasts from an earlier create call.
        Intent cancel = new Intent();
        cancel.setAction(ACTION_COMPLETE_CANCEL);
        cancel.setPackage(context.getPackageName());
        cancel.putExtra(EXTRA_REQUEST_TOKEN, requestToken);

        PushAutoTrackHelper.hookIntentGetBroadcast(context, 100, cancel, PendingIntent.FLAG_CANCEL_CURRENT);
        // Both PendingIntents use request code 100, but their actions differ, so they stay
        // distinct. FLAG_CANCEL_CURRENT voids any earlier PendingIntent with the same action, so a
        // notification left over from a previous create call no longer fires.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 100, cancel, PendingIntent.FLAG_CANCEL_CURRENT);
        PushAutoTrackHelper.hookPendingIntentGetBroadcast(pendingIntent, context, 100, cancel, PendingIntent.FLAG_CANCEL_CURRENT);
        return pendingIntent;
    }

    /**
     * 点击安装界面
     */
    private PendingIntent createInstallIntent(Context context) {
        Intent installIntent = new Intent();
        installIntent.setAction(ACTION_COMPLETE_INSTALL);
        installIntent.setPackage(context.getPackageName());
        installIntent.putExtra(EXTRA_REQUEST_TOKEN, requestToken);

        // The tracking hooks wrap the getBroadcast call with the same context, request code,
        // intent and flags, so the recorded intent matches the one actually created.
        PushAutoTrackHelper.hookIntentGetBroadcast(context, 100, installIntent, PendingIntent.FLAG_CANCEL_CURRENT);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 100, installIntent, PendingIntent.FLAG_CANCEL_CURRENT);
        PushAutoTrackHelper.hookPendingIntentGetBroadcast(pendingIntent, context, 100, installIntent, PendingIntent.FLAG_CANCEL_CURRENT);
        return pendingIntent;
    }

    /**
     * Both actions go to the one receiver, which then tells them apart by intent.getAction().
     */
    private void registerReceiver(Context context){
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ACTION_COMPLETE_INSTALL);
        intentFilter.addAction(ACTION_COMPLETE_CANCEL);
        context.registerReceiver(installReceiver, intentFilter);
    }

    private void unregisterReceiver(Context context) {
        context.unregisterReceiver(installReceiver);
    }


    public class RequestInstallReceiver extends BroadcastReceiver {
        public long receivedTimestamp;

        @Override
        public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            // A null token means create has not set up this instance; a mismatched or missing
            // extra means the broadcast came from some other request.
            if (requestToken == null || !requestToken.equals(intent.getStringExtra(EXTRA_REQUEST_TOKEN))) {
                return;
            }
            System.out.println(intent);
            // Unregistering on the first matching broadcast makes the user's choice take effect
            // only once; a second tap or swipe finds no receiver.
            unregisterReceiver(context);

            // Any matched action other than install, which means only the cancel action given this
            // filter, counts as the user declining.
            if(ACTION_COMPLETE_INSTALL.equals(intent.getAction())){
                sendToInstall();
            }else{
                sendUserCancel();
            }

            // This cancel covers the tap as well, because the flags set in showInstallNotification
            // replace those the builder applied.
            notificationManager.cancel(notificationId);
        }
    }


    /**
     * These action strings are not prefixed with the package, so setPackage on the sent intents is
     * what keeps them inside the app.
     */
    private static final String ACTION_COMPLETE_INSTALL = "action.complete.install";
    private static final String ACTION_COMPLETE_CANCEL = "action.complete.cancel";
    private static final String EXTRA_REQUEST_TOKEN = "extra.request.token";

}
