package com.obraren.business.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.blankj.utilcode.util.Utils;
import com.obraren.main.MainActivity;
import com.obraren.base.utils.TrafficMonitor;
import com.obraren.business.R;
import com.obraren.business.utils.MmkvManager;
import com.obraren.business.widget.service.WidgetService;
import com.obraren.business.wx.WxScanActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowTrafficStats;

import java.lang.reflect.Field;

import unnamed.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class WidgetProvidersTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // What utilcode's own start-up provider does on a device.
        Utils.init(app);
    }

    /** A tap cleans and stores the time; a second tap within 5 minutes only says to wait. */
    @Test
    public void cleanTapCleansOnceInFiveMinutes() {
        CleanWidgetProvider provider = new CleanWidgetProvider();
        provider.onUpdate(app, AppWidgetManager.getInstance(app), new int[0]);

        provider.onReceive(app, new Intent("com.gmiles.wifi.clean"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("一键清理已完成", latestToast());
        long cleanedAt = MmkvManager.getDefault().getLong("CLEAN");
        assertEquals(System.currentTimeMillis(), cleanedAt, 5000);

        provider.onReceive(app, new Intent("com.gmiles.wifi.clean"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("清理已完成，请稍后再试", latestToast());
    }

    /** A tap opens WeChat's scan screen when WeChat is installed, else asks to install it. */
    @Test
    public void scanTapOpensScanOnlyWithWeChat() {
        ScanWidgetProvider provider = new ScanWidgetProvider();
        provider.onReceive(app, new Intent("com.gmiles.wifi.Scan"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("保证扫一扫功能正常使用，请安装微信App", latestToast());

        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(app.getPackageManager()).installPackage(weChat);
        provider.onReceive(app, new Intent("com.gmiles.wifi.Scan"));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(WxScanActivity.class.getName(), started.getComponent().getClassName());
    }

    /** Records what is pushed to all widgets of a provider (Robolectric keeps only per-id pushes). */
    @Implements(AppWidgetManager.class)
    public static class RecordingAppWidgetManager extends ShadowAppWidgetManager {
        static volatile RemoteViews lastPushed;

        @Implementation
        protected void updateAppWidget(ComponentName provider, RemoteViews views) {
            lastPushed = views;
        }
    }

    /** The service draws the Wi-Fi widget (Wi-Fi off: the off text, no traffic); a tap opens the main screen. */
    @Test
    @Config(shadows = RecordingAppWidgetManager.class)
    public void wifiWidgetShowsWifiState() throws Exception {
        android.net.wifi.WifiManager wifi = (android.net.wifi.WifiManager) app.getSystemService(android.content.Context.WIFI_SERVICE);
        wifi.setWifiEnabled(false);
        RecordingAppWidgetManager.lastPushed = null;

        Robolectric.buildService(WidgetService.class).create();
        for (int i = 0; i < 50 && RecordingAppWidgetManager.lastPushed == null; i++) {
            Thread.sleep(100);
        }
        View view = RecordingAppWidgetManager.lastPushed.apply(app, new FrameLayout(app));
        assertEquals(app.getString(R.string.wifi_not_open), ((TextView) view.findViewById(R.id.tv_wifi_name)).getText().toString());
        assertEquals(" - G", ((TextView) view.findViewById(R.id.tv_flow)).getText().toString());

        view.findViewById(R.id.root).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
    }

    /** On Android O and later the service runs in the foreground, on a notification channel. */
    @Test
    public void wifiWidgetServiceRunsInTheForegroundOnAChannel() {
        ServiceController<WidgetService> controller = Robolectric.buildService(WidgetService.class).create();
        Notification shown = shadowOf(controller.get()).getLastForegroundNotification();
        assertNotNull(app.getSystemService(NotificationManager.class).getNotificationChannel(shown.getChannelId()));
        controller.destroy();
    }

    /** The app's start runs the traffic sampler: the Wi-Fi widget's traffic grows with the device's. */
    @Test
    @Config(shadows = RecordingAppWidgetManager.class)
    public void wifiWidgetTrafficGrowsWithTheDevices() throws Exception {
        android.net.wifi.WifiManager wifi = (android.net.wifi.WifiManager) app.getSystemService(android.content.Context.WIFI_SERVICE);
        wifi.setWifiEnabled(true);
        // The sampler keeps its totals per process: once it has seen the device's figure, count from 0.
        ShadowTrafficStats.setTotalRxBytes(1024 * 1024);
        ShadowTrafficStats.setTotalTxBytes(0);
        TrafficMonitor monitor = TrafficMonitor.getInstance();
        Field last = TrafficMonitor.class.getDeclaredField("lastTotalBytes");
        last.setAccessible(true);
        TestSupport.await(() -> last.getLong(monitor) == 1024 * 1024);
        Field total = TrafficMonitor.class.getDeclaredField("totalBytes");
        total.setAccessible(true);
        total.setLong(monitor, 0);

        Robolectric.buildService(WidgetService.class).create();
        TestSupport.await(() -> "0B".equals(widgetFlow()));
        ShadowTrafficStats.setTotalRxBytes(4 * 1024 * 1024);
        ShadowTrafficStats.setTotalTxBytes(512 * 1024);
        TestSupport.await(() -> "3.5M".equals(widgetFlow()));
    }

    private String widgetFlow() {
        RemoteViews views = RecordingAppWidgetManager.lastPushed;
        return views == null ? null
                : ((TextView) views.apply(app, new FrameLayout(app)).findViewById(R.id.tv_flow)).getText().toString();
    }

    private static String latestToast() {
        android.widget.Toast toast = ShadowToast.getLatestToast();
        return ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
    }
}
