package com.quavafen.cleaner.util;

import android.content.Context;
import android.util.Log;

/**
 * Cleaner usage events (1 = CPU cool-down done); they are only logged.
 */
public class StatisticsUtil {

    public static void statisticsEvent(Context context, int event) {
        Log.d("StatisticsUtil", "event " + event);
    }
}
