package com.quavafen.cleaner.appmanager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.BatteryManager;
import android.os.Message;

import com.quavafen.cleaner.CleanerTestSupport;
import com.quavafen.cleaner.appmanager.data.BoostAppInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class BoostManagerTest {

    private Application app;
    private BoostManager manager;
    private final CleanerTestSupport.Recorder recorder = new CleanerTestSupport.Recorder();

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // the manager keeps the first application it is given; each test starts a new one
        CleanerTestSupport.clearInstance(BoostManager.class);
        manager = BoostManager.getInstance(app);
        manager.addCallBackHandler(recorder);
    }

    private ActivityManager.RunningAppProcessInfo process(String name, int pid, String... pkgs) {
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo(name, pid, pkgs);
        return info;
    }

    @Test
    public void temperatureComesFromTheBatterySensor() throws InterruptedException {
        Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED);
        battery.putExtra(BatteryManager.EXTRA_TEMPERATURE, 455);
        app.sendStickyBroadcast(battery);

        manager.getCPUTemperature();
        assertEquals(45.5, (Double) recorder.await(30301).obj, 0.001);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void runningAppsAreMergedPerPackageWithoutSystemAppsOrThisApp() throws InterruptedException {
        CleanerTestSupport.install("com.example.game", null, 0);
        CleanerTestSupport.install("com.android.settings", null, ApplicationInfo.FLAG_SYSTEM);
        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(am).setProcesses(Arrays.asList(
                process("com.example.game", 101, "com.example.game"),
                process("com.example.game:push", 102, "com.example.game"),
                process("com.android.settings", 103, "com.android.settings"),
                process(app.getPackageName(), 104, app.getPackageName())));

        manager.loadRunningAppInfos();
        ArrayList<BoostAppInfo> apps = (ArrayList<BoostAppInfo>) recorder.await(30102).obj;
        assertEquals(1, apps.size());
        assertEquals("com.example.game", apps.get(0).getPackageName());
        assertEquals(2, apps.get(0).getBoostProcessInfos().size());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void stoppingAppsReportsEachStepThenTheStoppedApps() throws InterruptedException {
        BoostAppInfo game = new BoostAppInfo("com.example.game");
        game.setMemorySize(3000);
        BoostAppInfo chat = new BoostAppInfo("com.example.chat");
        chat.setMemorySize(2000);
        ArrayList<BoostAppInfo> apps = new ArrayList<>(Arrays.asList(game, chat));

        manager.stopApp(apps, true);
        Message result = recorder.await(30200);
        assertEquals(apps, result.obj);
        assertEquals(1, result.arg1);
        long lastFreed = -1;
        for (Message msg : recorder.received) {
            if (msg.what == 30202) {
                lastFreed = (Long) msg.obj;
                assertEquals(2, msg.arg2);
            }
        }
        assertEquals(5000, lastFreed);
    }
}
