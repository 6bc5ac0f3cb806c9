package com.obraren.business.utils;

/**
 * Trace logs of the ad (CPT) flows; written only when logging is on.
 */
public class TrackLog {

    private static final String CPT_TAG = "cpt";

    public static void cptLog(String msg) {
        LogUtils.i(CPT_TAG, msg);
    }
}
