package com.quavafen.cleaner.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Message;

import com.quavafen.cleaner.CleanerTestSupport;
import com.quavafen.cleaner.model.AppCleanInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowUsageStatsManager;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class AppManagerTest {

    private Application app;
    private final CleanerTestSupport.Recorder recorder = new CleanerTestSupport.Recorder();

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        PackageInfo info = CleanerTestSupport.fakePackage("com.example.alpha", "Alpha", 0);
        info.versionName = "1.0";
        CleanerTestSupport.install(info);
    }

    @After
    public void tearDown() {
        AppManager.release();
    }

    /** Takes the message off, so that the next wait for its kind finds a later one. */
    private Message await(int what) throws InterruptedException {
        Message msg = recorder.await(what);
        recorder.received.remove(msg);
        return msg;
    }

    @SuppressWarnings("unchecked")
    private AppCleanInfo load(AppManager manager) throws InterruptedException {
        manager.loadInstallApp(true);
        for (AppCleanInfo info : (ArrayList<AppCleanInfo>) await(20101).obj) {
            if ("com.example.alpha".equals(info.getPackageName())) {
                return info;
            }
        }
        return null;
    }

    @Test
    public void whiteListIsKeptInTheAppTable() throws InterruptedException {
        AppManager manager = AppManager.getInstance(app);
        manager.addCallBackHandler(recorder);
        AppCleanInfo alpha = load(manager);
        assertNotNull(alpha);
        assertEquals("Alpha", alpha.getAppName());
        assertTrue(alpha.getId() > 0);

        ArrayList<AppCleanInfo> apps = new ArrayList<>();
        apps.add(alpha);
        manager.setAppsInWhiteList(apps, true);
        await(20301);

        // a new manager reads the state back from the database
        AppManager.release();
        manager = AppManager.getInstance(app);
        manager.addCallBackHandler(recorder);
        assertTrue(load(manager).isInWhiteList());
    }

    @Test
    public void anUpdateKeepsTheAppOnTheWhiteList() throws InterruptedException {
        AppManager manager = AppManager.getInstance(app);
        manager.addCallBackHandler(recorder);
        ArrayList<AppCleanInfo> apps = new ArrayList<>();
        apps.add(load(manager));
        manager.setAppsInWhiteList(apps, true);
        await(20301);

        // An update sends removed and added, both marked as replacing, then replaced.
        for (String action : new String[]{Intent.ACTION_PACKAGE_REMOVED, Intent.ACTION_PACKAGE_ADDED,
                Intent.ACTION_PACKAGE_REPLACED}) {
            manager.handleAppBroadcast(new Intent(action, Uri.parse("package:com.example.alpha"))
                    .putExtra(Intent.EXTRA_REPLACING, true));
        }
        await(20202);

        AppManager.release();
        manager = AppManager.getInstance(app);
        manager.addCallBackHandler(recorder);
        assertTrue(load(manager).isInWhiteList());
    }

    @Test
    public void lastTimeUsedComesFromTheLastUse() throws InterruptedException {
        long lastUsed = System.currentTimeMillis() - 60_000;
        UsageStats stats = ShadowUsageStatsManager.UsageStatsBuilder.newBuilder()
                .setPackageName("com.example.alpha")
                .setFirstTimeStamp(lastUsed - 3_600_000)
                .setLastTimeStamp(System.currentTimeMillis())
                .setLastTimeUsed(lastUsed)
                .build();
        UsageStatsManager usm = (UsageStatsManager) app.getSystemService(Context.USAGE_STATS_SERVICE);
        shadowOf(usm).addUsageStats(UsageStatsManager.INTERVAL_MONTHLY, stats);

        AppManager manager = AppManager.getInstance(app);
        manager.addCallBackHandler(recorder);
        manager.loadInstallApp();
        ArrayList<AppCleanInfo> apps = (ArrayList<AppCleanInfo>) await(20101).obj;
        for (AppCleanInfo info : apps) {
            if ("com.example.alpha".equals(info.getPackageName())) {
                assertEquals(lastUsed, info.getLastTimeUsed());
                return;
            }
        }
        throw new AssertionError("alpha not loaded");
    }
}
