/*
 * Holds the process-wide debug switch and reports whether the API host chosen for that switch
 * points at a test server.
 */
package com.quavafen.base.test;

import com.obraren.business.net.ApiUrlHelper;

public class TestDebugMode {

    private static boolean sCanDebug = false;

    public static boolean isDebug() {
        return TestDebugMode.sCanDebug;
    }

    public static void setDebug(boolean debug) {
        TestDebugMode.sCanDebug = debug;
    }

    public static boolean isTestHost() {
        return ApiUrlHelper.getHost(sCanDebug).contains("test");
    }
}
