package com.x.lockscreen;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.blankj.utilcode.util.ActivityUtils;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.obraren.sceneadsdk.base.utils.ActivityAlarmUtils;
import com.obraren.sceneadsdk.base.utils.rom.DefaultRomAdapter;
import com.obraren.sceneadsdk.base.utils.rom.RomAdapter;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.util.List;

/**
 * 使用通知栏消息弹出Activity
 */
class NotificationLauncher {

    private final RomAdapter romAdapter = new DefaultRomAdapter();
    private static final String channelId = "scene_system_message_1";
    private static final String channelName = "系统信息";
    private static NotificationLauncher instance;
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == NotifyType.SCREEN_ON.id) {
                NotificationManager manager = (NotificationManager) LockScreenUtils.getAppContext().getSystemService(Context.NOTIFICATION_SERVICE);
                manager.cancel(NotifyType.SCREEN_ON.tag, NotifyType.SCREEN_ON.notifyId);
            } else if (msg.what == NotifyType.OUTSIDER.id) {
                NotificationManager manager = (NotificationManager) LockScreenUtils.getAppContext().getSystemService(Context.NOTIFICATION_SERVICE);
                manager.cancel(NotifyType.OUTSIDER.tag, NotifyType.OUTSIDER.notifyId);
            } else if (msg.what == NotifyType.USER_PRESENT.id) {
                NotificationManager manager = (NotificationManager) LockScreenUtils.getAppContext().getSystemService(Context.NOTIFICATION_SERVICE);
                manager.cancel(NotifyType.USER_PRESENT.tag, NotifyType.USER_PRESENT.notifyId);
            }
        }
    };
    void launchSceneActivity(Context context, Intent intent) {
        // 判断是否为小米
        if (romAdapter.matchRom()) {
            romAdapter.startActivity(context, intent);
            LogUtils.loge("wwww", "XiaoMiCompat");
        } else {
            //需要用Action的形式打开 添加一个默认的Action
            intent.setAction("inner_action");
            PendingIntent pendingIntent = null;
            boolean sendSuccess = true;
            try {
                int requestCode = NotifyType.SCREEN_ON.requestCode;
                PushAutoTrackHelper.hookIntentGetActivity(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                pendingIntent = PendingIntent.getActivity(context, requestCode, intent,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                PushAutoTrackHelper.hookPendingIntentGetActivity(pendingIntent, context, requestCode, intent,
                        PendingIntent.FLAG_UPDATE_CURRENT);
                pendingIntent.send();
            } catch (Exception e) {
                sendSuccess = false;
            }
            if (!sendSuccess) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    context.startActivity(intent);
                } catch (Exception e) {

                }
            }
            showNotification(context, pendingIntent, NotifyType.SCREEN_ON);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ActivityAlarmUtils.startActivityByAlarm(context, intent);
            }
        }
    }

    void startActivityOnUserPresent(Context context, Intent intent) {
        if (romAdapter.matchRom()) {
            romAdapter.startActivity(context, intent);
            LogUtils.loge("wwww", "XiaoMiCompat");
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ActivityAlarmUtils.startActivityByAlarm(context, intent);
            } else {
                final ComponentName baseComponent = findBaseActivity(context);
                // 延迟弹出
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startAndSendToBack(context, intent, baseComponent, NotifyType.USER_PRESENT);
                    }
                }, 100);
            }
        }
    }

    static NotificationLauncher getInstance() {
        if (instance == null) {
            synchronized (NotificationLauncher.class) {
                if (instance == null) {
                    instance = new NotificationLauncher();
                }
            }
        }
        return instance;
    }

    /**
     * 在后台弹出Activity
     *
     * @param context 上下文
     */
    void startActivityFromBackground(Context context, Intent intent) {
        if (romAdapter.matchRom()) {
            romAdapter.startActivity(context, intent);
            LogUtils.loge("wwww", "XiaoMiCompat");
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ActivityAlarmUtils.startActivityByAlarm(context, intent);
            } else {
                ComponentName baseComponent = findBaseActivity(context);
                startAndSendToBack(context, intent, baseComponent, NotifyType.OUTSIDER);
            }
        }
    }

    private void showNotification(Context context, PendingIntent pendingIntent, NotifyType notityType) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = notificationManager.getNotificationChannel(channelId);
            if (channel == null) {
                channel = new NotificationChannel(channelId,channelName, NotificationManager.IMPORTANCE_HIGH);
                //是否在桌面icon上显示角标
                channel.setShowBadge(false);
                channel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
                channel.enableLights(false);
                channel.enableVibration(false);
                //设置提示音
                channel.setSound(null, null);
                //设置绕过免打扰模式
                channel.setBypassDnd(true);
                notificationManager.createNotificationChannel(channel);
            }
        }
        notificationManager.cancel(notityType.tag, notityType.notifyId);
        RemoteViews remoteView = new RemoteViews(context.getPackageName(), R.layout.ls_sdk_layout_heads_up);
        Notification notification = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.drawable.ls_sdk_notiy)
                .setFullScreenIntent(pendingIntent, true)
                .setCustomHeadsUpContentView(remoteView)
                .build();
        String tag = notityType.tag;
        int id = notityType.notifyId;
        notificationManager.notify(tag, id, notification);
        PushAutoTrackHelper.onNotify(notificationManager,tag,id,notification);
        handler.removeMessages(notityType.id);
        handler.sendEmptyMessageDelayed(notityType.id, 1000);
    }

    private ComponentName findBaseActivity(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> runningTasks = activityManager.getRunningTasks(200);
        for (ActivityManager.RunningTaskInfo info : runningTasks) {
            String packageInfo = info.baseActivity.getPackageName();
            if (packageInfo.equals(context.getPackageName())) {
                //保证应用的栈始终置于最顶层
                activityManager.moveTaskToFront(info.id, 0);
                activityManager.moveTaskToFront(info.id, 0);
                activityManager.moveTaskToFront(info.id, 0);
                activityManager.moveTaskToFront(info.id, 0);
                return info.baseActivity;
            }
        }
        return null;
    }

    /**
     * 弹出Activity
     */
    private void startAndSendToBack(Context context, Intent intent, ComponentName component, NotifyType type) {
        PendingIntent pendingIntent = null;
        try {
            intent.setAction("inner_action");
            intent.setFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED | Intent.FLAG_ACTIVITY_NEW_TASK);
            int requestCode = type.requestCode;
            PushAutoTrackHelper.hookIntentGetActivity(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            pendingIntent = PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            PushAutoTrackHelper.hookPendingIntentGetActivity(pendingIntent, context, requestCode, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
            pendingIntent.send();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (pendingIntent != null) {
            try {
                showNotification(context, pendingIntent, type);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            ActivityAlarmUtils.startActivityByAlarm(context, intent);
        }
        String baseClazz = component != null ? component.getClassName() : null;
        if (TextUtils.isEmpty(baseClazz)) {
            return;
        }
        for (Activity activity : ActivityUtils.getActivityList()) {
            String className = activity.getComponentName().getClassName();
            if (baseClazz.equals(className)) {
                activity.moveTaskToBack(false);
                break;
            }
        }
    }
    private enum NotifyType {
        SCREEN_ON(101, 1001, 10001, "notification_tag_1"),
        OUTSIDER(102, 1002, 10002, "notification_tag_2"),
        USER_PRESENT(103, 1003, 10003, "notification_tag_3");

        final int id;
        final int notifyId;
        final int requestCode;
        final String tag;

        NotifyType(int id, int notifyId, int requestCode, String tag) {
            this.id = id;
            this.notifyId = notifyId;
            this.requestCode = requestCode;
            this.tag = tag;
        }

        public static NotifyType byName (String name)
        {
            return Enum.valueOf(NotifyType.class, name);
        }
    }
}
