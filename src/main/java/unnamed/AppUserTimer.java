/*
 * Tracks how long the app has been in use and keeps the total in default shared preferences. While
 * the timer runs, a handler on its own background thread runs this object every 60 seconds to
 * credit a full minute and open a new interval. Stopping credits the partial interval and cancels
 * the pending tick. startTime is 0 whenever no interval is open, and both getAppUserTime and run
 * check for that.
 */
package unnamed;

import android.os.HandlerThread;
import android.os.Looper;
import android.os.SystemClock;

import com.obraren.business.utils.AppHelper;
import com.obraren.business.utils.PreferenceHelper;

/**
 * 应用使用时间统计
 */
public class AppUserTimer implements Runnable, TimerControl {

    private static final String RECORD_KEY = "APP_USER_TIME_RECORD";
    private long startTime;
    private TimerHandler handler;

    /**
     * In-memory copy of the stored total, loaded once in the constructor; addAppTime adds to it
     * and writes it back.
     */
    private long accumulatedTime ;

    private static final int TICK_INTERVAL_MS = 60000;

    public static class TimerHandler extends android.os.Handler{

        public TimerHandler(Looper looper){
            super(looper);
        }

    }

    private AppUserTimer(){
        accumulatedTime = PreferenceHelper.getDefaultSharedPreference(AppHelper.getApplicationContext()).getLong(RECORD_KEY, 0);
        
        HandlerThread handlerThread = new HandlerThread("app-user-timer");
        handlerThread.start();
        this.handler = new TimerHandler(handlerThread.getLooper());
    }

    private static class InstanceHolder{
        private static final AppUserTimer INSTANCE = new AppUserTimer();
    }

    public static AppUserTimer getInstance(){
        return InstanceHolder.INSTANCE;
    }


    public long getAppUserTime() {
        // Adds the still-uncredited part of the open interval to the stored total; e.g. a stored
        // 120000 with an interval opened 15000 ms ago gives 135000.
        long nowAccumulationTime = startTime != 0 ? SystemClock.uptimeMillis() - startTime : 0;
        return PreferenceHelper.getDefaultSharedPreference(AppHelper.getApplicationContext()).getLong(RECORD_KEY, 0) + nowAccumulationTime;
    }

    @Override
    public void startTimer(){
        resumeTimer();
    }

    @Override
    public synchronized void resumeTimer(){
        startTime = SystemClock.uptimeMillis();
        handler.postDelayed(this, TICK_INTERVAL_MS);
    }

    @Override
    public void pauseTimer() {
        stopTimer();
    }

    @Override
    public synchronized void stopTimer(){
        if (startTime != 0){
            long time = SystemClock.uptimeMillis() - startTime;
            startTime = 0;
            // The interval not yet credited is added here. A pending run() does nothing once
            // startTime is 0, so no time is counted twice.
            addAppTime(time);
        }
        handler.removeCallbacks(this);
    }

    @Override
    public synchronized void run(){
        if (startTime == 0) {
            return;
        }
        // Credits exactly TICK_INTERVAL_MS and opens a new interval, so a stop 25 s into the next
        // tick adds only those 25000 ms.
        startTime = 0;
        addAppTime(TICK_INTERVAL_MS);
        resumeTimer();
    }

    private void addAppTime(long time){
        PreferenceHelper preference = PreferenceHelper.getDefaultSharedPreference(AppHelper.getApplicationContext());
        accumulatedTime += time;
        preference.putLong(RECORD_KEY, accumulatedTime);
        preference.commitImmediate();
    }

    @Override
    public void test03(String s) {
    }

}
