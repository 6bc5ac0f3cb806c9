/*
 * Builds and posts the app's Wi-Fi notifications through RemoteNotificationManager: a persistent
 * notification with three click targets, a free-Wi-Fi prompt and a disconnected-Wi-Fi prompt, each
 * described by a NotificationConfig2. checkRemoteNotification drives the persistent one: it
 * advances a rotating cycleIndex, builds the views via buildRemoteViews, fillRemoteViews and
 * getFunctionBgRes, then attaches cached and fresh PendingIntents. Static fields carry state
 * between calls: cached intents, the MIUI flag, whether the notification has shown, and the
 * forced-reminder and warning flags. refresh, checkRemoteNotification, initFreeScan and
 * sendLinkWiFi are synchronized on the class. connectFreeWiFi disconnects and then joins an open
 * network, reporting back by toast, dialog dismissal and an EventBus event.
 */
package com.obraren.main.notification;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationManagerCompat;

import cn.song.search.utils.RomUtils;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.thanosfisherman.wifiutils.WifiUtils;
import com.thanosfisherman.wifiutils.wifiConnect.ConnectionErrorCode;
import com.thanosfisherman.wifiutils.wifiDisconnect.DisconnectionErrorCode;
import com.obraren.base.utils.AppUtils2;
import com.obraren.base.utils.DebugUtils;
import com.obraren.base.utils.ResourceUtils;
import unnamed.ToastUtils3;
import com.obraren.business.statistics.StatisticsManager;
import com.obraren.business.utils.AppHelper;
import com.obraren.main.AdPageActivity;
import com.obraren.main.MainActivity;
import com.obraren.main.R;
import com.obraren.main.dialog.ConnectLoadingDialog;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

import unnamed.AppConfig;
import unnamed.AppSpConfig;
import unnamed.ConnectWifiEvent;
import unnamed.NotificationConfig2;
import unnamed.RemoteNotificationManager;
import unnamed.ThreadUtils2;

/**
 * @description desc wifi通知管理类
 */
public class WifiNotificationHelper {

    //保存当前通知点击跳转的pendingIntent，避免多次创建
    private static PendingIntent mainPendingIntent;
    /**
     * Rebuilt on every checkRemoteNotification call because its target page follows cycleIndex;
     * refresh also nulls it, but nothing checks it for null before reuse.
     */
    private static PendingIntent functionPendingIntent;
    /**
     * Created once and reused until refresh clears it, so its change-versus-link type reflects the
     * Wi-Fi state at the moment it was first built.
     */
    private static PendingIntent linkPendingIntent;

    /**
     * Re-read at the start of each checkRemoteNotification call; the layout and drawable pickers
     * read it, so it stays false until that method has run once.
     */
    private static boolean isMiui;
    /**
     * Set true only after the first post; while false, every checkRemoteNotification call advances
     * cycleIndex.
     */
    private static boolean isShown; //通知是否已经展示过
    //强引导状态
    private static boolean forceRemind;
    //设置循环次数索引
    private static int cycleIndex = -1;

    //网络状态不佳提示
    private static boolean isWarning;

    /**
     * 1000 × 60 × 60 × 2 = 7,200,000 ms.
     */
    public final static long TWO_HOURS_LIMITS = 1000 * 60 * 60 * 2;

    /**
     * 1000 × 60 × 60 = 3,600,000 ms.
     */
    public final static long ONE_HOURS_LIMITS = 1000 * 60 * 60;

    //测试用的时间
    public final static long TEST_TEXT_LIMIT = 5 * 10 * 1000;

    /**
     * 2 × 10 × 1000 = 20,000 ms, against 50,000 ms for TEST_TEXT_LIMIT above.
     */
    public final static long TEST_MAIN_FUNCTION_LIMIT = 2 * 10 * 1000;


    public long lastShowTime;

    /**
     * 刷新状态，清除所有缓存并重新check
     *
     * @param context
     */
    public synchronized static void refresh(Context context) {
        // Clearing all three cached intents makes checkRemoteNotification recreate them, so the
        // link button's type is recomputed from the current connection.
        functionPendingIntent = null;
        linkPendingIntent = null;
        mainPendingIntent = null;
        // Passing false for both flags drops any forced or warning look; if forceRemind was true,
        // the flip also advances cycleIndex to the next function.
        checkRemoteNotification(context, false, false);
    }

