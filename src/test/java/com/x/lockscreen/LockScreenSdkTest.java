package com.x.lockscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.obraren.stubserver.StubServer;
import com.velsania.FeedItemView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class LockScreenSdkTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        app = LockScreenTestSupport.start();
    }

    @After
    public void tearDown() {
        StubServer.resetData();
    }

    @Test
    public void theServersConfigTurnsTheLockScreenOnOrOff() throws Exception {
        // The module's start got the server's config: on, with its protect time, interval and cap.
        LockScreenController policy = LockScreenModule.getPolicy();
        assertTrue(policy.isEnabled2());
        assertEquals(60_000, policy.getState());
        assertEquals(30_000, policy.getStartTime());
        assertEquals(5, policy.getConfig().getMaxDisplayTimesDaily());
        LockScreenTestSupport.battery(app, BatteryManager.BATTERY_STATUS_CHARGING, 57);
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(LockScreenActivity.class.getName(), started.getComponent().getClassName());

        StubServer.DATA.put("lockScreenConfig", "{\"openLockScreen\":false}");
        app = LockScreenTestSupport.start();
        assertFalse(LockScreenSdk.isVisible());
        LockScreenTestSupport.battery(app, BatteryManager.BATTERY_STATUS_CHARGING, 57);
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void theLockScreenListsTheContentFeed() throws Exception {
        LockScreenTestSupport.battery(app, BatteryManager.BATTERY_STATUS_CHARGING, 80);
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        LockScreenActivity activity = Robolectric.buildActivity(LockScreenActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();

        ListView list = (ListView) ((ViewGroup) activity.findViewById(R.id.ls_sdk_content)).getChildAt(0);
        TestSupport.await(() -> list.getAdapter().getCount() == 3 && list.getChildCount() > 0);
        // News come as the content SDK's rows, a text item as a text row.
        assertEquals("城市夜跑路线更新", ((TextView) list.getChildAt(0)
                .findViewById(com.obraren.content.R.id.content_sdk_layout_item_baidu_tv_top)).getText().toString());
        FeedItemView textRow = (FeedItemView) list.getAdapter().getView(2, null, list);
        assertEquals("充电中，看看今天的新鲜事", ((TextView) textRow.getChildAt(0)).getText().toString());
    }

    @Test
    public void noLockScreenWhenNotChargingOrSwitchedOff() {
        LockScreenSdk.setAutoShow(true);
        LockScreenTestSupport.battery(app, BatteryManager.BATTERY_STATUS_DISCHARGING, 57);
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());

        LockScreenSdk.setAutoShow(false);
        LockScreenTestSupport.battery(app, BatteryManager.BATTERY_STATUS_CHARGING, 57);
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void prioritiesComeFromTheServerAndAreKept() throws Exception {
        TestSupport.await(() -> LockScreenUtils.getPriority("com.obraren.vipgift") != null);

        assertEquals(Integer.valueOf(1000), LockScreenUtils.getPriority("com.obraren.vipgift"));
        // Packages the server does not name fall back to the built-in table.
        assertEquals(Integer.valueOf(999), LockScreenUtils.getPriority("com.obraren.jdd"));
        assertTrue(LockScreenUtils.comparePriority("com.obraren.vipgift", "com.obraren.jdd") > 0);
        assertEquals("{\"com.obraren.vipgift\":1000}", LockScreenModule.getStore().getLockPriority());
    }

    @Test
    public void theSwitchIsKeptAndReportedToTheServer() throws Exception {
        LockScreenModule.getPolicy().setEnable(false);
        TestSupport.await(() -> StubServer.DATA.containsKey("lockScreenOpenAd"));

        assertEquals(false, StubServer.DATA.get("lockScreenOpenAd"));
        assertFalse(LockScreenSdk.isLocked());
        assertFalse(new LockScreenPrefs().hasShownChargeScreen());
    }
}
