package com.sensorsdata.analytics.android.sdk;

import android.util.Log;

import org.json.JSONObject;

/** Stand-in for the Sensors analytics SDK's event API: records nothing, it logs each event. */
public class SensorsDataAPI {
    private static final String TAG = "SensorsDataAPI";
    private static final SensorsDataAPI INSTANCE = new SensorsDataAPI();

    public static SensorsDataAPI sharedInstance() {
        return INSTANCE;
    }

    public void track(String eventName, JSONObject properties) {
        Log.d(TAG, "track " + eventName + " " + properties);
    }

    public void enableDataCollect() {
        Log.d(TAG, "enableDataCollect");
    }

    public void identify(String distinctId) {
        Log.d(TAG, "identify " + distinctId);
    }

    public void login(String loginId) {
        Log.d(TAG, "login " + loginId);
    }

    public void profileSet(String property, Object value) {
        Log.d(TAG, "profileSet " + property + " " + value);
    }

    public void logout() {
        Log.d(TAG, "logout");
    }
}
