/*
 * Loads one native ad through the mediation SDK's unified native loader and hands it to the
 * surrounding ad worker. loadAfterInit checks that a banner container exists, creates the loader
 * and posts loadAd to the main thread. The load callback keeps the returned list, takes its first
 * ad, wraps it as nativeAdData and registers click and show listeners before reporting onAdLoaded.
 * Empty results and load errors record a failure and move on through loadNext. doShow later either
 * asks an express ad to render itself, and its render-success callback puts the view into the
 * banner container, or draws the ad's data through renderNativeView.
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

public class CsjNativeAdLoader2 extends AdLoaderBase {
    /**
     * Fixed at construction: 1 when the position config uses a module, otherwise 2. It is passed
     * as the slot's style type on every request.
     */
    private final int adStyleType;
    private TTUnifiedNativeAd unifiedAd;
    /**
     * Whole list from the last load, kept so destroy can release every entry and not only the one
     * in use.
     */
    private List<TTNativeAd> nativeAds;
    /**
     * First ad of the loaded list. It is null until a load succeeds and again after destroy, so
     * isExpressAd and isVideoNativeAd report false in those states.
     */
    private TTNativeAd nativeAd;

    public CsjNativeAdLoader2(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem,
                              IAdListener adListener, AdWorkerParams params, String adId) {
        super(context, adSource, positionConfigItem, adListener, params, adId);
        adStyleType = positionConfigItem.isUseModule() ? 1 : 2;
    }

    @Override
    protected void loadAfterInit() {
        // The container is needed because express ads are added to it on render success. Without
        // it, no request is made, and no failure or loadNext is reported.
        if (params == null || params.getBannerContainer() == null) {
            LogUtils.loge(AD_LOG_TAG, "CsjMediationLoader7 banner container could not be null");
            return;
        }
        // The loader is created here, but the request itself is posted to the main thread.
        unifiedAd = new TTUnifiedNativeAd(context, positionId);
        runOnMainThread(this::loadAd);
    }

    private void loadAd() {

        // Asks for a single ad with 640x320 images and deep-link support, using the video option
        // from the base class and the style type chosen in the constructor.
        AdSlot build = new AdSlot.Builder()
                .setTTVideoOption(getVideoOption())
                .setAdStyleType(adStyleType)
                .setSupportDeepLink(true)
                .setImageAdSize(640, 320)
                .setAdCount(1)
                .build();
        unifiedAd.loadAd(build, new TTNativeAdLoadCallback() {
            @Override
            public void onAdLoaded(List<TTNativeAd> list) {
                // Stored before the emptiness check, so destroy also clears an empty list.
                nativeAds = list;
                // A null or empty list is handled like a load error: the failure is recorded and
                // the next source is tried.
                if (list == null || list.size() == 0) {
                    LogUtils.loge(AD_LOG_TAG, "CsjMediationLoader7 广告成功返回但为空");
                    loadFailStat("广告成功返回但为空");
                    loadNext();
                    return;
                }
                LogUtils.logi(AD_LOG_TAG, "CsjMediationLoader7 onAdLoaded");
                // Only the first ad is used, which matches the slot's ad count of 1.
                nativeAd = list.get(0);
                reportAdNetworkInfo(nativeAd.getAdNetworkPlatformId(), nativeAd.getAdNetworkRitId());
                // Set before onAdLoaded is reported at the end of this callback, so listeners can
                // read the wrapped data.
                nativeAdData = new CsjMediationNativeAdData(nativeAd, adSource, adListener);
                // Checked after nativeAd is assigned, so the listener type follows the loaded ad,
                // not the config.
                if (isExpressAd()) {
                    // 注册用户与 Ad 交互的 Listener
                    nativeAd.setTTNativeAdListener(new TTNativeExpressAdListener() {
                        @Override
                        public void onAdClick() {
                            LogUtils.logi(AD_LOG_TAG, "CsjMediationLoader7 onAdClicked");
                            if (adListener != null) {
                                adListener.onAdClicked();
                            }
                        }

                        @Override
                        public void onAdShow() {
                            LogUtils.logi(AD_LOG_TAG, "CsjMediationLoader7 onAdShow");
                            if (adListener != null) {
                                adListener.onAdShowed();
                            }
                        }

                        @Override
                        public void onRenderFail(View view, String msg, int code) {
                            LogUtils.logi(AD_LOG_TAG, "CsjMediationLoader7 onAdShowFailed " + code + "," + msg);
                            if (adListener != null) {
                                adListener.onAdShowFailed();
                            }
                        }

                        @Override
                        public void onRenderSuccess(View view, float width, float height) {
                            LogUtils.logi(AD_LOG_TAG, "CsjMediationLoader7 onRenderSuccess");
                            
                            // 获取渲染成功的广告view添加到container中
                            View expressAdView = nativeAd.getExpressView();
                            //判断是否有父容器 如果有先移除否则下面代码无法执行
                            if (expressAdView.getParent() != null) {
                                ((ViewGroup) expressAdView.getParent()).removeView(expressAdView);
                            }
                            // Each render success re-adds the express view to the banner
                            // container. It is first detached from any old parent, because addView
                            // throws for a view that already has one.
                            params.getBannerContainer().addView(expressAdView);
                        }
                    });
                } else {
                    // 注册数据自渲染交互回调
                    nativeAd.setTTNativeAdListener(new TTNativeAdListener() {
                        @Override
                        public void onAdClick() {
                            LogUtils.logi(AD_LOG_TAG, "CsjMediationLoader7 onAdClicked");
                            if (adListener != null) {
                                adListener.onAdClicked();
                            }
                        }

                        @Override
                        public void onAdShow() {
                            LogUtils.logi(AD_LOG_TAG, "CsjMediationLoader7 onAdShow");
                            if (adListener != null) {
                                adListener.onAdShowed();
                            }
                        }
                    });
                }
                // Reported only after the interaction listener is attached, so clicks and shows
                // after this point reach adListener.
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onAdLoadedFial(AdError adError) {
                // Builds text such as "1-msg, 2: sdkmsg" from code 1, message "msg", third-party
                // code 2 and third-party message "sdkmsg".
                String error = adError.code + "-" + adError.message + ", " + adError.thirdSdkErrorCode
                        + ": " + adError.thirdSdkErrorMessage;
                LogUtils.loge(AD_LOG_TAG, "CsjMediationLoader7 loadFailStat " + error);
                loadFailStat(error);
                loadNext();
            }
        });
    }

    @Override
    protected void doShow(Activity activity) {
        // An express ad renders asynchronously. Its view reaches the container only in
        // onRenderSuccess, not in this call.
        if (isExpressAd()) {
            LogUtils.logi(AD_LOG_TAG, "CsjMediationLoader7 doShow isExpressAd");
            nativeAd.render();
        } else {
            LogUtils.logi(AD_LOG_TAG, "CsjMediationLoader7 doShow  renderNativeView adMode : " + nativeAd.getAdImageMode());

            renderNativeView(activity, isVideoNativeAd());
        }
    }

    @Override
    protected boolean isVideo() {
        return isVideoNativeAd();
    }

    /**
     * Image modes 5 and 15 count as video. With no ad loaded, the result is false.
     */
    private boolean isVideoNativeAd() {
        return nativeAd != null && (nativeAd.getAdImageMode() == 5
                || nativeAd.getAdImageMode() == 15);
    }

    private boolean isExpressAd() {
        return nativeAd != null && nativeAd.isExpressAd();
    }

    @Override
    public void destroy() {
        super.destroy();
        // Each ad in the list is destroyed, then the list is cleared and both references are
        // dropped, so later express and video checks return false.
        if (nativeAds != null && nativeAds.size() > 0) {
            for (TTNativeAd item : nativeAds) {
                item.destroy();
            }
        }
        if (nativeAds != null) {
            nativeAds.clear();
        }
        nativeAds = null;
        nativeAd = null;
    }

    @Override
    public void test03(String s) {}

}
