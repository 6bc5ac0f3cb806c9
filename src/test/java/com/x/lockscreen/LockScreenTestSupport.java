package com.x.lockscreen;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;

import com.obraren.stubserver.StubServer;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import unnamed.LaunchApplication;
import unnamed.TestSupport;

/** Starts the module afresh for each test: statics of the module survive between tests. */
final class LockScreenTestSupport {

    private LockScreenTestSupport() {
    }

    /**
     * Starts the module through the app's launch hook (the ad SDK's start, then the content
     * container), once the answers to the Application's own start have landed, and waits for the
     * server's config.
     */
    static Application start() throws Exception {
        TestSupport.await(() -> Thread.getAllStackTraces().keySet().stream().noneMatch(t -> "NetRequest".equals(t.getName())));
        shadowOf(Looper.getMainLooper()).idle();
        for (String name : new String[] {"store", "policy", "screenReceiver"}) {
            Field field = LockScreenModule.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
        StubServer.start();
        Application app = RuntimeEnvironment.getApplication();
        new LaunchApplication().initSceneAdSdk(app, true);
        TestSupport.await(() -> LockScreenModule.getPolicy().getConfig() != null);
        return app;
    }

    static void battery(Application app, int status, int level) {
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_STATUS, status)
                .putExtra(BatteryManager.EXTRA_LEVEL, level)
                .putExtra(BatteryManager.EXTRA_SCALE, 100));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
