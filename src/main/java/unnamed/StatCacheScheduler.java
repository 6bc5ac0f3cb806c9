/*
 * Batches statistics events through a cache handler and schedules a delayed upload check on a
 * handler from the helper. Each recorded event is queued, checked against a batch size of 20 and
 * starts a 15-second timer unless one is already pending; the timer's run clears the flag and
 * requests a check, so a new timer can start only after the previous one has fired.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public final class StatCacheScheduler implements Runnable, StatisticsSink, StatTimer {
    
    public long counter;
    private final StatCacheHandler statCache;
    private Handler handler;

    private volatile boolean scheduled;
    /**
     * 15 seconds, i.e. 15,000 ms, between starting the timer and the delayed check.
     */
    private static final long FLUSH_DELAY_MILLIS = TimeUnit.SECONDS.toMillis(15);
    private static final int MAX_BATCH_SIZE = 20;

    
    public StatCacheScheduler(JsonRequestListener listener){
        statCache = new StatCacheHandler(listener, this);
        handler = StatHelper.createHandler("com.obraren.sceneAdSdk.thread.statCache.time");
        statCache.registerInvalidationHook();
        // The constructor also starts the timer, so a first delayed check runs 15 seconds after
        // creation.
        statCache.requestWaitUploadCheck(1);
        startTime(1);
    }

    @Override
    public void doStatistics(String event, JSONObject data) {
        statCache.enqueueStat(event, data);
        statCache.requestWaitUploadCheck(MAX_BATCH_SIZE);
        startTime(3);
    }

    @Override
    public void flush() {
        statCache.requestWaitUploadCheck();
    }

    @Override
    public void run() {
        // The flag is cleared before the check, so events arriving from now on can start a fresh
        // timer.
        scheduled = false;
        statCache.requestWaitUploadCheck();
    }

    /**
     * 计时线程启动：未在计时中时，延时后执行一次批量发送
     */
    @Override
    public void startTime(int timeType) {
        // The type number only appears in these log lines; it does not change the delay.
        StatHelper.developLog("触发计时 ----- "+timeType);
        if(scheduled){
            return;
        }
        scheduled = true;
        StatHelper.developLog("开始计时 ----- "+timeType);
        handler.postDelayed(this,FLUSH_DELAY_MILLIS);
    }

    public void updateCacheEvent(JSONObject eventData) {
        statCache.enqueueUploadSuccess(eventData);
    }

    public void onDestroy() {
        if(scheduled == false){
            return;
        }
        // A pending run is removed only when the flag shows one is scheduled.
        if(null != handler) {
            handler.removeCallbacks(this);
            handler = null;
        }
    }

    public void onCacheOpen(String arg) {
    }

    public void onCacheClose(String arg) {
    }

    public void onCacheHit(String arg) {
    }

    public void onCacheMiss(String arg) {
    }

    public void onCacheEvict(String arg) {
    }

    public void onCacheTrim(String arg) {
    }

    @Override
    public void test03(String tag) {
    }

    public void onCacheSync(String arg) {
    }

    public void onCacheSeal(String arg) {
    }

    public void onCacheLoad(String arg) {
    }

    public void onCacheSave(String arg) {
    }
}
