/*
 * Manages a preloaded native ad at the bottom of the main screen. It works only when ads are not
 * switched off, a build flag allows it and a sticky MainAdBannerEvent has arrived. The view
 * registers with EventBus when built. onResume shows a held ad or starts a load, and onPause
 * reloads once both the show window and the refresh interval have lapsed. A loaded ad shows at
 * once while resumed and is otherwise held for the next onResume. attachActivity must be called
 * before any load.
 */
package com.obraren.business.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obraren.base.utils.DebugUtils;
import unnamed.ToastUtils3;
import com.obraren.business.R;
import com.obraren.business.ad.PreLoadAdWorker;
import com.obraren.business.router.account.MainAdBannerEvent;
import com.obraren.business.utils.AdConfigManager;
import com.obraren.business.utils.LogUtils;
import com.obraren.sceneadsdk.adcore.ad.data.result.NativeAd;
import com.obraren.sceneadsdk.adcore.ad.listener.IAdListener;
import com.obraren.sceneadsdk.adcore.ad.view.style.INativeAdRender;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AdConfig;
import unnamed.AppConfig;

/**
 * 主界面bottom信息流广告
 */
public class BottomNativeAdView extends FrameLayout {

    /**
     * Five minutes: onPause reloads only when the last onResume that started a load is older than
     * this.
     */
    private static final long REFRESH_INTERVAL_MS = 300 * 1000;
    /**
     * Five minutes after lastShowTime, during which the current ad is treated as still
     * displayable.
     */
    private static final long RELOAD_DELAY_MS = 300 * 1000;

    private Activity hostActivity;
    private PreLoadAdWorker preLoadWorker;
    private boolean bannerEventReceived = false;
    private boolean shouldRefresh = true;
    private boolean adDisplayed = false;
    private boolean adLoaded = false;
    private boolean adLoading = false;
    /**
     * Static and set only in initViews when ads are enabled, so the show window counts from the
     * latest enabled construction.
     */
    private static long lastShowTime;
    private static long lastResumeTime;
    public long lastAttachTime;
    private boolean shouldShowOnLoad;
    private boolean isDetached;

    public BottomNativeAdView(@NonNull Context context) {
        super(context);
        initViews();
    }

    public BottomNativeAdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public BottomNativeAdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        // Registering first lets EventBus deliver a pending sticky MainAdBannerEvent, so
        // bannerEventReceived may already be true when isAdEnabled is checked next.
        EventBus.getDefault().register(this);
        if (!isAdEnabled()) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        lastShowTime = System.currentTimeMillis();
    }

    public void attachActivity(Activity activity) {
        this.hostActivity = activity;
    }

    private void preLoadAd() {
        AdWorkerParams params = new AdWorkerParams();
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
                .productId("2194").adWorkerParams(params)
                .iAdListener(new IAdListener() {
                    public long adRequestTime;

                    @Override
                    public void onAdLoaded() {
                        // shouldShowOnLoad is set in onResume and cleared in onPause; when it is
                        // false, adLoaded holds the ad for the next onResume.
                        if (shouldShowOnLoad) {
                            showLoadedAd();
                        }
                        adLoaded = !shouldShowOnLoad;
                        adLoading = false;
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
        adLoading = true;
        ToastUtils3.showDebugToast(getContext(), "开启预加载刷新首页bottom广告", Toast.LENGTH_SHORT, DebugUtils.isDebug());
    }

    private INativeAdRender createStyleRenderer(int adStyle, Context context, ViewGroup viewGroup, NativeAd nativeAd) {
        return new FeatureFlowAdView(getContext(), this);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void handleMainAdBannerEvent(MainAdBannerEvent event) {
        // After onDetached, events are ignored and stay sticky; otherwise the event is removed so
        // later registrations do not receive it.
        if (event == null || isDetached) {
            return;
        }
        EventBus.getDefault().removeStickyEvent(event);
        bannerEventReceived = true;
    }

    private void showLoadedAd() {
        setBackground(null);
        preLoadWorker.show(hostActivity);
    }

    public void onDetached() {
        isDetached = true;
    }

    public void onResume() {
        // Only onPause reassigns shouldRefresh, so once it finds no refresh due, later resumes do
        // nothing until a pause finds one due.
        if (!isAdEnabled() || !shouldRefresh) {
            return;
        }

        shouldShowOnLoad = true;
        if (adLoaded) {
            // 都已经加载好广告了，不需要继续预加载广告
            showLoadedAd();
            adLoaded = false;
            return;
        } else if (isWithinShowWindow() && adDisplayed) {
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
            if (isWithinShowWindow()) {
                // Set before loading finishes, so another resume inside the window returns early.
                adDisplayed = true;
            }
        }
    }

    public void onPause() {
        if (!isAdEnabled()) {
            return;
        }
        shouldShowOnLoad = false;
        // 当前广告能继续展示，不需要再加载广告
        if (isWithinShowWindow()) {
            return;
        }
        // 更新是否刷新广告
        shouldRefresh = isRefreshDue();
        if (shouldRefresh) {
            preLoadAd();
        }
    }

    public void onDestroy() {
        // Unregisters in every case, but keeps hostActivity when ads are disabled.
        EventBus.getDefault().unregister(this);
        if (!isAdEnabled()) {
            return;
        }
        hostActivity = null;
    }

    private boolean isAdEnabled() {
        // All three must hold: isCloseAD returns false, AppConfig.MAIN_BOTTOM_AD_BANNER is true,
        // and a banner event has been received.
        return !AdConfigManager.getInstance().isCloseAD() && AppConfig.MAIN_BOTTOM_AD_BANNER
                       && bannerEventReceived;
    }

    private boolean isWithinShowWindow() {
        return System.currentTimeMillis() - lastShowTime < RELOAD_DELAY_MS;
    }

    private boolean isRefreshDue() {
        return System.currentTimeMillis() - lastResumeTime > REFRESH_INTERVAL_MS;
    }

}
