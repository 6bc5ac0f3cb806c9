/*
 * Lets an ad be loaded ahead of time and shown later by wrapping the caller's listener in one that
 * tracks load status. preLoad and show set the status to LOADING before loading, and callbacks
 * move it to LOADED, LOADFAIL or CLOSE. A show requested before the ad is ready is recorded and
 * carried out once by onAdLoaded. An optional tip view set up by openADTip is built on load, shown
 * with the ad and hidden on close.
 */
package com.obraren.business.ad;

import android.app.Activity;
import android.text.TextUtils;

import com.obraren.business.view.AdTipView;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.adcore.core.IAdListener2;
import com.obraren.sceneadsdk.adcore.core.bean.ErrorInfo;
import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest;

/**
 * 预加载广告加载者
 *
 */
public class PreLoadAdWorker extends ReviewModeAdWorker {

    /**
     * Holds all mutable state of the worker: status, pending show, tip text and tip view.
     * Replacing the listener through setAdListener therefore resets all of it.
     */
    private static class PreLoadListener implements IAdListener2 {

        public long callbackTime;
        private final PreLoadAdWorker worker;
        private final Activity activity;
        private STATUS_VIDEO_AD status;
        private boolean showWhenLoaded;
        private IAdListener delegate;
        private String tipTitle;
        private String tipDetail;
        private AdTipView tipView;

        public PreLoadListener(PreLoadAdWorker worker, Activity activity) {
            this.worker = worker;
            this.activity = activity;
        }

        @Override
        public void onAdLoaded() {
            status = STATUS_VIDEO_AD.LOADED;

            // TextUtils.isEmpty treats null and an empty string alike, so without openADTip no tip
            // view is built.
            if (!TextUtils.isEmpty(tipTitle)) {
                this.tipView = new AdTipView(worker.getActivity());
                this.tipView.updateData(worker.getPosition(), tipTitle, tipDetail);
            }

            if (delegate != null) {
                delegate.onAdLoaded();
            }

            // Set by show when it ran before the ad was ready. Status is now LOADED, so
            // worker.show goes straight to the real display, using the constructor's activity
            // rather than the one passed to that earlier show.
            if (showWhenLoaded) {
                worker.show(activity);
                // Cleared so a later load does not display the ad again unprompted.
                showWhenLoaded = false;
            }
        }

        @Override
        public void onAdFailed(String msg) {
            status = STATUS_VIDEO_AD.LOADFAIL;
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
            if (tipView != null) {
                tipView.showAdTip(worker.getPosition());
            }
        }

        @Override
        public void onAdShowFailed() {
            if (delegate != null) {
                delegate.onAdShowFailed();
            }
            // With LOADFAIL, the next show starts a fresh load instead of retrying this ad.
            status = STATUS_VIDEO_AD.LOADFAIL;
        }

        @Override
        public void onAdClosed() {
            if (delegate != null) {
                delegate.onAdClosed();
            }
            if (tipView != null) {
                tipView.hideAdTip();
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
            // With status CLOSE, a following show call loads a new ad before displaying it.
            status = STATUS_VIDEO_AD.CLOSE;
        }

        /**
         * Leaves status unchanged, unlike the no-argument form. A delegate implementing
         * IAdListener2 gets the error details; any other delegate gets the plain callback.
         */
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

        public void setErrorText(String errorMsg) {}

        public void setRevenueMicros(String revenueMicros) {}

        public void setSubLabel(String l2) {}

        public void setSessionId(String quoteSessionId) {}

        public void setTrackId(String trackId) {}

        public void setPlacementId(String placementId) {}

        public void setSuperLabel(String super1) {}

        public void setMessage(String msg) {}

        public void setQueryFlag(String flag) {}

        public void setReason(String reason) {}

        @Override
        public void test03(String value) {}

    }

    public long preLoadTime;

    /**
     * 包装外部监听，并记录广告状态{@link STATUS_VIDEO_AD}
     */
    private PreLoadListener listener;

    private final Activity activity;

