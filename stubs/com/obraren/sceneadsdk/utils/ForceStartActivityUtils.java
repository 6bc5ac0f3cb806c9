/**
 * Stand-in for the ad SDK's background activity starter (com.obraren.sceneadsdk): starts the
 * activity in a new task at once, when the screen next turns on, or after a short delay.
 */
package com.obraren.sceneadsdk.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

public final class ForceStartActivityUtils {

    private static final long DELAY_MILLIS = 1000;

    private ForceStartActivityUtils() {
    }

    public static void backstageStart(Context context, Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void backstageStartByScreenOn(Context context, Intent intent) {
        final Context app = context.getApplicationContext();
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent i) {
                app.unregisterReceiver(this);
                backstageStart(app, intent);
            }
        }, new IntentFilter(Intent.ACTION_SCREEN_ON));
    }

    public static void backstageStartDelayed(Context context, Intent intent) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> backstageStart(context, intent), DELAY_MILLIS);
    }
}
