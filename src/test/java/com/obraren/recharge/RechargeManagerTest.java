package com.obraren.recharge;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

// A plain application: these pages and helpers need none of the app's start chain.
@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class RechargeManagerTest {

    private long now;
    private final Application app = RuntimeEnvironment.getApplication();

    private void send(Intent intent, long at) {
        now = at;
        app.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent batteryChanged(int status, int level, int scale) {
        return new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_STATUS, status)
                .putExtra(BatteryManager.EXTRA_LEVEL, level)
                .putExtra(BatteryManager.EXTRA_SCALE, scale);
    }

    @Test
    public void chargingTimeAddsUpOnlyWhilePluggedIn() {
        RechargeManager manager = RechargeManager.getInstance();
        manager.registerReceiver(app, () -> now, false);
        List<RechargeManager.BatteryStateLevel> states = new ArrayList<>();
        manager.addBatteryStateListener(states::add);

        send(new Intent(Intent.ACTION_POWER_CONNECTED), 10_000);
        send(batteryChanged(BatteryManager.BATTERY_STATUS_CHARGING, 57, 200), 70_000);
        assertEquals(60_000, manager.getBatteryTime());
        RechargeManager.BatteryStateLevel last = states.get(states.size() - 1);
        assertEquals(RechargeManager.STATE_CHARGING, last.status);
        assertEquals("28%", last.levelPercent);

        // A full battery on power still counts.
        send(batteryChanged(BatteryManager.BATTERY_STATUS_FULL, 200, 200), 80_000);
        assertEquals(70_000, manager.getBatteryTime());

        send(new Intent(Intent.ACTION_POWER_DISCONNECTED), 90_000);
        send(batteryChanged(BatteryManager.BATTERY_STATUS_DISCHARGING, 190, 200), 500_000);
        assertEquals(70_000, manager.getBatteryTime());
        assertEquals(RechargeManager.STATE_CHANGED, states.get(states.size() - 1).status);

        // Plugged in again: counting restarts from the plug-in, not from the last stop.
        send(new Intent(Intent.ACTION_POWER_CONNECTED), 600_000);
        send(batteryChanged(BatteryManager.BATTERY_STATUS_CHARGING, 191, 200), 605_000);
        assertEquals(75_000, manager.getBatteryTime());

        manager.resetBatteryTime();
        assertEquals(0, manager.getBatteryTime());
        manager.unRegisterReceiver(app);
    }
}
