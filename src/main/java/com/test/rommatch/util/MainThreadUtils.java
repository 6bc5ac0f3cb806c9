/*
 * Runs work on the main looper, either after a delay or, through runInIdle, after the delay and
 * then when the main queue next goes idle.
 */
package com.test.rommatch.util;

import android.os.Handler;
import android.os.Looper;

public class MainThreadUtils {
    private static Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void runInIdle(Runnable runnable) {
        runInIdle(runnable, 0);
    }

    public static void runInIdle(Runnable runnable, long delayTime) {
        // The delayed post runs on the main thread, so Looper.myQueue() in postToIdle is the main
        // queue.
        mainHandler.postDelayed(() -> postToIdle(runnable), delayTime);
    }

    private static void postToIdle(Runnable runnable) {
        // Returning false removes the idle handler, so the runnable runs once.
        Looper.myQueue().addIdleHandler(() -> {
            runRunnable(runnable);
            return false;
        });
    }

    private static boolean runRunnable(Runnable runnable) {
        runnable.run();
        return false;
    }

    public static void runInMainTheard(Runnable runnable) {
        runInMainTheard(runnable, 0);
    }

    public static void runInMainTheard(Runnable runnable, long delayTime) {
        mainHandler.postDelayed(runnable, delayTime);
    }

    /**
     * Cancels only direct posts of this runnable; runInIdle posts a wrapping lambda, so its work
     * is not cancelled here.
     */
    public static void removeCallbacks(Runnable runnable) {
        mainHandler.removeCallbacks(runnable);
    }
}
