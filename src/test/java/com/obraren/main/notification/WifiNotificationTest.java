package com.obraren.main.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import com.obraren.main.R;
import com.obraren.main.RouterActivity;
import com.obraren.main.newuser.os.FreeWiFiProcessPushBroadcastReceiver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class WifiNotificationTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private NotificationManager notificationManager;

    @Before
    public void setUp() {
        notificationManager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** Draws the notification's custom view and taps the view with the given id. */
    private Intent tap(Notification notification, int viewId) {
        View view = notification.contentView.apply(app, new FrameLayout(app));
        view.findViewById(viewId).performClick();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void residentNotificationOpensTheMainScreenWithItsType() {
        WifiNotificationHelper.refresh(app);

        Notification notification = shadowOf(notificationManager).getNotification(4);
        assertNotNull(notification);
        assertTrue((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0);

        Intent main = tap(notification, R.id.wifi_notification_rl);
        assertEquals("com.obraren.main.MainActivity", main.getComponent().getClassName());
        assertEquals("com.obraren.notification", main.getAction());
        assertEquals("MAIN", main.getStringExtra("NOTIFICATION_TYPE"));

        Intent link = tap(notification, R.id.wifi_fl);
        assertEquals("com.obraren.main.MainActivity", link.getComponent().getClassName());
        assertEquals("LINK_WIFI_TYPE", link.getStringExtra("NOTIFICATION_TYPE"));

        // The function button (it turns with each show: speed test, speed up, safety check) goes
        // through the router to the page of its type.
        Intent function = tap(notification, R.id.main_function_fl);
        assertEquals(RouterActivity.class.getName(), function.getComponent().getClassName());
        String page = function.getStringExtra("ROUTER_PATH");
        switch (function.getStringExtra("NOTIFICATION_TYPE")) {
            case "SPEED_TEST":
                assertTrue(page.endsWith("/wifi/SpeedTestActivity"));
                break;
            case "SPEED_UP":
                assertTrue(page.endsWith("/wifi/SpeedUpActivity"));
                break;
            default:
                assertEquals("vipgift://com.obraren.vipgift/wifi/SafetyDetectActivity", page);
                assertEquals("SAFE_DETECT", function.getStringExtra("NOTIFICATION_TYPE"));
        }
    }

    @Test
    public void clickRestartsBothTimersAndTheirAlarmsTurnTheNotificationStrong() {
        NotificationBroadcastReceiver receiver = new NotificationBroadcastReceiver();
        receiver.onReceive(app, new Intent("com.obraren.notification").putExtra("NOTIFICATION_TYPE", "MAIN"));
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        // Only the notification's alarms (the first start of the process also sets the infoc timer).
        int timers = 0;
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            if ("com.obraren.alarm.wifi.action".equals(shadowOf(alarm.operation).getSavedIntent().getAction())) {
                timers++;
            }
        }
        assertEquals(2, timers);

        // The main-function timer runs out: the resident notification turns to its strong state.
        Intent timeout = new Intent("com.obraren.alarm.wifi.action")
                .addCategory(AlarmScheduler.OVER_ONEHOURS_NOCLICK_CHANGE_MAIN_FUNCTION);
        receiver.onReceive(app, timeout);
        assertNotNull(shadowOf(notificationManager).getNotification(4));

        // A tap on the function button while it is strong is reported as a strong guide.
        ShadowLog.clear();
        receiver.onReceive(app, new Intent("com.obraren.notification").putExtra("NOTIFICATION_TYPE", "SPEED_TEST"));
        String sent = ShadowLog.getLogsForTag("SensorsDataAPI").get(0).msg;
        assertTrue(sent, sent.startsWith("track wifi_notification ") && sent.contains("强引导"));
    }

    @Test
    public void freeWiFiNotificationShowsTheNetworkAndItsCloseButtonRemovesIt() {
        Intent show = new Intent("com.obraren.show.free").putExtra("FREE_NAME_SSID", "CMCC-FREE");
        new FreeWiFiNCBroadcastReceiver().onReceive(app, show);

        Notification notification = shadowOf(notificationManager).getNotification(8);
        assertNotNull(notification);
        View view = notification.contentView.apply(app, new FrameLayout(app));
        assertEquals("CMCC-FREE", ((android.widget.TextView) view.findViewById(R.id.wifi_name)).getText().toString());
        // The next scan is scheduled.
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        assertFalse(alarms.getScheduledAlarms().isEmpty());

        Intent connect = tap(notification, R.id.link_free);
        assertEquals("com.obraren.link.free", connect.getAction());
        assertEquals("CMCC-FREE", connect.getStringExtra("FREE_NAME_SSID"));

        new FreeWiFiNCBroadcastReceiver().onReceive(app, new Intent("com.obraren.close.free"));
        assertNull(shadowOf(notificationManager).getNotification(8));
    }

    @Test
    public void linkNotificationClosesWithItsCloseButton() {
        WifiNotificationHelper.sendLinkWiFi();
        assertNotNull(shadowOf(notificationManager).getNotification(16));
        new FreeWiFiNCBroadcastReceiver().onReceive(app, new Intent("com.obraren.close.link"));
        assertNull(shadowOf(notificationManager).getNotification(16));
    }

    @Test
    public void theFreeWiFiPushReceiverRemovesTheFreeWiFiNotification() {
        // Posted here: the receiver's show keeps its last scan time for the process.
        notificationManager.notify(8, new Notification());
        new FreeWiFiProcessPushBroadcastReceiver().onReceive(app, new Intent());
        assertNull(shadowOf(notificationManager).getNotification(8));
    }
}
