package com.obraren.business.utils;

import com.obraren.base.utils.DebugUtils;

/**
 * Whether logs go to logcat: only in debug builds.
 */
public class LogSwitch {

    public static boolean canLogcat() {
        return DebugUtils.isDebug();
    }
}
