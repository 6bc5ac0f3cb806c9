package com.obraren.sceneadsdk.statistics;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

/** Stand-in for the ad SDK's statistics uploader: records nothing, it logs each event. */
public class StatisticsManager {

    private static final StatisticsManager INSTANCE = new StatisticsManager();

    public static StatisticsManager getIns(Context context) {
        return INSTANCE;
    }

    public void doStatistics(String event, JSONObject properties) {
        Log.d("StatisticsManager", event + " " + properties);
    }
}
