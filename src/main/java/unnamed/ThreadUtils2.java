/*
 * Runs Runnables either on the Android main thread or on one shared background HandlerThread, each
 * reached through a static Handler that is created on first use. All callers share these two
 * queues. The remove methods only cancel pending posts and do not create a handler. The instance
 * field and instance callbacks touch none of this state.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

/**
 * 说明: 线程管理 <br>
 */
public class ThreadUtils2 {
    //主线程handler
    private static Handler mainHandler;
    //全局工作线程
    private static HandlerThread globalThread;
    private static Handler globalHandler;
    public long reserved;

    //ui线程
    public static void runInUIThread(Runnable runnable, boolean checkThread) {
        if (runnable == null) return;
        if (mainHandler == null) {
            synchronized (ThreadUtils2.class) {
                if (mainHandler == null) {
                    mainHandler = new Handler(Looper.getMainLooper());
                }
            }
        }
        // With checkThread true, the runnable is posted even from the main thread, so it runs
        // after the current message. Only false runs it inline there. The one-argument overload
        // passes true.
        if (Looper.myLooper() == Looper.getMainLooper() && !checkThread) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    //ui线程
    public static void runInUIThread(Runnable runnable) {
        runInUIThread(runnable, true);
    }

    //ui线程延时执行
    public static void runInUIThreadDelayed(Runnable runnable, long delayed) {
        if (runnable == null) return;
        ensureMainHandler();
        // The delay is in milliseconds, counted by the Handler from the moment this call posts the
        // runnable.
        mainHandler.postDelayed(runnable, delayed);
    }

    //确保handler存在
    private static synchronized void ensureMainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
    }

    //全局子线程
    public static void runInGlobalWorkThread(Runnable runnable) {
        if (runnable == null) return;
        ensureGlobalThread();
        // Called from the global thread itself, the runnable runs at once instead of queueing
        // behind earlier posts. The delayed variant always posts.
        if (Looper.myLooper() == globalHandler.getLooper()) {
            runnable.run();
        } else {
            globalHandler.post(runnable);
        }
    }

    //全局线程延时执行
    public static void runInGlobalWorkThreadDelay(Runnable runnable, long delayMillis) {
        if (runnable == null) return;
        ensureGlobalThread();
        globalHandler.postDelayed(runnable, delayMillis);
    }

    //初始化全局线程
    private static void ensureGlobalThread() {
        if (globalHandler == null) {
            synchronized (ThreadUtils2.class) {
                if (globalHandler == null) {
                    globalThread = new HandlerThread("com.fafa.sceneadsdk.thread.ThreadUtils");
                    // The thread must be started before getLooper, which waits until the thread's
                    // Looper is ready, so globalHandler is bound to a live queue.
                    globalThread.start();
                    globalHandler = new Handler(globalThread.getLooper());
                }
            }
        }
    }

    //将Runnable从全局线程队列移除
    public static void removeFromGlobalWorkThread(Runnable runnable) {
        // If the global thread has not been created yet, its handler is null and there is nothing
        // to remove.
        if (runnable != null && globalHandler != null) {
            globalHandler.removeCallbacks(runnable);
        }
    }

    //将Runnable从UI线程队列移除
    public static void removeFromUiThread(Runnable runnable) {
        if (runnable != null && mainHandler != null) {
            mainHandler.removeCallbacks(runnable);
        }
    }

    /**
     * These instance callbacks have empty bodies and do not use the static handlers.
     */
    public void onEventTag(String value) {}

    public void onEventLabel(String value) {}

    public void onEventMessage(String value) {}

    public void onEventText(String value) {}

    public void onEventValue(String value) {}

    public void onEventName(String value) {}

    public void onEventKey(String value) {}

    public void test03(String value) {}

    public void onEventNote(String value) {}

    public void onEventInput(String value) {}

    public void onEventData(String value) {}
}
