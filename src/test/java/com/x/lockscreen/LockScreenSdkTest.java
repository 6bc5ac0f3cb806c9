package com.x.lockscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;

import com.obraren.business.net.ApiUrlHelper;
import com.obraren.sceneadsdk.base.net.NetUrlUtils;
import com.obraren.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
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
    public void screenOffWhileChargingOpensTheLockScreen() {
        LockScreenSdk.setAutoShow(true);
        LockScreenTestSupport.battery(app, BatteryManager.BATTERY_STATUS_CHARGING, 57);

        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(LockScreenActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(LockScreenSdk.isVisible());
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
    public void requestConfigReplacesThePolicyConfig() throws Exception {
        LockScreenController policy = LockScreenModule.getPolicy();
        assertFalse(policy.isEnabled2());

        LockScreenSdk.requestConfig(NetUrlUtils.getUrl(ApiUrlHelper.getHost(false), "commerce_content_service",
                "/api/content/config/sdkConfig"));
        TestSupport.await(() -> policy.getConfig() != null);

        assertTrue(policy.isEnabled2());
        assertEquals(60_000, policy.getState());
        assertEquals(30_000, policy.getStartTime());
        assertEquals(5, policy.getConfig().getMaxDisplayTimesDaily());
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
