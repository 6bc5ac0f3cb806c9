package com.obraren.business.statistics;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

/**
 * User properties for the analytics profile.
 */
public class StatisticsHelper {

    public static void updateUserGenderProperties(String gender) {
        SensorsDataAPI.sharedInstance().profileSet("gender", gender);
    }

    public static void updateUserIsSetWallpaper(boolean isSet) {
        SensorsDataAPI.sharedInstance().profileSet("is_set_wallpaper", isSet);
    }
}
