/**
 * Stand-in for the ad SDK's support service (com.obraren.sceneadsdk): the SDK module that opens
 * the withdraw page and the general dialog of a launch; found through ServiceLocator.
 */
package com.obraren.sceneadsdk.base.services;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.obraren.sceneadsdk.base.common.ad.SceneAdPath;

public interface ISupportService {

    void launchWithdrawActivity(Context context);

    void LaunchGeneralDialog(Context context, int version, String config, SceneAdPath sceneAdPath);

    /** The SDK's sign-in welfare page; this stand-in module has none, so it only logs the request. */
    default void openSignFuliActivity(Context context, Intent intent) {
        Log.i("ISupportService", "sign page from " + intent.getStringExtra("start_from"));
    }
}
