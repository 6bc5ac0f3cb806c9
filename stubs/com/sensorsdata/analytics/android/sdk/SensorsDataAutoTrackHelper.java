package com.sensorsdata.analytics.android.sdk;

import android.util.Log;
import android.view.View;

/** Stand-in for the Sensors analytics SDK's click tracker: records nothing, it logs each click. */
public class SensorsDataAutoTrackHelper {
    private static final String TAG = "SensorsDataAutoTrack";

    public static void trackViewOnClick(View view) {
        Log.d(TAG, "trackViewOnClick " + view);
    }

    public static void trackDialog(android.content.DialogInterface dialog, int which) {
        Log.d(TAG, "trackDialog " + which);
    }

    public static void loadUrl2(android.webkit.WebView webView, String url) {
        Log.d(TAG, "loadUrl " + url);
    }
}
