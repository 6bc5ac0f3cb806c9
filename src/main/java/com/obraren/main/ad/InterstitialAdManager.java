/*
 * Preloads one interstitial ad and reports the end of the flow through a NewUserFinishListener.
 * preloadAd resets both failure flags, chooses product id "2335" when the stored first-show
 * preference is true and "1614" otherwise, then builds a listener and starts a preload through
 * AdConfig. showAd tracks a "NewUserFlow" event and shows the ad on the weakly held activity.
 * onFinish is called when the ad closes, or on a load or show failure once a show has been
 * requested, whichever of the failure and the showAd call comes second. preloadAd must run before
 * showAd; otherwise adWorker is null and showAd does nothing.
 */
package com.obraren.main.ad;

import android.app.Activity;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.obraren.business.ad.PreLoadAdWorker;
import com.obraren.business.utils.AdConfigManager;
import com.obraren.business.utils.LogUtils;
import com.obraren.business.utils.PreferenceHelper;
import com.obraren.main.newuser.NewUserFinishListener;
import com.obraren.sceneadsdk.adcore.ad.listener.SimpleAdListener;
import com.obraren.sceneadsdk.adcore.core.bean.ErrorInfo;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdConfig;
import unnamed.AdController;

/**
 * <desc>
 * 插屏广告管理器，负责管理插屏广告的加载和显示
 * </desc>
 */
public class InterstitialAdManager implements AdController {

    /**
     * Read from the preference in loadAd. It also sets the is_new_user value, "是" or "否", in both
     * tracking events.
     */
    private boolean isFirstShow;
    /**
     * null before the first preload and after destroy. showAd skips showing while it is null.
     */
    private PreLoadAdWorker adWorker;
    /**
     * The initial "1617" is always overwritten in loadAd before requestPreload reads it, so
     * requests use only "2335" or "1614".
     */
    private String adProductId = "1617";
    /**
     * Together with showRequested, this decides who calls onFinish on failure. If the failure
     * arrives before showAd, showAd sees adFailed and finishes. If showAd comes first, the failure
     * handler sees showRequested. Both flags are reset on each load.
     */
    private boolean adFailed = false;
    private boolean showRequested = false;
    /**
     * Every call site checks it for null, so passing null is allowed and just skips the completion
     * signal.
     */
    private final NewUserFinishListener finishCallback;
    /**
     * Held weakly so the manager does not keep the activity alive. It can be replaced through
     * updateContext.
     */
    private WeakReference<Activity> activityRef;

    /**
     * 构造插屏广告管理器
     * @param context 当前activity 防止内存泄漏
     * @param finishCallback 回调告知是否完成插屏广告展示
     */
    public InterstitialAdManager(Activity context, NewUserFinishListener finishCallback) {
        activityRef = new WeakReference<Activity>(context);
        this.finishCallback = finishCallback;
    }

    /**
     * 判断context是否失效
     * @return true为失效
     */
    public boolean isWeak(){
        // True once the activity has been collected, or after destroy has cleared the reference.
        Activity context = activityRef.get();
        return context == null;
    }

    /**
     * 更新context对象
     * @param context 当前activity 防止内存泄漏
     */
    public void updateContext(Activity context){
        // Changes only the activity used by a later showAd. The existing adWorker stays the one
        // preloaded with the previous activity.
        activityRef = new WeakReference<Activity>(context);
    }

    public long lastShownTime;

    @Override
    public void preloadAd() {
        // Each call starts a new preload and replaces adWorker and the listener it uses.
        loadAd();
    }

    /**
     * 加载广告，根据是否首次展示决定广告ID（首次与非首次配置不同的广告ID）
     */
    private void loadAd() {
        adFailed = false;
        showRequested = false;
        // 确定广告ID：首次展示使用特定ID，非首次展示使用默认ID
        isFirstShow = (Boolean) PreferenceHelper.readDefault("IS_FIRST_SHOW_INTERSTITIAL", true, "Boolean");
        adProductId = isFirstShow ? "2335" : "1614";

        LogUtils.i("InterstitialVideoId："+adProductId);

        requestPreload();
    }

