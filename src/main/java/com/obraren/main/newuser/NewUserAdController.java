/*
 * Drives the interstitial ad shown during new-user onboarding. The ad manager is built with this
 * object as its NewUserFinishListener. While registered with EventBus, ShowAdEvent messages arrive
 * on the main thread: PRELOAD prepares the ad and SHOW displays it. When onFinish fires, the shake
 * branch or the ordinary branch posts the close event and EmptyActionHolder, then tears down.
 * Teardown destroys the manager, clears the activity reference and unregisters from EventBus.
 */
package com.obraren.main.newuser;

import android.app.Activity;

import com.obraren.business.utils.MmkvManager;
import com.obraren.business.wifi.WiFiEventManager;
import com.obraren.main.ad.InterstitialAdManager;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AppConfig;
import unnamed.AppSpConfig;
import unnamed.EmptyActionHolder;
import unnamed.InterceptResult;
import unnamed.NewUserTrack;
import unnamed.ShakeManager;
import unnamed.ShakeState;
import unnamed.ShowAdEvent;

/**
 * 新手用户广告控制类
 */
public class NewUserAdController implements NewUserFinishListener {
    /**
     * Held weakly so the controller does not keep the activity alive. Once cleared, every later
     * event stops at the null check below.
     */
    private final WeakReference<Activity> activityRef;

    private final InterstitialAdManager adManager;


    public NewUserAdController(Activity activity) {
        this.activityRef = new WeakReference<>(activity);
        this.adManager = new InterstitialAdManager(activity, this);
    }



    /**
     * 插屏广告
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showInterstitialAd(ShowAdEvent event) {
        if (event == null) {
            return;
        }

        if (activityRef.get() == null) {
            return;
        }

        // When isReview() is true, neither preload nor show happens.
        if (AppSpConfig.isReview()) {
            return;
        }

        switch (event.getStyle()) {
            case "PRELOAD":
                // When isWeak() reports true, the manager's context is refreshed from the current
                // activity before preloading.
                if (adManager.isWeak()) {
                    adManager.updateContext(activityRef.get());
                }
                adManager.preloadAd();

                break;
            case "SHOW":
                // The new-user tracking end is recorded right after showAd, on every SHOW event.
                adManager.showAd();
                // 新手流程结束埋点
                NewUserTrack.endNewUserProcessTrack();
                break;
            default:
                break;

        }

    }

    private void destroyAd() {
        adManager.destroy();
        // Clearing the reference makes any event still delivered before unregistering return
        // early.
        activityRef.clear();
        EventBus.getDefault().unregister(this);
    }


    // ==========================================================
    // 摇一摇相关广告
    @Override
    public void onFinish() {
        // The flag is read once, so both checks below use the value from entry even if the shake
        // steps change ShakeState. Traced case: with the flag true, finishShakeProcess already
        // posts the close event and destroys the ad, so both blocks here are skipped. With it
        // false, they run here instead, so each step happens exactly once.
        boolean shakeProcess = ShakeState.isNewShakeProcess;
        finishShakeProcess();
        // 主界面菜单出现
        if (!shakeProcess) {
            WiFiEventManager.Companion.getInstance().mainAuthiAdDialogCloseEvent();
        }
        EventBus.getDefault().post(new EmptyActionHolder());
        if (!shakeProcess) {
            destroyAd();
        }
    }

    private void finishShakeProcess() {
        if (!ShakeState.isNewShakeProcess) {
            return;
        }

        // This persisted flag records that the shake onboarding step has been completed.
        MmkvManager.getDefault().putBoolean("HAS_FINISH_NEW_USER_PROCESS_SHAKE", true);
        // 主界面菜单出现
        WiFiEventManager.Companion.getInstance().mainAuthiAdDialogCloseEvent();
        // 摇一摇界面初始化
        ShakeManager.getInstance().initShakeActivity(activityRef.get());
        // 插屏拦截标识放开
        if (AppConfig.NEED_SHAKE_ACTIVITY) {
            EventBus.getDefault().post(new InterceptResult(false));
            ShakeManager.postShakeInterception(false);
        }

        destroyAd();
    }
}
