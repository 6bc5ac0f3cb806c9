/*
 * Polls AppLog for a device id on the main thread and reports success or failure to one callback.
 * fetchDid resets the retry counter, drops pending messages and posts message 60. onMessage then
 * checks the id and reposts itself every 50 ms until the id is non-empty or more than 20 retries
 * have run. The counter, callback and handler are shared instance state, so a new fetchDid call
 * replaces any earlier callback and restarts the count.
 */
package unnamed;

import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.bytedance.applog.AppLog;

public class AppLogDidFetcher implements WeakHandler.MessageCallback {
    /**
     * Number of checks made in the current fetch; fetchDid resets it to 0.
     */
    private int retryCount = 0;

    private WeakHandler handler = new WeakHandler(Looper.getMainLooper(), this);
    private DidCallback callback;

    private static volatile AppLogDidFetcher instance;

    private AppLogDidFetcher() {
    }

    public static AppLogDidFetcher getInstance() {
        if (instance == null) {
            synchronized (AppLogDidFetcher.class) {
                if (instance == null) {
                    instance = new AppLogDidFetcher();
                }
            }
        }
        return instance;
    }

    /**
     * 获取did，最大重试时间为 50ms * 20次 = 1s
     */
    public void fetchDid(DidCallback callback) {
        retryCount = 0;
        this.callback = callback;
        // Clearing pending messages stops an earlier fetch's poll loop from running alongside the
        // new one.
        handler.removeCallbacksAndMessages(null);
        handler.sendEmptyMessage(60);
    }

    @Override
    public void onMessage(Message msg) {

        if (msg.what == 60) {
            retryCount++;

            String did = AppLog.getDid();
            if (TextUtils.isEmpty(did)) {
                // Because the counter is incremented before this check, failure is reported on the
                // 21st empty read: one immediate check plus 20 checks spaced 50 ms apart, about 1
                // s in total.
                if (retryCount > 20) {
                    handler.removeCallbacksAndMessages(null);

                    // With no callback set, the result is dropped and nothing is logged.
                    if (callback != null) {
                        callback.onResult(false);
                        Logger.log("AppLogDidUtils", "get did false: " + retryCount);
                    }
                } else {
                    handler.sendEmptyMessageDelayed(60, 50);
                }
            } else {
                handler.removeCallbacksAndMessages(null);

                if (callback != null) {
                    callback.onResult(true);
                    Logger.log("AppLogDidUtils", "get did true: " + retryCount);
                }
            }

        }

    }

    public interface DidCallback {
        void onResult(boolean success);
    }
}
