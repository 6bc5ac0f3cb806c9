/*
 * Keeps a home-screen WiFi widget current. On creation it starts a Timer that rebuilds the
 * widget's RemoteViews every second and pushes them to every instance of WiFiWidgetProvider. Each
 * refresh sets a tap action that opens the main activity, the WiFi name and icon chosen from the
 * u1e0c checks, the total traffic text, and a usage percentage with a matching gauge drawable. The
 * service is sticky and runs in the foreground on Android O and later. onDestroy stops the timer
 * and then writes a WiFi-off view, so the widget does not keep the last live values.
 */
package com.obraren.business.widget.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.widget.RemoteViews;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.thanosfisherman.wifiutils.u1e0c;
import com.obraren.base.utils.TrafficMonitor;
import com.obraren.business.R;
import com.obraren.business.widget.WiFiWidgetProvider;

import java.util.Timer;
import java.util.TimerTask;

public class WidgetService extends Service {

    /**
     * Created in onCreate and cancelled in onDestroy; its task runs on the timer's own background
     * thread, not the main thread.
     */
    private Timer refreshTimer;
    /**
     * Period between widget refreshes; the first refresh runs with zero delay.
     */
    private static final int REFRESH_PERIOD_MS = 1000;
    /**
     * Argument passed to TrafficMonitor.getUseFlowSize for the percentage shown on the widget.
     */
    private static final int FLOW_QUERY_SIZE = 5;

