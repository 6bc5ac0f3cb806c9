package com.quavafen.cleaner.util;

import android.app.Activity;

import unnamed.StatusBarHelper;

public class StatusBarUtil {

    /**
     * Status bar in the given colour with dark icons (for a light page).
     */
    public static void setStatusBarLightMode(Activity activity, int color) {
        activity.getWindow().setStatusBarColor(color);
        StatusBarHelper.enableLightStatusBar(activity);
    }
}
