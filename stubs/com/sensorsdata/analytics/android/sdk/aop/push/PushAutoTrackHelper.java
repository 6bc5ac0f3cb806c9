package com.sensorsdata.analytics.android.sdk.aop.push;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * Stand-in for the Sensors analytics SDK's push tracker: records nothing, it logs each push hook
 * it is handed.
 */
public class PushAutoTrackHelper {
    private static final String TAG = "PushAutoTrackHelper";

    public static void onNewIntent(Activity activity, Intent intent) {
        Log.d(TAG, "onNewIntent " + activity.getClass().getName() + " " + intent);
    }

    public static void onServiceStartCommand(Object service, Intent intent, int flags, int startId) {
        Log.d(TAG, "onServiceStartCommand " + service.getClass().getName() + " " + intent);
    }

    public static void onBroadcastReceiver(Object receiver, Context context, Intent intent) {
        Log.d(TAG, "onBroadcastReceiver " + receiver.getClass().getName() + " " + intent);
    }

    public static void hookIntentGetActivity(Context context, int requestCode, Intent intent, int flags) {
        Log.d(TAG, "hookIntentGetActivity " + intent);
    }

    public static void hookIntentGetService(Context context, int requestCode, Intent intent, int flags) {
        Log.d(TAG, "hookIntentGetService " + intent);
    }

    public static void hookIntentGetBroadcast(Context context, int requestCode, Intent intent, int flags) {
        Log.d(TAG, "hookIntentGetBroadcast " + intent);
    }

    public static void hookPendingIntentGetActivity(PendingIntent pendingIntent, Context context, int requestCode, Intent intent, int flags) {
        Log.d(TAG, "hookPendingIntentGetActivity " + intent);
    }

    public static void hookPendingIntentGetService(PendingIntent pendingIntent, Context context, int requestCode, Intent intent, int flags) {
        Log.d(TAG, "hookPendingIntentGetService " + intent);
    }

    public static void hookPendingIntentGetBroadcast(PendingIntent pendingIntent, Context context, int requestCode, Intent intent, int flags) {
        Log.d(TAG, "hookPendingIntentGetBroadcast " + intent);
    }

    public static void onNotify(android.app.NotificationManager manager, String tag, int id, android.app.Notification notification) {
        Log.d(TAG, "onNotify " + tag + " " + id);
    }

    public static void onNotify(android.app.NotificationManager manager, int id, android.app.Notification notification) {
        Log.d(TAG, "onNotify " + id);
    }
}
