package com.obraren.business.ad;

import android.app.Activity;

import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.adcore.core.IAdListener2;
import com.obraren.sceneadsdk.adcore.core.bean.ErrorInfo;
import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest;

import unnamed.AdConfig;

/**
 * 自动加载广告的加载者
 *
 */
public class AutoLoadAdWorker extends ReviewModeAdWorker {

    /**
     * Shows the ad as soon as it loads, then drops its references. After the first load, no
     * further callbacks reach the delegate.
     */
    public static class AutoLoadListener implements IAdListener2 {


        private IAdListener delegate;
        private Activity activity;
        private AutoLoadAdWorker autoLoadWorker;

        public long lastCallbackTime;

        public AutoLoadListener(IAdListener iAdListener, Activity activity, AutoLoadAdWorker autoLoadAdWorker) {
            this.delegate = iAdListener;
            this.activity = activity;
            this.autoLoadWorker = autoLoadAdWorker;
        }

        @Override
        public void onAdLoaded() {
            if (delegate != null) {
                delegate.onAdLoaded();
            }
            if (autoLoadWorker != null) {
                // AutoLoadAdWorker does not override show(), so the parent's review-mode check
                // still applies here.
                autoLoadWorker.show(activity);
                // Runs only when a worker is held, so the first load empties this wrapper and
                // later callbacks are ignored.
                clearReferences();
            }
        }

        @Override
        public void onAdFailed(String msg) {
            if (delegate != null) {
                delegate.onAdFailed(msg);
            }
        }

        @Override
        public void onAdClicked() {
            if (delegate != null) {
                delegate.onAdClicked();
            }
        }

        @Override
        public void onAdShowed() {
            if (delegate != null) {
                delegate.onAdShowed();
            }
        }

        @Override
        public void onAdShowFailed() {
            if (delegate != null) {
                delegate.onAdShowFailed();
            }
        }

        @Override
        public void onAdClosed() {
            if (delegate != null) {
                delegate.onAdClosed();
            }
        }

        @Override
        public void onSkippedVideo() {
            if (delegate != null) {
                delegate.onSkippedVideo();
            }
        }

        @Override
        public void onVideoFinish() {
            if (delegate != null) {
                delegate.onVideoFinish();
            }
        }

        @Override
        public void onStimulateSuccess() {

            if (delegate != null) {
                delegate.onStimulateSuccess();
            }
        }

        @Override
        public void onRewardFinish() {
            if (delegate != null) {
                delegate.onRewardFinish();
            }
        }

        @Override
        public void onAdShowFailed(ErrorInfo errorInfo) {
            if (delegate != null) {
                if (delegate instanceof IAdListener2) {
                    ((IAdListener2) delegate).onAdShowFailed(errorInfo);
                } else {
                    delegate.onAdShowFailed();
                }
            }
        }

        /**
         * 清除对象引用
         */
        private void clearReferences() {
            delegate = null;
            activity = null;
            autoLoadWorker = null;
        }

        public void setBannerText(String errorMsg) {}

        public void setContent(String content) {}

        public void setRewardAmount(String rewardAccount) {}

        public void setAdSize(String filePath) {}

        @Override
        public void test03(String value) {}

        public void setCoverText(String rewardDescText) {}

        public void setOpenDate(String openDate) {}

        public void setProgressText(String openTime) {}

        public void setBadgeText(String exitTipsMsg) {}

        public void setShareText(String rewardVideoTitle) {}

        public void setDetailUrl(String url) {}

    }

    protected AutoLoadListener autoLoadListener;

    private final Activity activity;

    public long lastAutoLoadTime;

    public AutoLoadAdWorker(Activity activity, SceneAdRequest sceneAdRequest) {
        super(activity, sceneAdRequest);
        this.activity = activity;
        // Called again once activity is assigned. The parent constructor already built a wrapper
        // while activity was null.
        setAdListener(null);
    }

    public AutoLoadAdWorker(Activity activity, SceneAdRequest sceneAdRequest, AdWorkerParams params) {
        super(activity, sceneAdRequest, params);
        this.activity = activity;
        setAdListener(null);
    }

    public AutoLoadAdWorker(Activity activity, SceneAdRequest sceneAdRequest, AdWorkerParams params, IAdListener listener) {
        super(activity, sceneAdRequest, params, listener);
        this.activity = activity;
        setAdListener(listener);
    }

    public void autoLoad() {
        // This only loads. Showing happens in AutoLoadListener.onAdLoaded.
        load();
    }

    @Override
    public void setAdListener(IAdListener listener) {
        // Chain order is the behavior wrapper, then this wrapper, then the caller's listener.
        autoLoadListener = new AutoLoadListener(listener, activity, this);
        super.setAdListener(autoLoadListener);
    }

    @Override
    public void load() {

        // Review-mode failure goes straight to the auto-load wrapper and skips the behavior
        // wrapper. The caller's listener still gets onAdFailed.
        if (AdConfig.isReviewMode()) {
            if (autoLoadListener != null) {
                autoLoadListener.onAdFailed(REVIEW_MESSAGE);
            }
            return;
        }
        super.load();
    }

    public void setTitleText(String errorMessage) {}

    public void setLandingUrl(String thirdAdId) {}

    public void setSceneName(String adClickId) {}

    @Override
    public void test03(String s1) {}

    public void setClickUrl(String url) {}

    public void setImpressionUrl(String url) {}

    public void setUid(String uid2) {}

    public void setExtraValue(String value) {}

    public void setLogoUrl(String thirdSlotId) {}

    public void setAdvertiserName(String originId) {}

    public void setTrackingUrl(String l4) {}
}