    public PreLoadAdWorker(Activity activity, SceneAdRequest sceneAdRequest) {
        super(activity, sceneAdRequest);
        this.activity = activity;
        // The superclass constructor already called this overridden method while activity was
        // still null, so the listener built then holds a null activity. Calling again after the
        // assignment replaces it; with null the wrapper still tracks status but forwards to
        // nobody.
        setAdListener(null);
    }

    public PreLoadAdWorker(Activity activity, SceneAdRequest sceneAdRequest, AdWorkerParams adWorkerParams) {
        super(activity, sceneAdRequest, adWorkerParams);
        this.activity = activity;
        setAdListener(null);
    }

    public PreLoadAdWorker(Activity activity, SceneAdRequest sceneAdRequest, AdWorkerParams adWorkerParams, IAdListener listener) {
        super(activity, sceneAdRequest, adWorkerParams, listener);
        this.activity = activity;
        setAdListener(listener);
    }

    @Override
    public void setAdListener(IAdListener listener) {
        // A new listener on each call, so status, the pending show and the tip text all reset;
        // openADTip must come after this, not before.
        this.listener = new PreLoadListener(this, activity);
        this.listener.delegate = listener;
        // The superclass wraps this listener again, so callbacks flow from BehaviorAdListener to
        // PreLoadListener to the caller's listener.
        super.setAdListener(this.listener);
    }

    public void preLoad() {
        // Status is set before load because load can report back synchronously, as it does by
        // failing at once in review mode. Setting it afterwards would overwrite LOADFAIL with
        // LOADING.
        listener.status = STATUS_VIDEO_AD.LOADING;
        load();
    }

    /**
     * Returns null, which is none of the enum values, until preLoad or show has run on the current
     * listener.
     */
    public STATUS_VIDEO_AD getStatusAd() {
        return listener.status;
    }

    public Activity getActivity() {
        return activity;
    }

    public void setTitleText(String msg) {}

    public void setRewardText(String rewardDescText) {}

    public void setCloseText(String exitTipsMsg) {}

    public void setSkipText(String skipMsg) {}

    @Override
    public void show(Activity activity) {
        if (listener.status == STATUS_VIDEO_AD.LOADED) {
            super.show(activity);
        } else {
            listener.showWhenLoaded = true;
            // An ad already loading is left to finish; null, LOADFAIL and CLOSE all start a new
            // load. Example: from status null, show sets LOADING and loads; onAdLoaded then sets
            // LOADED and calls show again, which displays the ad.
            if (listener.status != STATUS_VIDEO_AD.LOADING) {
                listener.status = STATUS_VIDEO_AD.LOADING;
                load();
            }
        }
    }

    public void setDescription(String stringExtra2) {}

    public void setButtonText(String btnTxt) {}

    /**
     * Only stores the text; the tip view is built from it on the next onAdLoaded, so it must be
     * set before the load finishes.
     */
    public void openADTip(String title, String detail) {
        listener.tipTitle = title;
        listener.tipDetail = detail;
    }

    public void setTipText(String text) {}

    @Override
    public void test03(String testData) {}

    public void setAdType(String adType) {}

    public void setSourceName(String stringExtra) {}

    public enum STATUS_VIDEO_AD {
        /**
         * 加载中
         */
        LOADING,
        /**
         * 加载完成
         */
        LOADED,
        /**
         * 加载失败
         */
        LOADFAIL,
        /**
         * 已关闭
         */
        CLOSE;

        /**
         * Enum constants are single shared instances, so this holds one value per status for the
         * whole process, not one per worker.
         */
        public long lastChangeTime;

        public void setRetryHint(String retryHint) {}

        public void setLoadingHint(String loadingHint) {}

        public void setLoadedHint(String loadedHint) {}

        public void setFailHint(String failHint) {}

        public void setCloseHint(String closeHint) {}

        public void setStatusText(String statusText) {}

        public void setStatusDesc(String statusDesc) {}

        public void setStatusIcon(String statusIcon) {}

        public void setStatusTag(String statusTag) {}

        public void test03(String value) {}

        public void setStatusNote(String statusNote) {}
    }
}
