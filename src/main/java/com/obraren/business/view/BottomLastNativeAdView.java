/*
 * Manages a preloaded native ad at the bottom of a screen and refreshes it on a timer and around
 * the host's lifecycle. attachActivity must run first: it stores the activity used to request and
 * show ads, and it registers the receiver that the refresh alarm targets. preLoadAd requests an ad
 * into this container. When the ad loads, it is shown at once if the host is resumed, or else kept
 * until onResume. Each display sets a wake-up alarm ten minutes ahead, whose broadcast calls
 * preLoadAd again; onDestroy unregisters that receiver.
 */
package com.obraren.business.view;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.obraren.base.utils.DebugUtils;
import unnamed.ToastUtils3;
import com.obraren.business.R;
import com.obraren.business.ad.PreLoadAdWorker;
import com.obraren.business.utils.LogUtils;
import com.obraren.sceneadsdk.adcore.ad.data.result.NativeAd;
import com.obraren.sceneadsdk.adcore.ad.listener.IAdListener;
import com.obraren.sceneadsdk.adcore.ad.view.style.INativeAdRender;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;

import unnamed.AdConfig;

/**
 * 主界面bottom信息流广告
 */
public class BottomLastNativeAdView extends FrameLayout {

    private static final String ALARM_ACTION = "com.banner.alarm";
    /** bottom广告展示的刷新间隔 */
    private static final long REFRESH_INTERVAL_MS = 600 * 1000;
    /**
     * Ten minutes: while less than this has passed since lastLoadTime, the current ad counts as
     * valid, and onResume and onPause skip reloading.
     */
    private static final long LOAD_VALID_MS = 600 * 1000;

    private Activity hostActivity;
    private PreLoadAdWorker preLoadWorker;
    private boolean shouldRefresh = true;
    private boolean adShown = false;
    private boolean adLoaded = false;
    private boolean adLoading = false;
    private AlarmReceiver alarmReceiver;
    /**
     * Static so that setAlarmTime can cancel the alarm set by any earlier call, across instances.
     */
    private static PendingIntent alarmIntent;
    private static long lastResumeTime;
    /**
     * Static and shared by all instances; it is set at construction and whenever an ad finishes
     * loading, and it anchors isWithinValidWindow.
     */
    private static long lastLoadTime;
    public long attachTimestamp;
    private boolean isResumed;

    public BottomLastNativeAdView(@NonNull Context context) {
        super(context);
        initLoadTime();
    }

