package com.obraren.content;

import android.util.Log;

/**
 * Stand-in for the content SDK's log: a developer error goes to the Android log.
 */
public final class ContentLog {

    private static final String TAG = "ContentSdk";

    private ContentLog() {
    }

    public static void developE(Throwable t) {
        Log.e(TAG, "developE", t);
    }
}