    private void requestPreload() {
        AdConfig.AdRequestParams adRequestParams = new AdConfig.AdRequestParams.Builder()
                .productId(adProductId) // 传入广告ID
                .iAdListener(new SimpleAdListener() {
                    public long lastAdEventTime;

                    /* 广告关闭时触发，可在此处进行后续操作 */
                    @Override
                    public void onAdClosed() {
                        // Unlike the failure handlers, this does not check showRequested before
                        // tracking, setting the wallpaper flag and calling onFinish.
                        super.onAdClosed();
                        try {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("activity_state", "关闭插屏广告");
                            jsonObject.put("is_new_user",isFirstShow ? "是" : "否");
                            SensorsDataAPI.sharedInstance().track("NewUserFlow", jsonObject);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        AdConfigManager.getInstance().setShowSetWallPaperOver(true);

                        if (finishCallback != null) {
                            finishCallback.onFinish();
                        }
                    }

                    public void onAdLoaded(String action) {
                    }

                    @Override
                    public void onAdFailed(String action) {
                        super.onAdFailed(action);
                        // 广告加载失败处理：标记失败状态，若已请求显示则直接回调完成
                        adFailed = true;
                        if (showRequested && finishCallback != null) {
                            finishCallback.onFinish();
                        }
                    }

                    public void onAdClicked(String action) {
                    }

                    public void onAdImpression(String action) {
                    }

                    public void onAdReward(String action) {
                    }

                    public void onAdStarted(String action) {
                    }

                    public void onAdCompleted(String action) {
                    }

                    @Override
                    public void test03(String action) {
                    }

                    public void onAdPaused(String action) {
                    }

                    public void onAdResumed(String action) {
                    }

                    public void onAdDismissed(String action) {
                    }

                    public void onAdReplaced(String action) {
                    }

                    @Override
                    public void onAdShowFailed(ErrorInfo errorInfo) {
                        super.onAdShowFailed(errorInfo);
                        // 广告展示失败处理：标记失败状态，若已请求显示则直接回调完成
                        adFailed = true;
                        if (showRequested && finishCallback != null) {
                            finishCallback.onFinish();
                        }
                    }
                })
                .build();
        // The preload is bound to whatever activity the weak reference holds at this moment.
        adWorker = AdConfig.getDefault().adRequestPreload(activityRef.get(), adRequestParams);
        adWorker.preLoad();

        // 标记首次展示已完成，避免后续重复使用首次展示配置
        if (isFirstShow) {
            PreferenceHelper.writeDefault("IS_FIRST_SHOW_INTERSTITIAL", false, "Boolean");
        }
    }

    @Override
    public void showAd() {
        // Set before the failure check so that a failure reported later still triggers onFinish.
        showRequested = true;

        // 若广告加载失败，直接触发完成回调
        if (adFailed && finishCallback != null) {
            finishCallback.onFinish();
            return;
        }

        // With no adWorker the method returns without showing anything and without calling
        // onFinish.
        if (adWorker != null) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("activity_state", "展示插屏广告");
                jsonObject.put("is_new_user",isFirstShow ? "是" : "否");
                SensorsDataAPI.sharedInstance().track("NewUserFlow", jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Activity activity = activityRef.get();
            // If the activity has been collected, no ad is shown and onFinish is not called here.
            if(activity != null){
                adWorker.show(activity);
            }
        }
    }

    /**
     * After this, isWeak returns true and showAd shows nothing unless the fields are set again.
     */
    public void destroy() {
        adWorker = null;
        activityRef.clear();
    }

    public void onAdIdle(String action) {
    }

    public void onAdRetry(String action) {
    }

    public void onAdBlocked(String action) {
    }

    public void onAdPending(String action) {
    }

    public void onAdSwitched(String action) {
    }

    public void onAdRecovered(String action) {
    }

    @Override
    public void test03(String action) {
    }

    public void onAdStalled(String action) {
    }

    public void onAdCancelled(String action) {
    }

    public void onAdExpired(String action) {
    }

    public void onAdMuted(String action) {
    }
}
