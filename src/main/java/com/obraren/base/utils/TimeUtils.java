package com.obraren.base.utils;

public class TimeUtils {

    private static final long DAY_MILLIS = 24 * 60 * 60 * 1000L;

    /**
     * True once 24 hours or more have passed since the given time.
     */
    public static boolean checkOut24Hours(long startMillis) {
        return System.currentTimeMillis() - startMillis >= DAY_MILLIS;
    }
}
