package com.obraren.main.newuser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.obraren.business.utils.MmkvManager;
import com.obraren.business.widget.CleanWidgetProvider;
import com.obraren.main.R;
import com.obraren.main.newuser.os.NewUserProcessFreeWiFiActivity;
import com.obraren.main.newuser.os.NewUserProcessOBroadcastReceiver;
import com.obraren.stubserver.StubServer;
import com.obraren.vipgift.service.WidgetStartService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import unnamed.AbTestListener;
import unnamed.GroupingTestManager;

@RunWith(RobolectricTestRunner.class)
public class FreeVideoShowManagerTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** One unlock of the phone while the app is in the background: the pop-up it starts, if any. */
    private Intent unlockInBackground() {
        FreeVideoShowManager.getInstance().resetCountTime();
        new NewUserProcessOBroadcastReceiver().onReceive(app, new Intent(Intent.ACTION_USER_PRESENT));
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void unlockShowsTheFreeWiFiPopUpUntilItsMaximumNumberOfTimes() {
        for (int i = 0; i < FreeVideoShowManager.getMaxShowOutFreeTimes(); i++) {
            Intent popUp = unlockInBackground();
            assertEquals(NewUserProcessFreeWiFiActivity.class.getName(), popUp.getComponent().getClassName());
            ActivityController<NewUserProcessFreeWiFiActivity> controller =
                    Robolectric.buildActivity(NewUserProcessFreeWiFiActivity.class, popUp).setup();
            TextView content = controller.get().findViewById(R.id.free_wifi_content_tv);
            assertTrue(content.getText().toString().replace("\n", "").startsWith("附近发现免费WiFi【"));
            controller.get().findViewById(R.id.close_free_wifi_btn).performClick();
            assertTrue(controller.get().isFinishing());
            controller.pause().stop().destroy();
            FreeVideoShowManager.getInstance().afterOutsideUnlock(controller.get());
        }
        // The process is over: a further unlock shows nothing.
        assertNull(unlockInBackground());
    }

    @Test
    public void unlockWhileTheAppIsInFrontShowsNothing() {
        unlockInBackground();
        // The pop-up was started; a second unlock in the same stay in the background shows no other.
        new NewUserProcessOBroadcastReceiver().onReceive(app, new Intent(Intent.ACTION_USER_PRESENT));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /** The widget service asks to pin the widget of this device's A/B group (B: the clean widget) once. */
    @Test
    public void widgetServicePinsTheWidgetOfTheGroup() throws Exception {
        StubServer.resetData();
        StubServer.start();
        int code = AbTestListener.OutsideWidgetAbTest.OUTSIDE_WIDGET_TEST_CODE;
        GroupingTestManager.getDefault().initGroupingTest();
        for (int i = 0; i < 500 && GroupingTestManager.getGroupInfoBean(code) == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        AppWidgetManager widgets = AppWidgetManager.getInstance(app);
        shadowOf(widgets).setRequestPinAppWidgetSupported(true);

        Robolectric.buildService(WidgetStartService.class).create();
        ComponentName clean = new ComponentName(app, CleanWidgetProvider.class);
        assertEquals(1, widgets.getAppWidgetIds(clean).length);
        assertTrue(MmkvManager.getDefault().getBoolean("HAD_SHOW_WIDGET_TIP"));

        // Shown once: a second start pins nothing more.
        Robolectric.buildService(WidgetStartService.class).create();
        assertEquals(1, widgets.getAppWidgetIds(clean).length);
    }

    /** On Android O and later the widget service runs in the foreground, on a notification channel. */
    @Test
    public void widgetServiceRunsInTheForegroundOnAChannel() {
        WidgetStartService service = Robolectric.buildService(WidgetStartService.class).create().get();
        Notification shown = shadowOf(service).getLastForegroundNotification();
        assertNotNull(app.getSystemService(NotificationManager.class).getNotificationChannel(shown.getChannelId()));
    }
}