    /**
     * Posts the free-Wi-Fi prompt under notification id 8: tapping opens AdPageActivity with the
     * SSID, and the close button fires the close.free broadcast.
     */
    public synchronized static void initFreeScan(String ssid) {
        Intent activityIntent = new Intent(AppHelper.getApplicationContext(), AdPageActivity.class);
        activityIntent.setAction("com.obraren.link.free");
        activityIntent.putExtra("FREE_NAME_SSID", ssid);//wifi名称
        Intent broadcastIntent = new Intent("com.obraren.close.free");


        // Android matches PendingIntents by request code plus action and component (extras
        // ignored), and FLAG_UPDATE_CURRENT replaces the extras of a match, so a later call
        // delivers the newest SSID.
        PendingIntent pendingIntent = PendingIntent.getActivity(AppHelper.getApplicationContext(),
                8,
                activityIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);//点击跳转到进入免费wifi 页面

        // Request code 4 is also used by sendLinkWiFi, but the differing broadcast action keeps
        // the two close intents separate.
        PendingIntent broadcastPendingIntent = PendingIntent.getBroadcast(AppHelper.getApplicationContext(),
                4,
                broadcastIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);//点击关闭

        NotificationConfig2 config = buildFreeWifiNotification(ssid, pendingIntent, broadcastPendingIntent);
        RemoteNotificationManager.getInstance(AppHelper.getApplicationContext()).createRemoteNotification(AppHelper.getApplicationContext(), config);
    }

    /**
     * Picks one of two layouts from AppConfig.NEED_DIRECT_LINK; both variants use the same channel
     * and id 8, so only the content and click regions differ.
     */
    private static NotificationConfig2 buildFreeWifiNotification(String ssid, PendingIntent pendingIntent, PendingIntent broadcastPendingIntent) {
        NotificationConfig2 config;
        if (AppConfig.NEED_DIRECT_LINK) {
            // The direct-link layout shows the app name instead of the SSID and has no separate
            // link_free button.
            RemoteViews remoteViews = new RemoteViews(AppHelper.getApplicationContext().getPackageName(), R.layout.layout_notification_direct_link_wifi);
            String appName = AppUtils2.getAppName(AppHelper.getApplicationContext(), AppHelper.getApplicationContext().getPackageName());
            remoteViews.setTextViewText(R.id.main_title, appName);
            config = NotificationConfig2
                    .Builder
                    .builder()
                    .setChannelId("FREE_WIFI_CHANNEL_ID")
                    .setChannelName("免费WiFi搜索")
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setCanAutoCancel(true)
                    .setRemoteViews(remoteViews)
                    .addRemoteClickPendingIntent(R.id.btn_close, broadcastPendingIntent)
                    .addRemoteClickPendingIntent(R.id.wifi_notification_free_cl, pendingIntent)
                    .setDefaults(Notification.FLAG_ONLY_ALERT_ONCE)
                    .setOngoing(false)
                    .setImportance(getNotificationImportance())
                    .setNotificationId(8)
                    .build();
        } else {
            // This layout shows the SSID, and both the whole container and link_free open the same
            // free-Wi-Fi page.
            RemoteViews remoteViews = new RemoteViews(AppHelper.getApplicationContext().getPackageName(), R.layout.notification_free_wifi);
            remoteViews.setTextViewText(R.id.wifi_name, ssid);
            config = NotificationConfig2
                    .Builder
                    .builder()
                    .setChannelId("FREE_WIFI_CHANNEL_ID")
                    .setChannelName("免费WiFi搜索")
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setCanAutoCancel(true)
                    .setRemoteViews(remoteViews)
                    .addRemoteClickPendingIntent(R.id.btn_close, broadcastPendingIntent)
                    .addRemoteClickPendingIntent(R.id.wifi_notification_free_cl, pendingIntent)
                    .addRemoteClickPendingIntent(R.id.link_free, pendingIntent)
                    .setDefaults(Notification.FLAG_ONLY_ALERT_ONCE)
                    .setOngoing(false)
                    .setImportance(getNotificationImportance())
                    .setNotificationId(8)
                    .build();
        }
        return config;
    }


