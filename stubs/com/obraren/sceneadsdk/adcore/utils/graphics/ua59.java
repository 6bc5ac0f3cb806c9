package com.obraren.sceneadsdk.adcore.utils.graphics;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.obraren.business.utils.DeviceUtils;

/**
 * Stand-in for the ad SDK's status-bar helper: gives a placeholder view the height of the system
 * status bar.
 */
public class ua59 {

    public static void setFadeStatusBarHeight(Context context, View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null) {
            params.height = DeviceUtils.getStatusBarHeight(context);
            view.setLayoutParams(params);
        }
    }
}
