package com.obraren.base.utils;

/**
 * The app-wide debug switch; off unless set.
 */
public class DebugUtils {

    private static boolean debug;

    public static boolean isDebug() {
        return debug;
    }

    public static void setDebug(boolean isDebug) {
        debug = isDebug;
    }
}