    /**
     * 支持强引导回流的方式
     *
     * @param context
     */
    @SuppressLint("WrongConstant")
    @SuppressWarnings("all")
    public synchronized static void checkRemoteNotification(Context context, boolean isMustRemind, boolean isShowWarning) {
        // Must be set before buildRemoteViews, because every layout and drawable choice below
        // reads it.
        isMiui = RomUtils.isMiui();
        // forceRemind is compared here before it is overwritten two lines later. Starting at -1,
        // the first call gives 0; a call with the flag flipped to true gives 1; repeating true
        // keeps 1; switching back to false gives 2.
        if (!isShown || forceRemind != isMustRemind) {
            cycleIndex++;
        }
        // Both flags are stored before the views are built, since fillRemoteViews, getWifiImageRes
        // and getFunctionBgRes read the fields rather than the parameters.
        isWarning = isShowWarning;
        forceRemind = isMustRemind;
        // Wraps 6 back to 0 before use, keeping cycleIndex in 0..5 so cycleIndex / 2 is 0, 1 or 2,
        // as the switch below and getFunctionBgRes expect.
        if (cycleIndex > 5) {
            cycleIndex = 0;
        }

        // Building the views also logs a display event through getFunctionBgRes, so each call
        // records a show whenever notifications are enabled.
        RemoteViews remoteViews = buildRemoteViews(context);

        // Cached with request code 0; the NOTIFICATION_TYPE "MAIN" extra tells MainActivity where
        // the tap came from.
        if (mainPendingIntent == null) {
            //通知栏统一跳转到主页面
            Intent intent = new Intent(context, MainActivity.class);
            intent.setAction("com.obraren.notification");
            intent.putExtra("NOTIFICATION_TYPE", "MAIN");
            mainPendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        //默认跳转网速测试页
        Postcard postcard = ARouter.getInstance().build("/wifi/RouterActivity")
                .withString("ROUTER_PATH", "vipgift://com.obraren.vipgift/wifi/SpeedTestActivity");
        // ARouter's completion fills in the postcard's destination class from its route table;
        // getDestination on the next line depends on it.
        LogisticsCenter.completion(postcard);
        Intent intent = new Intent(context, postcard.getDestination());
        intent.putExtra("ROUTER_PATH", "vipgift://com.obraren.vipgift/wifi/SpeedTestActivity");
        intent.putExtra("NOTIFICATION_TYPE", "SPEED_TEST");
        //索引为0与1是网速测试，2、3为网络加速、4、5为安全检测
        switch (cycleIndex / 2) {
            // Indexes 2 and 3 land here and replace the default speed-test intent with the
            // speed-up route.
            case 1://网络加速跳转页
                Postcard speedUpPostcard = ARouter.getInstance().build("/wifi/RouterActivity")
                        .withString("ROUTER_PATH", "vipgift://com.obraren.vipgift/wifi/SpeedUpActivity");
                LogisticsCenter.completion(speedUpPostcard);
                intent = new Intent(context, speedUpPostcard.getDestination());
                intent.putExtra("ROUTER_PATH", "vipgift://com.obraren.vipgift/wifi/SpeedUpActivity");
                intent.putExtra("NOTIFICATION_TYPE", "SPEED_UP");
                break;
            // Indexes 4 and 5 land here; indexes 0 and 1 fall through and keep the speed-test
            // intent built above.
            case 2://安全检测跳转页
                Postcard safetyPostcard = ARouter.getInstance().build("/wifi/RouterActivity")
                        .withString("ROUTER_PATH", "vipgift://com.obraren.vipgift/wifi/SafetyDetectActivity");
                LogisticsCenter.completion(safetyPostcard);
                intent = new Intent(context, safetyPostcard.getDestination());
                intent.putExtra("ROUTER_PATH", "vipgift://com.obraren.vipgift/wifi/SafetyDetectActivity");
                intent.putExtra("NOTIFICATION_TYPE", "SAFE_DETECT");
                break;
        }
        // Set after the switch because each case builds a fresh Intent, which would discard an
        // action set earlier.
        intent.setAction("com.obraren.notification");

        // The target changes with cycleIndex, so this is rebuilt every call; FLAG_UPDATE_CURRENT
        // refreshes the extras of an existing matching PendingIntent.
        functionPendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        {//连接wifi按钮pending
            if (linkPendingIntent == null) {
                Intent wifiIntent = new Intent(context, MainActivity.class);
                wifiIntent.setAction("com.obraren.notification");
                // The type is fixed when the intent is first cached, which is why refresh is
                // needed once the connection changes.
                String wifiType = WifiUtils.isLinkWifi(context) ? "CHANGE_WIFI_TYPE" : "LINK_WIFI_TYPE";
                wifiIntent.putExtra("NOTIFICATION_TYPE", wifiType);
                //与主页面跳转使用不同的requestCode，避免共用同一个PendingIntent
                linkPendingIntent = PendingIntent.getActivity(context, 1, wifiIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            }

        }

        // The builder carries the channel, ongoing flag and id 4, so each post targets the same
        // persistent notification id.
        NotificationConfig2.Builder builder = createRemoteBuilder();
        builder.setRemoteViews(remoteViews);
        // Three regions: the whole row opens the main page, the middle button opens the rotating
        // function, and the Wi-Fi button opens the link or change flow.
        builder.addRemoteClickPendingIntent(R.id.wifi_notification_rl, mainPendingIntent);
        builder.addRemoteClickPendingIntent(R.id.main_function_fl, functionPendingIntent);
        builder.addRemoteClickPendingIntent(R.id.wifi_fl, linkPendingIntent);
        RemoteNotificationManager.getInstance(context).createRemoteNotification(context,
                builder.build());

        // Set only after posting, so the very first call always advances cycleIndex from -1 to 0.
        isShown = true;
    }


    /**
     * Posts the disconnected-Wi-Fi prompt under id 16 on its own channel, separate from the
     * free-Wi-Fi prompt (id 8) and the persistent notification (id 4).
     */
    public synchronized static void sendLinkWiFi() {
        Intent intent = new Intent(AppHelper.getApplicationContext(), MainActivity.class);
        intent.setAction("com.obraren.show.link");

        Intent broadcastIntent = new Intent("com.obraren.close.link");

        // Request code 8 matches initFreeScan, but the different component and action keep the two
        // PendingIntents distinct.
        PendingIntent pendingIntent = PendingIntent.getActivity(AppHelper.getApplicationContext(),
                8,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT);//点击跳转到进入主页面

        PendingIntent broadcastPendingIntent = PendingIntent.getBroadcast(AppHelper.getApplicationContext(),
                4,
                broadcastIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);//点击关闭


        RemoteViews remoteViews = new RemoteViews(AppHelper.getApplicationContext().getPackageName(), R.layout.layout_notification_link_wifi);
        String appName = AppUtils2.getAppName(AppHelper.getApplicationContext(), AppHelper.getApplicationContext().getPackageName());
        remoteViews.setTextViewText(R.id.main_title, appName);

        NotificationConfig2 config = NotificationConfig2
                .Builder
                .builder()
                .setChannelId("WIFI_CHANNEL_LINK_ID")
                .setChannelName("断连WiFi提醒")
                .setSmallIcon(R.mipmap.ic_launcher)
                .setCanAutoCancel(true)
                .setRemoteViews(remoteViews)
                .addRemoteClickPendingIntent(R.id.btn_close, broadcastPendingIntent)
                .addRemoteClickPendingIntent(R.id.wifi_notification_link_cl, pendingIntent)
                .setDefaults(Notification.FLAG_ONLY_ALERT_ONCE)
                .setOngoing(false)
                .setImportance(getNotificationImportance())
                .setNotificationId(16)
                .build();

        RemoteNotificationManager.getInstance(AppHelper.getApplicationContext()).createRemoteNotification(AppHelper.getApplicationContext(), config);
    }


    /**
     * Returns without tracking when the user has disabled notifications; the state is "强引导" if
     * either forceRemind or isWarning is set, otherwise "正常".
     */
    private static void trackNotificationShow(Context context){
        if (!NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            return;
        }
        String state = "正常";
        if(forceRemind || isWarning){
            state = "强引导";
        }
        try {
            StatisticsManager.getDefault()
                    .put("event_type", "展示")
                    .put("notification_module", "通知栏")
                    .put("notification_state", state)
                    .track("wifi_notification");
        } catch (JSONException e) {
            // A JSON failure only prints the stack trace, so the notification is still built.
            e.printStackTrace();
        }
    }

    /**
     * Connected only counts when the user is not a nature user or has agreed to privacy; otherwise
     * the short-circuit skips WifiUtils.isLinkWifi and shows the not-connected look.
     */
    private static void fillRemoteViews(Context context, RemoteViews remoteViews) {
        //处理界面图标以及文字显示
        boolean isLinkWifi = (!AppSpConfig.isNatureUser() || AppSpConfig.isPrivacyAgree()) && WifiUtils.isLinkWifi(context);
        remoteViews.setImageViewResource(R.id.main_img, getWifiImageRes(isLinkWifi));
        // getFunctionBgRes receives the forceRemind field, and its parameter of the same name
        // hides the field inside that method.
        remoteViews.setImageViewResource(R.id.main_function_fl, getFunctionBgRes(context,forceRemind));
        remoteViews.setImageViewResource(R.id.wifi_fl, getLinkBgRes(isLinkWifi));
        // The title embeds the current SSID only when connected; otherwise it offers a newly found
        // network.
        String title = isLinkWifi ? "已连接" + WifiUtils.getConnectWifiSsid(context) : "发现新的WiFi网络";
        // Three texts: connected with warning, connected without warning, and not connected, which
        // asks the user to tap to connect.
        String content = isLinkWifi ? (isWarning ? "网络状态不佳！点击优化>>" : "网络状态良好，保护中") : "点击连接>>";
        remoteViews.setTextViewText(R.id.title_text, title);
        remoteViews.setTextViewText(R.id.content_text, content);
    }

    /**
     * MIUI gets its own layout; the drawable pickers below likewise switch to the _mi variants.
     */
    private static int getRemoteLayoutRes() {
        return isMiui ? R.layout.layout_notification_remote_mi : R.layout.layout_notification_remote;
    }


    /**
     * The warning image needs both a connection and isWarning; a warning while disconnected still
     * shows the search image.
     */
    private static int getWifiImageRes(boolean isLinkWifi) {
        if (isLinkWifi && isWarning) {
            return isMiui ? R.drawable.img_warning_wifi_mi : R.drawable.img_warning_wifi;
        } else if (isLinkWifi) {
            return isMiui ? R.drawable.img_protect_wifi_mi : R.drawable.img_protect_wifi;
        } else {
            return isMiui ? R.drawable.wifi_img_search_mi : R.drawable.wifi_img_search;
        }
    }

    /**
     * Connected shows the change-Wi-Fi background and disconnected shows the link background,
     * matching the type chosen for linkPendingIntent.
     */
    private static int getLinkBgRes(boolean isLinkWifi) {
        if (isLinkWifi) {
            return isMiui ? R.drawable.change_wifi_bg_mi : R.drawable.change_wifi_bg;
        } else {
            return isMiui ? R.drawable.link_wifi_bg_mi : R.drawable.link_wifi_bg;
        }
    }

    @SuppressWarnings("all")
    private static RemoteViews buildRemoteViews(Context context) {
        // The layout follows isMiui, so checkRemoteNotification must refresh that flag before
        // calling this.
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), getRemoteLayoutRes());
        fillRemoteViews(context, remoteViews);
        return remoteViews;
    }

