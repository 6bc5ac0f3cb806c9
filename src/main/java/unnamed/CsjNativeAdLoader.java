/*
 * Loads a single ad through TTUnifiedNativeAd for the configured position and reports its events
 * to the IAdListener. loadAfterInit first checks that there is a banner container, then starts the
 * load on the main thread. onAdLoaded keeps the first ad, records its network ids, wraps it in
 * CsjMediationNativeAdData and attaches an express or native listener before it signals
 * onAdLoaded. Each failure path records a failure stat and calls loadNext. doShow renders express
 * ads into the container and self-renders the others, and destroy releases every ad that was
 * returned.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.nativeAd.TTNativeAd;
import com.bytedance.msdk.api.nativeAd.TTNativeAdListener;
import com.bytedance.msdk.api.nativeAd.TTNativeAdLoadCallback;
import com.bytedance.msdk.api.nativeAd.TTNativeExpressAdListener;
import com.bytedance.msdk.api.nativeAd.TTUnifiedNativeAd;
import com.obraren.sceneadsdk.ad.data.result.CsjMediationNativeAdData;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.util.List;

public class CsjNativeAdLoader extends AdLoaderBase {
    private final int adStyleType;
    private TTUnifiedNativeAd unifiedNativeAd;

    private TTNativeAd currentNativeAd;
    private List<TTNativeAd> nativeAds;

    public CsjNativeAdLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem mAdPositionItem, IAdListener listener, AdWorkerParams params, String positionId) {
        super(context, adSource, mAdPositionItem, listener, params, positionId);

        // 1: express ad, 2: native ad
        adStyleType = mAdPositionItem.isUseModule() ? 1 : 2;
    }

    @Override
    protected void loadAfterInit() {

        // The container is required because express ads are added to it in onRenderSuccess.
        // Without it, nothing is loaded, the failure is reported and the next loader is tried.
        if (null == params || null == params.getBannerContainer()) {
            LogUtils.loge(AD_LOG_TAG, "CsjMediationLoader6 banner container could not be null");
            loadFailStat("banner container could not be null");
            loadNext();
            return;
        }
        // The ad object is created here, before the main-thread task runs, so loadUnifiedAd always
        // finds it set.
        unifiedNativeAd = new TTUnifiedNativeAd(context, positionId);

        // The load request is posted to the main thread, so its callbacks may arrive after
        // loadAfterInit has returned.
        runOnMainThread(() -> {
            loadUnifiedAd();
        });


    }

    private void loadUnifiedAd() {

        // The request asks for one ad (setAdCount(1)) with a 640x320 image size and deep-link
        // support. The style type 1 or 2 comes from the constructor.
        AdSlot adSlot = new AdSlot.Builder()
                .setTTVideoOption(createVideoOption())
                .setAdStyleType(adStyleType)
                .setSupportDeepLink(true)
                .setImageAdSize(640, 320)
                .setAdCount(1)
                .build();
        unifiedNativeAd.loadAd(adSlot, new TTNativeAdLoadCallback() {

            @Override
            public void onAdLoaded(List<TTNativeAd> ads) {
                // The list is stored before the empty check, so destroy can still reach whatever
                // the SDK returned.
                nativeAds = ads;
                if (null == ads || ads.size() == 0) {
                    LogUtils.loge(AD_LOG_TAG, "CsjMediationLoader6 " + "广告成功返回但为空");

                    loadFailStat("广告成功返回但为空");
                    loadNext();
                    return;
                }

                LogUtils.logi(AD_LOG_TAG, "CsjMediationLoader6 onAdLoaded");
                // Only the first ad is used, since the slot asked for one; every later call in
                // this class works on currentNativeAd.
                currentNativeAd = nativeAds.get(0);
                setAdNetworkInfo(currentNativeAd.getAdNetworkPlatformId(), currentNativeAd.getAdNetworkRitId());
                nativeAdData = new CsjMediationNativeAdData(currentNativeAd, adSource, adListener);

                // The ad itself decides between express and self-rendered, not adStyleType, so the
                // listener follows what was actually returned.
                if (isExpressAd()) {
                    currentNativeAd.setTTNativeAdListener(new TTNativeExpressAdListener() {

                        @Override
                        public void onAdClick() {
                            LogUtils.logi(AD_LOG_TAG, "CsjMediationLoader6 onAdClicked");
                            if (adListener != null) {
                                adListener.onAdClicked();
                            }
                        }

                        @Override
                        public void onAdShow() {
                            LogUtils.logi(AD_LOG_TAG, "CsjMediationLoader6 onAdShow");
                            if (adListener != null) {
                                adListener.onAdShowed();
                            }
                        }

                        @Override
                        public void onRenderFail(View view, String msg, int code) {
                            LogUtils.logi(AD_LOG_TAG, "CsjMediationLoader6 onAdShowFailed " + code + "," + msg);
                            if (adListener != null) {
                                adListener.onAdShowFailed();
                            }
                        }

                        @Override
                        public void onRenderSuccess(View view, float width, float height) {
                            LogUtils.logi(AD_LOG_TAG, "CsjMediationLoader6 onRenderSuccess");
                            // An Android View can have only one parent, and adding one that
                            // already has a parent throws. Detaching it first means a repeated
                            // render can move the view into the container without failing.
                            View mView = currentNativeAd.getExpressView();
                            if (mView.getParent() != null) {
                                ((ViewGroup) mView.getParent()).removeView(mView);
                            }
                            // This relies on the container check in loadAfterInit, which is what
                            // guarantees that params and the container are non-null here.
                            params.getBannerContainer().addView(mView);
                        }

                    });
                } else {
                    // Self-rendered ads get only click and show events; there are no render
                    // callbacks because the loader builds the view itself.
                    currentNativeAd.setTTNativeAdListener(new TTNativeAdListener() {

                        @Override
                        public void onAdClick() {
                            LogUtils.logi(AD_LOG_TAG, "CsjMediationLoader6 onAdClicked");
                            if (adListener != null) {
                                adListener.onAdClicked();
                            }
                        }

                        @Override
                        public void onAdShow() {
                            LogUtils.logi(AD_LOG_TAG, "CsjMediationLoader6 onAdShow");
                            if (adListener != null) {
                                adListener.onAdShowed();
                            }
                        }
                    });


                }

                // Loading is reported only after the listener is attached, so show and click
                // events cannot be missed once the caller acts on it.
                if (adListener != null) {
                    adListener.onAdLoaded();
                }

            }

            @Override
            public void onAdLoadedFial(AdError adError) {
                // This joins the mediation code and message with the third-party SDK's code and
                // message, e.g. "20001-no fill, 0: msg".
                String errMsg = adError.code + "-" + adError.message + ", " + adError.thirdSdkErrorCode + ": " + adError.thirdSdkErrorMessage;

                LogUtils.loge(AD_LOG_TAG, "CsjMediationLoader6 loadFailStat " + errMsg);

                loadFailStat(errMsg);
                // A failed load goes straight to the next loader; nothing is retried here.
                loadNext();
            }
        });
    }

    @Override
    protected void doShow(Activity activity) {
        // For express ads, render() produces onRenderSuccess or onRenderFail, and the success path
        // adds the view to the container.
        if (isExpressAd()) {
            LogUtils.logi(AD_LOG_TAG, "CsjMediationLoader6 doShow isExpressAd");
            currentNativeAd.render();
            return;
        }

        LogUtils.logi(AD_LOG_TAG, "CsjMediationLoader6 doShow renderNativeView adMode : " + currentNativeAd.getAdImageMode());
        //自渲染加载图片
        renderNativeView(isVideoImageMode());


    }

    // image modes 5 and 15 are the video modes
    private boolean isVideoImageMode() {
        return currentNativeAd != null &&
                (currentNativeAd.getAdImageMode() == 5
                        || currentNativeAd.getAdImageMode() == 15);
    }

    @Override
    protected boolean isVideo() {
        return isVideoImageMode();
    }


    /**
     * This is false until an ad has loaded and again after destroy, because both leave
     * currentNativeAd null.
     */
    private boolean isExpressAd() {
        return currentNativeAd != null && currentNativeAd.isExpressAd();
    }


    @Override
    public void destroy() {
        super.destroy();

        // Each returned ad is destroyed, not just the one that was shown, because the SDK may hold
        // resources for every ad in the list.
        if (nativeAds != null && nativeAds.size() > 0) {
            for (TTNativeAd ad : nativeAds) {
                ad.destroy();
            }
        }

        if (nativeAds != null) {
            nativeAds.clear();
        }

        // Clearing both references makes isExpressAd and isVideoImageMode return false after
        // destroy.
        nativeAds = null;
        currentNativeAd = null;

    }

    @Override
    public void test03(String s) {}
}
