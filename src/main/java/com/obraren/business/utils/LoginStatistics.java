package com.obraren.business.utils;

import com.obraren.business.net.ApiUrlHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONObject;

/**
 * The analytics user: collection starts after consent, the device is the anonymous id, a logged-in
 * user is identified by the account's id; events go out with these.
 */
public class LoginStatistics {

    public static void enableDataCollect() {
        SensorsDataAPI.sharedInstance().enableDataCollect();
    }

    public static void initIdentify() {
        SensorsDataAPI.sharedInstance().identify(ApiUrlHelper.getPhoneId(AppHelper.getApplicationContext()));
    }

    public static void statiscisLoginEvent(String userId) {
        SensorsDataAPI.sharedInstance().login(userId);
    }

    public static void statiscisLoginOutEvent() {
        SensorsDataAPI.sharedInstance().logout();
    }

    public static void track(String eventName, JSONObject properties) {
        SensorsDataAPI.sharedInstance().track(eventName, properties);
    }
}