    /**
     * IMPORTANCE_HIGH on API 24 and above, IMPORTANCE_MIN below; all three notification types use
     * this value.
     */
    private static int getNotificationImportance() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ?
                NotificationManager.IMPORTANCE_HIGH :
                NotificationManager.IMPORTANCE_MIN;

    }

    /**
     * Maps cycleIndex / 2 to the background of the same function the switch in
     * checkRemoteNotification targets, and logs a show for cases 0 to 2. Example: index 3 gives 1,
     * the speed-up background, in its warning form when forceRemind is set.
     */
    private static int getFunctionBgRes(Context context,boolean forceRemind) {
        switch (cycleIndex / 2) {
            case 1://网速加速界面
                trackNotificationShow(context);
                if (forceRemind) {
                    return isMiui ? R.drawable.clean_warning_bg_mi : R.drawable.clean_warning_bg;
                } else {
                    return isMiui ? R.drawable.clean_bg_mi : R.drawable.clean_bg;
                }
            case 2://安全检测界面
                trackNotificationShow(context);
                if (forceRemind) {
                    return isMiui ? R.drawable.safe_detect_warning_bg_mi : R.drawable.safe_detect_warning_bg;
                } else {
                    return isMiui ? R.drawable.safe_detect_bg_mi : R.drawable.safe_detect_bg;
                }
            case 0://评测页
                trackNotificationShow(context);
                if (forceRemind) {
                    return isMiui ? R.drawable.net_speed_warning_bg_mi : R.drawable.net_speed_warning_bg;
                } else {
                    return isMiui ? R.drawable.net_speed_bg_mi : R.drawable.net_speed_bg;
                }
            // Falls back to the speed-test background without logging a show.
            default:
                if (forceRemind) {
                    return isMiui ? R.drawable.net_speed_warning_bg_mi : R.drawable.net_speed_warning_bg;
                } else {
                    return isMiui ? R.drawable.net_speed_bg_mi : R.drawable.net_speed_bg;
                }
        }
    }


    /**
     * Ongoing and not auto-cancelled, with id 4; the small icon is looked up by name through
     * ResourceUtils rather than by R.mipmap.
     */
    private static NotificationConfig2.Builder createRemoteBuilder() {
        NotificationConfig2.Builder builder = NotificationConfig2
                .Builder
                .builder()
                .setChannelId("WIFI_CHANNEL_ID")
                .setChannelName("功能常驻通知栏")
                .setSmallIcon(ResourceUtils.getMipmapId(AppHelper.getApplicationContext(), "ic_launcher"))
                .setCanAutoCancel(false)
                .setDefaults(Notification.FLAG_ONLY_ALERT_ONCE)
                .setOngoing(true)
                .setImportance(getNotificationImportance())
                .setNotificationId(4);
        return builder;
    }

    /**
     * Disconnects first, waits 1000 ms on a worker thread, then joins the SSID with an empty
     * password and a 10,000 ms timeout; the dialog is dismissed on the UI thread in every outcome.
     */
    public static void connectFreeWiFi(String ssid, ConnectLoadingDialog dialog) {
        WifiUtils.withContext(AppHelper.getApplicationContext())
                .disconnect(new com.thanosfisherman.wifiutils.wifiDisconnect.DisconnectionSuccessListener() {
                    @Override
                    public void success() {
                        // The one-second delay separates the disconnect from the next connect
                        // attempt and keeps the connect call off the listener's thread.
                        ThreadUtils2.runInGlobalWorkThreadDelay(() -> {
                            connectTo(ssid, dialog);
                        }, 1000);

                    }

                    // A private helper on the anonymous disconnect listener, so only success()
                    // reaches it.
                    private void connectTo(String ssid, ConnectLoadingDialog dialog) {
                        WifiUtils.withContext(AppHelper.getApplicationContext())
                                .connectWith(ssid, "")
                                .setTimeout(10000)
                                .onConnectionResult(new com.thanosfisherman.wifiutils.wifiConnect.ConnectionSuccessListener() {
                                    @Override
                                    public void success() {
                                        ThreadUtils2.runInUIThread(dialog::dismiss);
                                        ToastUtils3.showSingleToast(AppHelper.getApplicationContext(), "连接成功");
                                        // Success, connect failure and disconnect failure all post
                                        // the same ConnectWifiEvent(true); only the toast text
                                        // tells them apart.
                                        EventBus.getDefault().post(new ConnectWifiEvent(true));
                                    }

                                    @Override
                                    public void failed(@NonNull ConnectionErrorCode errorCode) {
                                        ThreadUtils2.runInUIThread(dialog::dismiss);
                                        ToastUtils3.showSingleToast(AppHelper.getApplicationContext(), "连接超时，请稍后再试");
                                        EventBus.getDefault().post(new ConnectWifiEvent(true));
                                    }
                                }).start();

                    }

                    @Override
                    public void failed(@NonNull com.thanosfisherman.wifiutils.wifiDisconnect.DisconnectionErrorCode errorCode) {
                        ThreadUtils2.runInUIThread(dialog::dismiss);
                        ToastUtils3.showSingleToast(AppHelper.getApplicationContext(), "连接超时，请稍后再试");
                        EventBus.getDefault().post(new ConnectWifiEvent(true));
                    }
                });

    }


    /**
     * Returns an absolute deadline, not a duration: with now = 1,000,000 and TWO_HOURS_LIMITS, a
     * release build gives 8,200,000, while a debug build adds testTime instead.
     */
    public static long getTimeLimits(long defaultTime, long testTime) {
        return DebugUtils.isDebug() ? (System.currentTimeMillis() + testTime) : (defaultTime + System
                .currentTimeMillis());
    }
}
