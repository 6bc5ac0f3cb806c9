package com.x.lockscreen;

import android.util.Log;

final class LockScreenLog {

    private LockScreenLog() {
    }

    static void logDebug(String tag, String msg) {
        Log.d(tag, msg);
    }
}
