package com.obraren.business.utils;

import android.content.Context;
import android.location.LocationManager;

/**
 * The device's location service.
 */
public class LocationServiceUtils {

    /** Whether GPS or network location is switched on. */
    public static boolean isOpenLocationService() {
        LocationManager manager = (LocationManager) AppHelper.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        return manager != null && (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }
}
