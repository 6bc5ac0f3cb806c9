package com.sensorsdata.analytics.android.sdk.autotrack.aop;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

/** Stand-in for the Sensors analytics SDK's fragment tracker: records nothing, it logs each hook. */
public class FragmentTrackHelper {
    private static final String TAG = "FragmentTrackHelper";

    public static void onFragmentViewCreated(Object fragment, View view, Bundle savedInstanceState) {
        Log.d(TAG, "onFragmentViewCreated " + fragment);
    }

    public static void trackFragmentResume(Object fragment) {
        Log.d(TAG, "trackFragmentResume " + fragment);
    }

    public static void trackFragmentPause(Object fragment) {
        Log.d(TAG, "trackFragmentPause " + fragment);
    }

    public static void trackFragmentSetUserVisibleHint(Object fragment, boolean isVisibleToUser) {
        Log.d(TAG, "trackFragmentSetUserVisibleHint " + fragment + " " + isVisibleToUser);
    }

    public static void trackOnHiddenChanged(Object fragment, boolean hidden) {
        Log.d(TAG, "trackOnHiddenChanged " + fragment + " " + hidden);
    }
}
