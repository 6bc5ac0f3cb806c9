/**
 * Stand-in for the ad SDK's launch-intent helper under its obfuscated name (com.obraren.sceneadsdk):
 * the same marks as LaunchIntentInjector.
 */
package com.obraren.sceneadsdk.adcore.core.launch;

import android.content.Intent;

import org.json.JSONObject;

public final class u6c7 {

    private u6c7() {
    }

    public static void injectBackRouteIntoIntent(Intent intent, JSONObject param) {
        LaunchIntentInjector.injectBackRouteIntoIntent(intent, param);
    }

    public static void injectLaunchTypeToIntent(Intent intent, String type, String data) {
        LaunchIntentInjector.injectLaunchTypeToIntent(intent, type, data);
    }
}
