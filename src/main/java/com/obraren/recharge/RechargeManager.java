/*
 * Tracks battery state through an app-wide singleton. registerReceiver seeds the last state from
 * the battery capacity, clears any charging start mark, registers a receiver for five battery and
 * power actions and starts a one-second poll. Each broadcast builds a BatteryStateLevel, updates
 * isCharging and the persisted charging record, notifies every listener and keeps the result as
 * lastLevelState. While isCharging is true, the poll adds elapsed time to the total stored through
 * RechargeCache, which getBatteryTime reads and resetBatteryTime zeroes. registerReceiver must run
 * first, since the cache methods use the context and time provider it stores.
 */
package com.obraren.recharge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.alibaba.fastjson.annotation.JSONField;
import com.blankj.utilcode.util.LogUtils;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class RechargeManager {

    private final static String TAG = "RechargeManagement";

    public interface BatteryStateListener {
        /**
         * status 取值见 STATE_* 常量
         */
        void onStateBattery(BatteryStateLevel stateLevelBean);
    }

    /**
     * Codes written to BatteryStateLevel.status; STATE_CHARGING is not mapped from any action and
     * is only set when a battery-changed broadcast reports charging or full.
     */
    public static final int STATE_CHANGED = 0;
    public static final int STATE_CHARGING = 1;
    public static final int STATE_LOW = 2;
    public static final int STATE_BATTERY_OKAY = 3;
    public static final int STATE_POWER_CONNECTED = 4;
    public static final int STATE_POWER_DISCONNECTED = 5;

    /**
     * IntentFilter 都是电量的 action
     */
    private final IntentFilter intentFilter = new IntentFilter();
    /**
     * 用来存储电量状态监听者
     */
    private final List<BatteryStateListener> listeners = new ArrayList<>();
    /**
     * Set by broadcasts; the poll reads it to decide whether to accumulate time, and
     * addBatteryStateListener reads it to pick the initial status.
     */
    private boolean isCharging;
    /**
     * Clock for every charging timestamp, supplied by the caller in registerReceiver.
     */
    private TimeProvider timeProvider;
    //最后一次电池的状态 电量比例
    private BatteryStateLevel lastLevelState;
    /**
     * 用来注册充电以及电量改变的广播
     */
    private final BroadcastReceiver batteryReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Hands the broadcast to the analytics SDK's tracking helper before any filtering.
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            if (intent == null) {
                return;
            }
            String action = intent.getAction();
            if (action == null) {
                return;
            }
            Bundle bundle = intent.getExtras();
            // Starts from the previous state, so broadcasts without level and scale extras (such
            // as power connected) keep the last known level; in that case the previous object
            // itself is modified and re-sent.
            BatteryStateLevel stateBean = lastLevelState;
            if (stateBean == null) {
                stateBean = new BatteryStateLevel();
            }
            if (bundle != null) {
                int level = bundle.getInt(BatteryManager.EXTRA_LEVEL, -1);
                int scale = bundle.getInt(BatteryManager.EXTRA_SCALE, -1);
                // Both extras default to -1, so a new object is built only when both are present;
                // for example level 119 and scale 200 give 119*100/200 = 59 with integer division,
                // shown as "59%".
                if (level != -1 && scale != -1) {
                    stateBean = new BatteryStateLevel();
                    int percent = level * 100 / scale;
                    stateBean.level = level;
                    stateBean.scale = scale;
                    stateBean.levelPercent = percent + "%";
                }
            }
            // Actions are first mapped to STATE_* codes; an unknown action gets -1, matches no
            // case below, leaves status unchanged and still notifies.
            int batteryState;
            switch (action) {
                case Intent.ACTION_BATTERY_CHANGED:
                    batteryState = STATE_CHANGED;
                    break;
                case Intent.ACTION_BATTERY_LOW:
                    batteryState = STATE_LOW;
                    break;
                case Intent.ACTION_BATTERY_OKAY:
                    batteryState = STATE_BATTERY_OKAY;
                    break;
                case Intent.ACTION_POWER_CONNECTED:
                    batteryState = STATE_POWER_CONNECTED;
                    break;
                case Intent.ACTION_POWER_DISCONNECTED:
                    batteryState = STATE_POWER_DISCONNECTED;
                    break;
                default:
                    batteryState = -1;
                    break;
            }
            switch (batteryState) {
                case STATE_CHANGED:
                    // Battery-changed is a sticky broadcast, delivered on registration and on each
                    // level change; a full battery counts as charging, so time keeps accumulating
                    // while it stays plugged in.
                    int batteryStatus = intent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN);
                    boolean batteryCharging = batteryStatus == BatteryManager.BATTERY_STATUS_CHARGING ||
                            batteryStatus == BatteryManager.BATTERY_STATUS_FULL;
                    if (batteryCharging) {
                        stateBean.status = STATE_CHARGING;
                        RechargeManager.this.isCharging = true;
                        accumulateChargingTime();
                    } else {
                        stateBean.status = STATE_CHANGED;
                        RechargeManager.this.isCharging = false;
                        markChargingStopped();
                    }
                    break;
                case STATE_LOW:
                    stateBean.status = STATE_LOW;
                    break;
                case STATE_BATTERY_OKAY:
                    stateBean.status = STATE_BATTERY_OKAY;
                    break;
                case STATE_POWER_CONNECTED:
                    stateBean.status = STATE_POWER_CONNECTED;
                    isCharging = true;
                    // Only records the start time; the elapsed time is added later by the poll or
                    // by a charging battery-changed broadcast.
                    markChargingStarted();
                    break;
                case STATE_POWER_DISCONNECTED:
                    stateBean.status = STATE_POWER_DISCONNECTED;
                    isCharging = false;
                    markChargingStopped();
                    break;
            }
            notifyListeners(stateBean);
            lastLevelState = stateBean;
        }
    };
    private Intent batteryIntent;
    private Context appContext;
    private boolean logEnabled;
    private Handler handler;

    private boolean readChargingState() {
        int batteryStatus = batteryIntent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        return batteryStatus == BatteryManager.BATTERY_STATUS_CHARGING ||
                batteryStatus == BatteryManager.BATTERY_STATUS_FULL;
    }

    /**
     * Calls listeners in registration order on the calling thread.
     */
    private void notifyListeners(BatteryStateLevel stateLevelBean) {
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onStateBattery(stateLevelBean);
        }
    }

    /**
     * Holder-class idiom: the instance is created on first call, and class initialization ensures
     * there is only one.
     */
    public static RechargeManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * 接通电源时记录开始充电的时间点
     */
    private void markChargingStarted() {
        RechargeCache cache = RechargeCache.loadFromPrefs(appContext);
        long now = timeProvider.currentTimeMillis();
        cache.lastChargingTime = now;
        RechargeCache.saveToPrefs(appContext, cache);
    }

    /**
     * Adds the time since the last mark to the total, then moves the mark to now; e.g. mark 10000
     * and now 13000 add 3000. A mark of -1 is first set to now, so that call adds 0. If the clock
     * moved backwards, a negative total is clamped to zero, but the delta is not.
     */
    private void accumulateChargingTime() {
        RechargeCache cache = RechargeCache.loadFromPrefs(appContext);
        long now = timeProvider.currentTimeMillis();
        if (cache.lastChargingTime == -1) {
            cache.lastChargingTime = now;
        }
        cache.chargingTime += now - cache.lastChargingTime;
        if (cache.chargingTime < 0) {
            cache.chargingTime = 0;
        }
        cache.lastChargingTime = now;
        RechargeCache.saveToPrefs(appContext, cache);

    }

    /**
     * Setting -1 makes the next accumulation start fresh rather than counting the time spent
     * unplugged.
     */
    private void markChargingStopped() {
        RechargeCache cacheFromPrefs = RechargeCache.loadFromPrefs(appContext);
        cacheFromPrefs.lastChargingTime = -1;
        RechargeCache.saveToPrefs(appContext, cacheFromPrefs);
    }

    /**
     * Sets the mark to now rather than -1, so an ongoing charge keeps counting from this moment.
     */
    public void resetBatteryTime() {
        RechargeCache cacheFromPrefs = RechargeCache.loadFromPrefs(appContext);
        cacheFromPrefs.chargingTime = 0;
        cacheFromPrefs.lastChargingTime = timeProvider.currentTimeMillis();
        RechargeCache.saveToPrefs(appContext, cacheFromPrefs);
    }

    /**
     * Total in the time provider's units, read from storage on each call.
     */
    public long getBatteryTime() {
        RechargeCache cacheFromPrefs = RechargeCache.loadFromPrefs(appContext);
        return cacheFromPrefs.chargingTime;
    }
    /**
     * 添加电量状态监听者，并立即用最后一次记录的电量
     * （在 onReceive 中赋值给 lastLevelState）回调一次
     */
    public void addBatteryStateListener(BatteryStateListener listener) {
        // Every registered listener receives this snapshot, not only the new one, and a listener
        // added twice is called twice. Status reflects only isCharging, as connected or
        // disconnected, not the last broadcast status.
        listeners.add(listener);
        BatteryStateLevel stateLevelBean = new BatteryStateLevel();
        if (lastLevelState != null) {
            stateLevelBean.level = lastLevelState.level;
            stateLevelBean.levelPercent = lastLevelState.levelPercent;
            stateLevelBean.scale = lastLevelState.scale;
        } else {
            if (logEnabled) {
                Toast.makeText(appContext, "lastStateLevelBean为空", Toast.LENGTH_SHORT)
                        .show();
            }
        }
        if (isCharging) {
            stateLevelBean.status = STATE_POWER_CONNECTED;
        } else {
            stateLevelBean.status = STATE_POWER_DISCONNECTED;
        }
        notifyListeners(stateLevelBean);
    }

    public void removeBatteryStateListener(BatteryStateListener listener) {
        listeners.remove(listener);
        // Removing the last listener cancels every pending handler task, including the poll, so
        // charging time stops accumulating until registerReceiver schedules it again.
        if (listeners.isEmpty()) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    private RechargeManager() {
        intentFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
        intentFilter.addAction(Intent.ACTION_BATTERY_LOW);
        intentFilter.addAction(Intent.ACTION_BATTERY_OKAY);
        intentFilter.addAction(Intent.ACTION_POWER_CONNECTED);
        intentFilter.addAction(Intent.ACTION_POWER_DISCONNECTED);
        // The handler binds to the looper of the thread that first calls getInstance, and every
        // poll tick runs on that thread.
        handler = new Handler(Looper.myLooper());
    }

    public void registerReceiver(Context context, TimeProvider provider, boolean enableLogger) {
        logEnabled = enableLogger;
        LogUtils.getConfig().setLogSwitch(enableLogger);
        lastLevelState = new BatteryStateLevel();
        int percent;
        // The capacity property is already a percentage, so the scale is set to 100.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            BatteryManager batteryManager = (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
            if (batteryManager != null) {
                percent = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
                lastLevelState.level = percent;
                lastLevelState.scale = 100;
                lastLevelState.levelPercent = percent + "%";
            }
        }
        timeProvider = provider;
        appContext = context.getApplicationContext();
        // Clears any start mark left from an earlier run; the sticky battery-changed broadcast
        // then sets a new mark if the device is charging.
        markChargingStopped();
        // The return value is the current sticky battery intent.
        batteryIntent = context.registerReceiver(batteryReceiver, intentFilter);
        schedulePoll();
    }

    private void schedulePoll() {
        // pollTick reschedules itself, so ticks repeat every second until the handler's callbacks
        // are removed.
        handler.postDelayed(this::pollTick, 1000);
    }

    private void pollTick() {
        // Each tick adds about 1000 to the total while charging, since the previous call moved the
        // mark forward.
        if (isCharging) {
            accumulateChargingTime();
        }
        schedulePoll();
    }

    private void reportLastState() {
        notifyListeners(lastLevelState);
    }

    private void scheduleReport() {
        handler.postDelayed(this::reportLastState, 30000);
    }


    /**
     * Stops broadcasts and all pending handler tasks; the persisted record, including any start
     * mark, is left as it is.
     */
    public void unRegisterReceiver(Context context) {
        context.unregisterReceiver(batteryReceiver);
        handler.removeCallbacksAndMessages(null);
    }


    private static class InstanceHolder {
        private static final RechargeManager INSTANCE = new RechargeManager();
    }

    /**
     * The defaults (status -1, level 1 of 100, "1%") remain until a reading or a status overwrites
     * them.
     */
    public static class BatteryStateLevel {

        @JSONField(name = "status")
        public int status = -1;

        @JSONField(name = "level")
        public int level = 1;

        @JSONField(name = "scale")
        public int scale = 100;

        @JSONField(name = "levelPercent")
        public String levelPercent = "1%";

        @Override
        public String toString() {
            return "StateLevelBean{" +
                    "status=" + status +
                    ", level=" + level +
                    ", scale=" + scale +
                    ", levelPercent='" + levelPercent + '\'' +
                    '}';
        }
    }

    /**
     * Timestamps from this source are subtracted to get durations, so its units are the units of
     * the stored total.
     */
    public interface TimeProvider {
        long currentTimeMillis();
    }
}
