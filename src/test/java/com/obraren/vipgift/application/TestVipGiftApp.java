package com.obraren.vipgift.application;

import org.greenrobot.eventbus.EventBus;

import unnamed.AccountManager;

import java.lang.reflect.Field;

/**
 * The app's Application for the tests (robolectric.properties names it). Robolectric creates an
 * Application for every test in one JVM, while a phone creates one per process: the default
 * EventBus, which the Application installs once, and the account cache of the last test's
 * process are dropped first.
 */
public class TestVipGiftApp extends VipGiftApp {

    @Override
    public void onCreate() {
        try {
            Field defaultInstance = EventBus.class.getDeclaredField("defaultInstance");
            defaultInstance.setAccessible(true);
            defaultInstance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        AccountManager.onDestory();
        super.onCreate();
    }
}
