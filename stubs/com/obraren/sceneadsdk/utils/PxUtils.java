package com.obraren.sceneadsdk.utils;

/**
 * Stand-in for the ad SDK's pixel helper as imported from its utils package: the same dp to
 * pixels as adcore.utils.graphics.PxUtils.
 */
public class PxUtils {

    public static int dip2px(float dp) {
        return com.obraren.sceneadsdk.adcore.utils.graphics.PxUtils.dip2px(dp);
    }
}
