package com.obraren.vipgift.application;

import com.obraren.stubserver.StubServer;

import org.greenrobot.eventbus.EventBus;

import unnamed.AccountManager;
import unnamed.GroupingTestManager;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Map;

/**
 * The app's Application for the tests and the start command (robolectric.properties names it).
 * The server stand-in starts first, with its data as at first, so that the app's first requests
 * (the review status, the lock-screen priorities) reach it, as a phone's reach the server.
 * Robolectric creates an Application for every test in one JVM, while a phone creates one per
 * process: the default EventBus, which the Application installs once, the account cache and the
 * grouping test's groups of the last test's process are dropped first.
 */
public class TestVipGiftApp extends VipGiftApp {

    @Override
    public void onCreate() {
        try {
            StubServer.resetData();
            StubServer.start();
            Field defaultInstance = EventBus.class.getDeclaredField("defaultInstance");
            defaultInstance.setAccessible(true);
            defaultInstance.set(null, null);
            for (String name : new String[]{"groupInfoMap", "callbackMap"}) {
                Field field = GroupingTestManager.class.getDeclaredField(name);
                field.setAccessible(true);
                ((Map<?, ?>) field.get(null)).clear();
            }
            for (String name : new String[]{"isRequesting", "instance"}) {
                Field field = GroupingTestManager.class.getDeclaredField(name);
                field.setAccessible(true);
                field.set(null, name.equals("instance") ? null : false);
            }
        } catch (ReflectiveOperationException | IOException e) {
            throw new IllegalStateException(e);
        }
        AccountManager.onDestory();
        super.onCreate();
    }
}
