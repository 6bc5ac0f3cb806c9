/**
 * Stand-in for the ad SDK's launch-intent helper (com.obraren.sceneadsdk): marks an intent that a
 * launch handler starts with the route back to the scene it came from and with its launch type.
 */
package com.obraren.sceneadsdk.adcore.core.launch;

import android.content.Intent;

import org.json.JSONObject;

public final class LaunchIntentInjector {

    private LaunchIntentInjector() {
    }

    public static void injectBackRouteIntoIntent(Intent intent, JSONObject param) {
        if (param != null) {
            intent.putExtra("backLaunchParams", param.optString("backLaunchParams"));
        }
    }

    public static void injectLaunchTypeToIntent(Intent intent, String type, String data) {
        intent.putExtra("launchType", type);
        intent.putExtra("launchData", data);
    }
}
