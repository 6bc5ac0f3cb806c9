package com.test.rommatch.util;

import android.os.Build;

/**
 * ROM checks of the permission guide.
 */
public class RomUtils2 {

    /**
     * Huawei and Honor phones run EMUI (or its successor, which keeps the same settings pages).
     */
    public static boolean isEmui() {
        return "huawei".equalsIgnoreCase(Build.MANUFACTURER) || "honor".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean isVivo() {
        return "vivo".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
