/*
 * Blocks ad loading and showing while AdConfig.isReviewMode() returns true, reporting a failure to
 * the listener instead of calling the superclass, and otherwise defers to the superclass. Every
 * listener set on it, null included, is wrapped in a BehaviorAdListener. That wrapper forwards
 * each callback to the caller first, then records load, show, click and reward-finish events
 * through the AdBehaviorUploader singleton. The wrapper is kept in a field so load and show can
 * call it directly in review mode.
 */
package com.obraren.business.ad;

import android.app.Activity;

import com.obraren.business.behavior.AdAction;
import com.obraren.business.behavior.AdBehaviorUploader;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.adcore.core.IAdListener2;
import com.obraren.sceneadsdk.adcore.core.bean.ErrorInfo;
import com.obraren.sceneadsdk.adcore.core.u2d58;
import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest;

import unnamed.AdConfig;

/**
 * 审核模式广告加载者
 *
 */
public class ReviewModeAdWorker extends u2d58 {

    protected static final String REVIEW_MESSAGE = "审核模式";
    protected static final int REVIEW_ERROR_CODE = 4;

    public long loadTime;

    protected BehaviorAdListener behaviorListener;

    public ReviewModeAdWorker(Activity activity, SceneAdRequest sceneAdRequest) {
        super(activity, sceneAdRequest);
        // Replaces whatever listener the superclass constructor set, so a BehaviorAdListener is
        // installed even with no outside listener and behavior uploads still happen.
        setAdListener(null);
    }

    public ReviewModeAdWorker(Activity activity, SceneAdRequest sceneAdRequest, AdWorkerParams adWorkerParams) {
        super(activity, sceneAdRequest, adWorkerParams);
        setAdListener(null);
    }

    public ReviewModeAdWorker(Activity activity, SceneAdRequest sceneAdRequest, AdWorkerParams params, IAdListener listener) {
        super(activity, sceneAdRequest, params, listener);
        // The listener already handed to the superclass is wrapped here; a subclass that overrides
        // setAdListener receives this call as well.
        setAdListener(listener);
    }

    /**
     * 监听listener
     */
    @Override
    public void setAdListener(IAdListener listener) {
        // A fresh wrapper on each call. The field keeps it for the review-mode paths of load and
        // show, which bypass the superclass.
        behaviorListener = new BehaviorAdListener(listener, this);
        super.setAdListener(behaviorListener);
    }

    @Override
    public void load() {

        // In review mode the failure is delivered synchronously from inside load and no load
        // happens. If no wrapper exists yet, the call just returns.
        if (AdConfig.isReviewMode()) {
            if (behaviorListener != null) {
                behaviorListener.onAdFailed(REVIEW_MESSAGE);
            }
            return;
        }
        super.load();
    }

    @Override
    public void show(Activity activity) {

        if (AdConfig.isReviewMode()) {
            if (behaviorListener != null) {
                // Show failures carry code 4 with the review message. This goes to the ErrorInfo
                // overload, so an IAdListener2 delegate sees the code.
                ErrorInfo errorInfo = new ErrorInfo(REVIEW_ERROR_CODE, REVIEW_MESSAGE);
                behaviorListener.onAdShowFailed(errorInfo);
            }
            return;
        }
        super.show(activity);
    }

    public void setSessionId(String sessionId) {}

    public void setUserTag(String testB) {}

    public void setFormat(String adSlotId) {}

    public void setMediaType(String uploadTime) {}

    public void setExtraId(String id1) {}

    public void setTotalTime(String totalTime) {}

    public void setAppKey(String statisticsPublicKey) {}

    public void setPackageName(String gameName) {}

    @Override
    public void test03(String friendCode) {}

    public void setOpenDate(String openDate) {}

    public void setOrderId(String id2) {}

    /**
     * Forwards each callback to delegate, when non-null, before any upload. Only the loaded,
     * showed, clicked and reward-finish callbacks upload; the rest only forward, and a null
     * adWorker skips every upload that needs it.
     */
    public static class BehaviorAdListener implements IAdListener2 {

        private final IAdListener delegate;
        private final u2d58 adWorker;

        public long lastReportTime;

        public BehaviorAdListener(IAdListener delegate, u2d58 adWorker) {
            this.delegate = delegate;
            this.adWorker = adWorker;
        }

        @Override
        public void onAdLoaded() {
            if (delegate != null) {
                delegate.onAdLoaded();
            }

            if (adWorker == null) {
                return;
            }

            // Tagged ON_AD_LOADED; reportAdShow and onRewardFinish use the same upload with their
            // own AdAction.
            AdBehaviorUploader.getInstance().uploadEcpmBehavior(AdAction.ON_AD_LOADED, adWorker);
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

            reportRewardClick();
        }

        @Override
        public void onAdShowed() {
            if (delegate != null) {
                delegate.onAdShowed();
            }
            reportAdShow();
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

            if (adWorker == null) {
                return;
            }

            AdBehaviorUploader.getInstance().uploadEcpmBehavior(AdAction.ON_REWARD_FINISH, adWorker);
        }

        @Override
        public void onAdShowFailed(ErrorInfo errorInfo) {
            if (delegate != null) {
                // A delegate implementing IAdListener2 gets the error details; a plain IAdListener
                // only learns that the show failed.
                if (delegate instanceof IAdListener2) {
                    ((IAdListener2) delegate).onAdShowFailed(errorInfo);
                } else {
                    delegate.onAdShowFailed();
                }
            }
        }

        /**
         * Click uploads need the worker, so nothing is sent when it is null.
         */
        private void reportRewardClick() {
            if (adWorker == null) {
                return;
            }
            AdBehaviorUploader.getInstance().uploadNewUserRewardClickTimes(adWorker);
        }

        private void reportAdShow() {
            // Runs before the null check because it takes no worker, so it counts the show even
            // when adWorker is null.
            AdBehaviorUploader.getInstance().uploadAllAdShowTimesFirstTwoDays();

            if (adWorker == null) {
                return;
            }

            AdBehaviorUploader.getInstance().uploadEcpmBehavior(AdAction.ON_AD_SHOW, adWorker);
            AdBehaviorUploader.getInstance().uploadNewUserRewardShowTimes(adWorker);
        }

        public void setCurrency(String currencyCode) {}

        public void setItemPrice(String itemPrice) {}

        public void setMediaType(String unitPrice) {}

        @Override
        public void test03(String itemTotalPrice) {}

        public void setRequestId(String revenueMicros) {}

        public void setFormat(String l2) {}

        public void setUserTag(String account) {}

        public void setRealName(String customRealName) {}

        public void setDeepLink(String customIdCard) {}

        public void setRemark(String s1) {}

        public void setItemCount(String count) {}
    }
}
