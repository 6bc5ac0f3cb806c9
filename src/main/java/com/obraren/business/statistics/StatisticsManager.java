package com.obraren.business.statistics;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds one analytics event: getDefault() starts empty properties, put adds them, track sends the
 * event with them.
 */
public class StatisticsManager {

    private final JSONObject properties = new JSONObject();

    public static StatisticsManager getDefault() {
        return new StatisticsManager();
    }

    public StatisticsManager put(String key, Object value) throws JSONException {
        properties.put(key, value);
        return this;
    }

    public void track(String eventName) {
        SensorsDataAPI.sharedInstance().track(eventName, properties);
    }
}
