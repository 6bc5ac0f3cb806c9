package com.x.lockscreen;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.os.BatteryManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LockScreenSettingsTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        app = LockScreenTestSupport.start();
    }

    @Test
    public void batteryLevelsFallIntoThreeStages() {
        LockScreenController policy = LockScreenModule.getPolicy();
        int[][] levelToStage = {{79, 0}, {80, 1}, {99, 1}, {100, 2}};
        for (int[] pair : levelToStage) {
            LockScreenTestSupport.battery(app, BatteryManager.BATTERY_STATUS_CHARGING, pair[0]);
            assertEquals(pair[0], policy.getLimit());
            assertEquals(pair[0] / 100f, policy.getScale(), 0.0001f);
            assertEquals("level " + pair[0], pair[1], policy.getLevel());
        }
    }

    @Test
    public void lockTimesCountOnlyForToday() {
        LockScreenPrefs prefs = new LockScreenPrefs();
        prefs.setLockTimes(3);
        assertEquals(3, prefs.getLockTimes());

        app.getSharedPreferences("scenesdkother", Context.MODE_PRIVATE).edit()
                .putString("key_lock_times", "2000-01-01#5").commit();
        assertEquals(0, prefs.getLockTimes());
    }
}