    @Override
    public void onCreate() {
        super.onCreate();
        refreshTimer = new Timer();
        refreshTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                updateWidget(WidgetService.this);
            }
        }, 0, REFRESH_PERIOD_MS);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From Android O on, the service is moved to the foreground with notification id 1,
            // which needs a channel there.
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            // IMPORTANCE_MIN keeps the required notification as unobtrusive as a channel allows;
            // creating a channel whose id already exists does not add a duplicate.
            manager.createNotificationChannel(new NotificationChannel("widget", "WiFi小部件", NotificationManager.IMPORTANCE_MIN));
            startForeground(1, new Notification.Builder(this, "widget").setSmallIcon(R.mipmap.ic_launcher).build());
        }
    }

    /**
     * A fresh RemoteViews is built on every tick and replaces the whole widget, so every field the
     * layout shows has to be set here on each call.
     */
    private void updateWidget(Context context) {
        //获取远程视图
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.layout_wifi_widget);
        //设置点击事件
        Postcard postcard = ARouter.getInstance().build("/main/main/MainActivity");
        // completion resolves the route path to its destination Activity class, which
        // getDestination then returns; it requires ARouter to have been initialized.
        LogisticsCenter.completion(postcard);
        Intent goToMainIntent = new Intent(context, postcard.getDestination());
        PushAutoTrackHelper.hookIntentGetActivity(context, R.id.root, goToMainIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        // Request code R.id.root with FLAG_UPDATE_CURRENT makes every tick reuse one PendingIntent
        // and update its intent, instead of creating a new one each second. The hook calls around
        // it are Sensors analytics instrumentation.
        PendingIntent goToMainPendingIntent = PendingIntent.getActivity(context, R.id.root, goToMainIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        PushAutoTrackHelper.hookPendingIntentGetActivity(goToMainPendingIntent, context, R.id.root, goToMainIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        remoteViews.setOnClickPendingIntent(R.id.root, goToMainPendingIntent);
        //设置小部件内容
        remoteViews.setTextViewText(
                R.id.tv_flow,
                TrafficMonitor.getInstance().getAllUsageSinceAppLaunch()
        );
        //如果当前连接了wifi,设置wifi名称
        if (u1e0c.isLinkWifi(context)) {
            // Connected case: the SSID from u1e0c is shown in dark text with the connected icon.
            remoteViews.setTextViewText(R.id.tv_wifi_name, u1e0c.getConnectWifiSsid(context));
            remoteViews.setTextColor(R.id.tv_wifi_name, ContextCompat.getColor(context, R.color.color_333333));
            remoteViews.setImageViewResource(R.id.iv_wifi_name, R.drawable.icon_wifi_connected);

        } else {
            // When WiFi is off, the live traffic text set above is overwritten with a placeholder,
            // so the order of these two writes matters.
            if (!u1e0c.isWifiEnable(context)) {
                remoteViews.setTextViewText(R.id.tv_wifi_name, getString(R.string.wifi_not_open));
                remoteViews.setTextColor(R.id.tv_wifi_name, ContextCompat.getColor(context, R.color.color_999999));
                remoteViews.setImageViewResource(R.id.iv_wifi_name, R.drawable.icon_wifi_disconnected);
                //设置流量值
                remoteViews.setTextViewText(R.id.tv_flow, " - G");
            } else {
                // WiFi is switched on but not linked: the text is grey, yet the icon is the
                // connected one, and the traffic text keeps its live value.
                remoteViews.setTextViewText(R.id.tv_wifi_name, "WiFi开关打开但是未连接");
                remoteViews.setTextColor(R.id.tv_wifi_name, ContextCompat.getColor(context, R.color.color_999999));
                remoteViews.setImageViewResource(R.id.iv_wifi_name, R.drawable.icon_wifi_connected);
            }
        }

        //获取流量
        int useFlowSize = TrafficMonitor.getInstance().getUseFlowSize(FLOW_QUERY_SIZE);
        remoteViews.setTextViewText(R.id.tv_wifi_flow, useFlowSize + "%");
        // Picks the gauge image: exactly 0 has its own drawable, then 20-point bands run from 1 to
        // 79, and 80 or more, like any negative value, falls to the last drawable; e.g. 45 selects
        // widget_flow_40_60.
        if (useFlowSize == 0) {
            remoteViews.setImageViewResource(R.id.iv_wifi_flow, R.drawable.widget_flow_0);
        } else if (useFlowSize > 0 && useFlowSize < 20) {
            remoteViews.setImageViewResource(R.id.iv_wifi_flow, R.drawable.widget_flow_0_20);
        } else if (useFlowSize >= 20 && useFlowSize < 40) {
            remoteViews.setImageViewResource(R.id.iv_wifi_flow, R.drawable.widget_flow_20_40);
        } else if (useFlowSize >= 40 && useFlowSize < 60) {
            remoteViews.setImageViewResource(R.id.iv_wifi_flow, R.drawable.widget_flow_40_60);
        }else if (useFlowSize >= 60 && useFlowSize < 80){
            remoteViews.setImageViewResource(R.id.iv_wifi_flow, R.drawable.widget_flow_60_80);
        } else {
            remoteViews.setImageViewResource(R.id.iv_wifi_flow, R.drawable.widget_flow_80_99);
        }
        //设置的Component
        ComponentName provider = new ComponentName(this, WiFiWidgetProvider.class);
        //使用AppManager管理器去管理远程视图，刷新视图的接口
        AppWidgetManager.getInstance(this).updateAppWidget(provider, remoteViews);
    }

    /**
     * Writes the WiFi-off state. Only the name, its icon and the traffic text are set; no tap
     * action or usage gauge is attached.
     */
    private void resetWidget(Context context) {
        //获取远程视图
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.layout_wifi_widget);
        //设置小部件内容
        remoteViews.setTextViewText(R.id.tv_wifi_name, getString(R.string.wifi_not_open));
        remoteViews.setTextColor(R.id.tv_wifi_name, ContextCompat.getColor(context, R.color.color_999999));
        remoteViews.setImageViewResource(R.id.iv_wifi_name, R.drawable.icon_wifi_disconnected);
        //设置流量值
        remoteViews.setTextViewText(R.id.tv_flow, " - G");
        //刷新小部件
        ComponentName provider = new ComponentName(context, WiFiWidgetProvider.class);
        // Uses the same provider component as updateWidget, so this overwrites every instance of
        // the widget.
        AppWidgetManager.getInstance(context).updateAppWidget(provider, remoteViews);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        PushAutoTrackHelper.onServiceStartCommand(this, intent, flags, startId);
        // START_STICKY asks the system to recreate the service after it is killed, which restarts
        // the refresh timer through onCreate.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelled before the reset is written, so no further ticks are scheduled to replace the
        // reset view.
        refreshTimer.cancel();
        refreshTimer = null;

        resetWidget(WidgetService.this);
    }
}
