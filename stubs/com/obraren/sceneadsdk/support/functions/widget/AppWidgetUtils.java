/**
 * Stand-in for the ad SDK's widget helper: asks the launcher to pin the given app widget.
 */
package com.obraren.sceneadsdk.support.functions.widget;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;

public class AppWidgetUtils {

    public static boolean addAppWidgetShortCuts(Context context, Class<?> providerClass) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return false;
        }
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        if (manager == null || !manager.isRequestPinAppWidgetSupported()) {
            return false;
        }
        return manager.requestPinAppWidget(new ComponentName(context, providerClass), null, null);
    }
}
