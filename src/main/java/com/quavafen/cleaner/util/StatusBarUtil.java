package com.quavafen.cleaner.util;

import android.app.Activity;
import android.view.View;
import android.view.Window;

public class StatusBarUtil {

    /**
     * Status bar in the given colour with dark icons (for a light page).
     */
    public static void setStatusBarLightMode(Activity activity, int color) {
        Window window = activity.getWindow();
        window.setStatusBarColor(color);
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
