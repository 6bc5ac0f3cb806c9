package com.obraren.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.TestSupport.waitFor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;

import androidx.viewpager.widget.ViewPager;

import com.obraren.business.dialog.ShakeDialog;
import com.obraren.business.utils.PreferenceHelper;
import com.obraren.main.view.MainTabLayout;
import com.obraren.stubserver.StubServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import unnamed.ShakeManager;
import unnamed.StringPayload;

/** The shake red packet from the main screen: a hard shake there, or its pop-up, opens the "摇红包" tab. */
@RunWith(RobolectricTestRunner.class)
public class MainShakeTest {

    private ShadowSensorManager sensors;
    private Sensor accelerometer;
    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() throws Exception {
        StubServer.resetData();
        StubServer.start();
        StubServer.DATA.put("tabs", new JSONArray()
                .put(tab(0, "测速", "/wifi/SpeedTestFragment"))
                .put(tab(1, "摇红包", "/web/CommonWebViewFragment")));
        // The manager and its reference count are per process; each test starts from none.
        for (String name : new String[] {"instance", "enableCount", "sensorRegistered"}) {
            java.lang.reflect.Field field = ShakeManager.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, field.getType() == int.class ? (Object) 0 : field.getType() == boolean.class ? (Object) false : null);
        }
        sensors = shadowOf((SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE));
        accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        sensors.addSensor(accelerometer);
        PreferenceHelper sp = PreferenceHelper.getDefaultSharedPreference(RuntimeEnvironment.getApplication());
        sp.putBoolean("IS_AGREE_PROMOTE_USERS", true);
        sp.commitImmediate();
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void aShakeOnTheMainScreenOpensTheShakeTab() throws Exception {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainTabLayout tabs = controller.get().findViewById(R.id.main_tab_layout);
        waitFor(() -> tabs.getChildCount() == 2);
        ViewPager pager = controller.get().findViewById(R.id.main_view_pager);
        assertEquals(0, pager.getCurrentItem());

        send(0f);
        Thread.sleep(150);
        send(60f);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void tappingTheShakePopUpOpensTheShakeTab() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainTabLayout tabs = controller.get().findViewById(R.id.main_tab_layout);
        // The update check's dialog may come over it: the shake pop-up is one of the shown dialogs.
        waitFor(() -> tabs.getChildCount() == 2 && shakeDialog() != null);
        ViewPager pager = controller.get().findViewById(R.id.main_view_pager);
        assertEquals(0, pager.getCurrentItem());

        shakeDialog().findViewById(com.obraren.business.R.id.shake_activity_main).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void aTabTitlePostedOnTheBusSelectsThatTab() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainTabLayout tabs = controller.get().findViewById(R.id.main_tab_layout);
        waitFor(() -> tabs.getChildCount() == 2);
        ViewPager pager = controller.get().findViewById(R.id.main_view_pager);

        org.greenrobot.eventbus.EventBus.getDefault().post(new StringPayload("摇红包"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pager.getCurrentItem());
    }

    private static android.app.Dialog shakeDialog() {
        return ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof ShakeDialog).findFirst().orElse(null);
    }

    private void send(float x) {
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(accelerometer).setValues(new float[] {x, 0f, 0f}).build());
    }

    private static JSONObject tab(int index, String title, String url) throws Exception {
        return new JSONObject().put("id", index + 1).put("index", index).put("title", title).put("url", url)
                .put("tabDefaultSelected", index == 0).put("aroundStyle", 0).put("center", "false");
    }
}
