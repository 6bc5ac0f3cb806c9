package com.obraren.business.wifi;

import org.greenrobot.eventbus.EventBus;

import unnamed.TabLayoutEvent;

/**
 * Tells the main screen about the Wi-Fi flow's steps (reached as WiFiEventManager.Companion.getInstance()).
 */
public class WiFiEventManager {

    public static final Companion Companion = new Companion();

    private static final WiFiEventManager INSTANCE = new WiFiEventManager();

    public static final class Companion {

        private Companion() {
        }

        public WiFiEventManager getInstance() {
            return INSTANCE;
        }
    }

    /** The new-user ad dialog has closed: the main page's menu shows again (its mask is cleared). */
    public void mainAuthiAdDialogCloseEvent() {
        EventBus.getDefault().post(new TabLayoutEvent());
    }
}
