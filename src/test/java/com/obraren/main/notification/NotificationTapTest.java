package com.obraren.main.notification;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.obraren.main.MainActivity;
import com.obraren.main.R;
import com.obraren.main.RouterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A tap on the resident notification reaches MainActivity, which hands the click on. */
@RunWith(RobolectricTestRunner.class)
public class NotificationTapTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private Intent tap(Notification notification, int viewId) {
        View view = notification.contentView.apply(app, new FrameLayout(app));
        view.findViewById(viewId).performClick();
        return shadowOf(app).getNextStartedActivity();
    }

    private Notification residentNotification() {
        WifiNotificationHelper.refresh(app);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(manager).getNotification(4);
    }

    @Test
    public void theMainScreenOpenedByATapReportsItAndRestartsTheNotificationTimers() {
        Intent main = tap(residentNotification(), R.id.wifi_notification_rl);
        Robolectric.buildActivity(MainActivity.class, main).setup();
        shadowOf(Looper.getMainLooper()).idle();

        Intent handedOn = null;
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            if ("com.obraren.notification".equals(sent.getAction())) {
                handedOn = sent;
            }
        }
        assertEquals("MAIN", handedOn.getStringExtra("NOTIFICATION_TYPE"));
        // The receiver took it: both no-click timers are set again.
        AlarmManager alarmManager = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        // (Only the notification's alarms: the first start of the process also sets the infoc timer.)
        int timers = 0;
        for (org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarmManager).getScheduledAlarms()) {
            if ("com.obraren.alarm.wifi.action".equals(shadowOf(alarm.operation).getSavedIntent().getAction())) {
                timers++;
            }
        }
        assertEquals(2, timers);
    }

    @Test
    public void theFunctionButtonsPageKeepsTheNotificationAction() {
        Intent function = tap(residentNotification(), R.id.main_function_fl);
        RouterActivity router = Robolectric.buildActivity(RouterActivity.class, function).setup().get();
        Intent page = null;
        for (int i = 0; i < 200 && page == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            page = shadowOf(router).getNextStartedActivity();
            if (page == null) {
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
            }
        }
        assertEquals("com.obraren.notification", page.getAction());
        assertEquals(function.getStringExtra("NOTIFICATION_TYPE"), page.getStringExtra("NOTIFICATION_TYPE"));
    }
}
