package com.obraren.main.newuser;

import android.app.Activity;
import android.content.Context;

import com.obraren.business.service.SensorTrackHelper;
import com.obraren.business.utils.AppHelper;
import com.obraren.business.utils.LogUtils;
import com.obraren.business.utils.MmkvManager;
import com.obraren.main.newuser.os.NewUserProcessFreeWiFiActivity;

import unnamed.AppConfig;

/**
 * The free-video new-user process outside the app: when the phone is unlocked while the app is in
 * the background, the free Wi-Fi pop-up (NewUserProcessFreeWiFiActivity) shows, once for each stay
 * in the background, until it has shown getMaxShowOutFreeTimes() times or the process is finished.
 * The in-app auto-link tips (auto, or after a push) are reported as the process's auto-link state.
 */
public class FreeVideoShowManager {

    public enum FinishType {
        /** The pop-up outside the app has shown its last time. */
        OUTSIDE
    }

    private static final int MAX_SHOW_OUT_FREE_TIMES = 3;
    private static final String KEY_SHOW_TIMES = "FREE_WIFI_OUT_DIALOG_SHOW_TIMES";
    private static final String KEY_FINISHED = "FREE_VIDEO_PROCESS_FINISHED";

    private static volatile FreeVideoShowManager instance;

    /** When the app last went to the background; 0 while a pop-up is due to no one. */
    private long backgroundSince;

    public static FreeVideoShowManager getInstance() {
        if (instance == null) {
            synchronized (FreeVideoShowManager.class) {
                if (instance == null) {
                    instance = new FreeVideoShowManager();
                }
            }
        }
        return instance;
    }

    public static int getMaxShowOutFreeTimes() {
        return MAX_SHOW_OUT_FREE_TIMES;
    }

    /** The app has gone to the background: the next unlock may show the pop-up again. */
    public void resetCountTime() {
        backgroundSince = System.currentTimeMillis();
    }

    /** The phone was unlocked: shows the pop-up when the process runs and the app is in the background. */
    public void unlock() {
        if (!AppConfig.NEED_FREE_VIDEO_PROCESS || isFinished() || backgroundSince == 0) {
            return;
        }
        backgroundSince = 0;
        Context context = AppHelper.getApplicationContext();
        LogUtils.d("FreeVideoShowManager", "unlock: show the free WiFi pop-up");
        SensorTrackHelper.getDefault().onUnlockToShowFree();
        context.startActivity(NewUserProcessFreeWiFiActivity.getIntent(context));
    }

    /** An activity has closed; after the pop-up, the count decides whether the process goes on. */
    public void afterOutsideUnlock(Activity activity) {
        if (activity instanceof NewUserProcessFreeWiFiActivity) {
            checkShowFreeVideoTimes();
        }
    }

    /** Ends the outside process once the pop-up has shown its maximum number of times. */
    public void checkShowFreeVideoTimes() {
        if (MmkvManager.getDefault().getInt(KEY_SHOW_TIMES) >= MAX_SHOW_OUT_FREE_TIMES) {
            finish(FinishType.OUTSIDE);
        }
    }

    public void onShowAutoLinkState() {
        SensorTrackHelper.getDefault().onShowAutoLinkState();
    }

    public void onFromPushShowAutoLinkState() {
        SensorTrackHelper.getDefault().onShowAutoLinkState();
    }

    public void finish(FinishType type) {
        LogUtils.d("FreeVideoShowManager", "finish: " + type);
        MmkvManager.getDefault().putBoolean(KEY_FINISHED, true);
    }

    private boolean isFinished() {
        return MmkvManager.getDefault().getBoolean(KEY_FINISHED);
    }
}
