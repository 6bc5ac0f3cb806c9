package com.obraren.main.ad;

import android.content.Context;

import unnamed.AppContext;

/**
 * Starts the content SDK behind the video and news tabs, once: its widgets read the app context
 * from AppContext.
 */
public class DPSdkManager {

    private static final DPSdkManager INSTANCE = new DPSdkManager();

    private boolean initialized;

    public static DPSdkManager getInstance() {
        return INSTANCE;
    }

    public synchronized void initDPSDK(Context context) {
        if (initialized) {
            return;
        }
        AppContext.setContext(context.getApplicationContext());
        initialized = true;
    }
}
