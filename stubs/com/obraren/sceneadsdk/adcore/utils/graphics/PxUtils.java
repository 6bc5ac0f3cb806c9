package com.obraren.sceneadsdk.adcore.utils.graphics;

import com.blankj.utilcode.util.SizeUtils;

/** Stand-in for the ad SDK's pixel helper: dp to pixels with the screen's density. */
public class PxUtils {

    public static int dip2px(float dp) {
        return SizeUtils.dp2px(dp);
    }
}