    public BottomLastNativeAdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initLoadTime();
    }

    public BottomLastNativeAdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLoadTime();
    }

    /**
     * Counting construction as a load makes the first ten minutes valid, so an onPause in that
     * span does not start a request.
     */
    private void initLoadTime() {
        setVisibility(VISIBLE);
        lastLoadTime = System.currentTimeMillis();
    }

    public void attachActivity(Activity activity, View mainView) {
        this.hostActivity = activity;
        mainView.setVisibility(VISIBLE);
        alarmReceiver = new AlarmReceiver(BottomLastNativeAdView.this);
        IntentFilter intentFilter = new IntentFilter(ALARM_ACTION);
        // The receiver is registered on this activity, so onDestroy must run on the same instance
        // to unregister it.
        activity.registerReceiver(alarmReceiver, intentFilter);
    }

    public void preLoadAd() {
        AdWorkerParams params = new AdWorkerParams();
        // Clears the previous ad's views and shows a placeholder background until the new ad
        // renders.
        if (getChildCount() > 0) {
            removeAllViews();
        }
        // 设置预加载时的默认背景
        setBackgroundResource(R.drawable.bottom_ad_loading_bg);
        params.setBannerContainer(this);
        // 首页信息流样式
        params.setCusStyleRenderFactory((adStyle, context, containerView, nativeAd) -> createStyleRenderer(adStyle
                                                                                                                   ,
                context, containerView, nativeAd));
        // 构造广告参数
        AdConfig.AdRequestParams adRequestParams = new AdConfig.AdRequestParams.Builder()
                .productId("50006")
                .adWorkerParams(params)
                .iAdListener(new IAdListener() {
                    public long adRequestTime;

                    @Override
                    public void onAdLoaded() {
                        // If the host is resumed, the ad shows now; otherwise adLoaded stays true,
                        // so the next onResume shows it without a new request.
                        if (isResumed) {
                            showLoadedAd();
                        }
                        adLoaded = !isResumed;
                        adLoading = false;
                        lastLoadTime = System.currentTimeMillis();
                    }

                    @Override
                    public void onAdFailed(String msg) {
                        super.onAdFailed(msg);
                        adLoading = false;
                        LogUtils.e("加载AD banner失败：" + msg);
                    }
                }).build();
        preLoadWorker = AdConfig.getDefault().adRequestPreload(hostActivity, adRequestParams);
        preLoadWorker.preLoad();
        adLoaded = false;
        // While adLoading is true, onResume starts no other request; the listener clears the flag
        // on load or on failure.
        adLoading = true;
        ToastUtils3.showDebugToast(getContext(), "开启预加载刷新首页bottom广告", Toast.LENGTH_SHORT, DebugUtils.isDebug());
    }

    private INativeAdRender createStyleRenderer(int adStyle, Context context, ViewGroup viewGroup, NativeAd nativeAd) {
        return new FeatureFlowAdView(getContext(), this);
    }

    private void showLoadedAd() {
        setBackground(null);
        preLoadWorker.show(hostActivity);
        LogUtils.i("===================刷新底部banner成功，开始展示===================");
        // Each display arms the refresh alarm ten minutes later and replaces any earlier alarm.
        setAlarmTime(getContext(), System.currentTimeMillis() + REFRESH_INTERVAL_MS);
    }

    public void onResume() {
        isResumed = true;
        // An ad that loaded while the host was paused is shown and consumed here.
        if (adLoaded) {
            // 都已经加载好广告了，不需要继续预加载广告
            showLoadedAd();
            adLoaded = false;
            return;
        }
        // Skips loading when the last load is under ten minutes old and an ad has been marked
        // shown.
        if (isWithinValidWindow() && adShown) {
            // 当前广告能继续展示，且已经加载了，不需要再加载广告
            return;
        }

        lastResumeTime = System.currentTimeMillis();
        // 已经在加载了, 那么就等待回调就可以了
        // 更新是否预加载广告
        if (!adLoading && !adLoaded) {
            // 主界面开始预加载广告.
            preLoadAd();
            // 提前欺骗程序，广告已经loaded. 做到即时展示
            if (isWithinValidWindow()) {
                // Marked before the load completes, so a quick later resume inside the window
                // starts no second request.
                adShown = true;
            }
        }
    }

    public void onPause() {
        isResumed = false;
        // 当前广告能继续展示，不需要再加载广告
        if (isWithinValidWindow()) {
            return;
        }
        // 更新是否刷新广告
        shouldRefresh = isRefreshDue();
        if (shouldRefresh) {
            preLoadAd();
        }
    }

    public void onDestroy() {
        // Requires attachActivity to have run; hostActivity is cleared after the receiver is
        // unregistered.
        hostActivity.unregisterReceiver(alarmReceiver);
        hostActivity = null;
    }

    private boolean isWithinValidWindow() {
        return System.currentTimeMillis() - lastLoadTime < LOAD_VALID_MS;
    }

    private boolean isRefreshDue() {
        return System.currentTimeMillis() - lastResumeTime > REFRESH_INTERVAL_MS;
    }

    public static synchronized void setAlarmTime(Context context, long timeInMillis) {
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(ALARM_ACTION);
        // Cancelling the stored intent first keeps a single pending refresh; requestCode 0 with
        // FLAG_UPDATE_CURRENT reuses the same broadcast intent.
        if (alarmIntent != null) {
            am.cancel(alarmIntent);
        }
        PushAutoTrackHelper.hookIntentGetBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        alarmIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        PushAutoTrackHelper.hookPendingIntentGetBroadcast(alarmIntent, context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        // RTC_WAKEUP fires at wall-clock time and wakes the device if it is asleep.
        am.set(AlarmManager.RTC_WAKEUP, timeInMillis, alarmIntent);
        LogUtils.i("===================开始banner刷新计时：" + System.currentTimeMillis() + "===================");
    }

    static class AlarmReceiver extends BroadcastReceiver {

        private final BottomLastNativeAdView owner;
        public long lastReceivedTime;

        public AlarmReceiver(BottomLastNativeAdView owner) {
            this.owner = owner;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            // Ignores broadcasts with any other action; a matching one starts a fresh preload, and
            // onAdLoaded then shows it or defers it depending on isResumed.
            if (!ALARM_ACTION.equals(intent.getAction())) {
                return;
            }
            LogUtils.i("===================结束banner刷新计时（正在准备刷新）：" + System.currentTimeMillis() + "===================");
            owner.preLoadAd();
        }
    }
}
