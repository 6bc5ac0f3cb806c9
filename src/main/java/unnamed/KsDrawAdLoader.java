/*
 * Loads a single draw-style video ad from the ad SDK, reports the outcome to the shared ad
 * listener, and later places the ad's view into the banner container from the worker params.
 * loadAfterInit keeps the first returned ad in drawAd and records its ECPM. An error or an empty
 * result falls through to loadNext plus a failure statistic. doShow acts only after a successful
 * load, and getAdvertisersInformation reads the ad's template by reflection.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsDrawAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.lang.reflect.Field;
import java.util.List;

public class KsDrawAdLoader extends KsAdLoader {

    /**
     * Set only by a successful load callback; doShow and getAdvertisersInformation both depend on
     * it.
     */
    private KsDrawAd drawAd;

    public long lastLoadTime;

    public KsDrawAdLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem adPosition, IAdListener listener, AdWorkerParams adWorkerParams,String posId) {
        super(context, adSource, adPosition, listener, adWorkerParams, posId);
    }

    @Override
    protected void loadAfterInit() {
        KsAdSDK.getLoadManager().loadDrawAd(buildKsScene(), new KsLoadManager.DrawAdListener() {

            @Override
            public void onError(int errorCode, String errorMsg) {
                LogUtils.loge(AD_LOG_TAG, "KuaiShouLoader onError, code: " + errorCode + ", message: " + errorMsg);
                // On failure the next source is tried before the failure is recorded; the
                // statistic joins code and message with a dash, so code 40003 with message m gives
                // "40003-m".
                loadNext();
                loadFailStat(errorCode + "-" + errorMsg);
            }

            @Override
            public void onDrawAdLoad(@Nullable List<KsDrawAd> adList) {
                LogUtils.loge(AD_LOG_TAG, "onDrawAdLoad");
                // Only the first ad is kept. A null or empty list, or a null first element, takes
                // the failure branch with a fixed message.
                if (adList != null && adList.size() > 0 && adList.get(0) != null) {
                    drawAd = adList.get(0);
                    drawAd.setAdInteractionListener(new KsDrawAd.AdInteractionListener() {
                        @Override
                        public void onVideoPlayStart() {
                            LogUtils.logi(AD_LOG_TAG, "ksloader5 onVideoPlayStart");
                        }

                        @Override
                        public void onVideoPlayPause() {
                            LogUtils.logi(AD_LOG_TAG, "ksloader5 onVideoPlayPause");
                        }

                        @Override
                        public void onVideoPlayResume() {
                            LogUtils.logi(AD_LOG_TAG, "ksloader5 onVideoPlayResume");
                        }

                        @Override
                        public void onVideoPlayEnd() {
                            LogUtils.logi(AD_LOG_TAG, "ksloader5 onVideoPlayEnd");
                        }

                        @Override
                        public void onVideoPlayError() {
                            LogUtils.logi(AD_LOG_TAG, "ksloader5 onVideoPlayError");
                        }

                        @Override
                        public void onAdClicked() {
                            LogUtils.logi(AD_LOG_TAG, "ksloader5 onAdClicked");
                            // Clicks and shows are forwarded to adListener; the playback callbacks
                            // only log.
                            if (adListener != null) {
                                adListener.onAdClicked();
                            }
                        }

                        @Override
                        public void onAdShow() {
                            LogUtils.logi(AD_LOG_TAG, "ksloader5 onAdShow");
                            if (adListener != null) {
                                adListener.onAdShowed();
                            }
                        }
                    });
                    // The SDK price is divided by 100 before it is stored, so 1500 becomes 15.0. A
                    // zero or negative price leaves the stored price unchanged.
                    if (drawAd.getECPM() > 0) {
                        setCurADSourceEcpmPrice(drawAd.getECPM() * 1.0 / 100);
                    }

                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                } else {
                    loadNext();
                    loadFailStat("获取快手展示对象为空");
                }
            }
        });
    }

    @Override
    protected void doShow(Activity activity) {
        if (drawAd == null || activity == null) {
            return;
        }
        // The view is added only when it has no parent, so repeated doShow calls don't attach it
        // twice; a ViewGroup rejects a child that already has a parent.
        if(drawAd.getDrawView(activity).getParent() == null) {
            if (params != null && params.getBannerContainer() != null) {
                if (curADSourceEcpmPrice != null && curADSourceEcpmPrice > 0) {
                    // The stored price is scaled back by 100 and truncated to int, so 15.0 becomes
                    // a bid of 1500.
                    drawAd.setBidEcpm((int) (curADSourceEcpmPrice * 100));
                }
                params.getBannerContainer().addView(drawAd.getDrawView(activity));
            }
        }
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        // the SDK keeps the ad template in a private field named "a"
        Field AdTemplateF = drawAd.getClass().getDeclaredField("a");
        AdTemplateF.setAccessible(true);
        AdTemplate adTemplate = (AdTemplate) AdTemplateF.get(drawAd);
        // Returns the first AdInfo of the template, or null when the template is missing or its
        // list is empty; drawAd must already be loaded.
        if (adTemplate != null && adTemplate.adInfoList.size() > 0) {
            return (AdInfo) adTemplate.adInfoList.get(0);
        }
        return null;
    }

    @Override
    public boolean isSupportCalculateECPM() {
        // Reports that this loader sets an ECPM price from the loaded ad.
        return true;
    }

}
