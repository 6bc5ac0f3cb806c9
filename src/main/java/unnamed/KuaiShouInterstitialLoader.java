/*
 * Interstitial ad loader for the Ks ad SDK. loadAfterInit asks the SDK's load manager for
 * interstitials for the current scene and keeps the first ad returned. It hooks that ad's
 * interaction events to adListener, records its eCPM as the source price and reports it loaded. A
 * failed or empty load hands over through loadNext and records the failure with loadFailStat.
 * doShow later shows the kept ad with that price as its bid, and getAdvertisersInformation reads
 * ad details out of it by reflection.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.adcore.global.AdSourceType;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.lang.reflect.Field;
import java.util.List;

/**
 * 快手插屏广告Loader
 *
 */

public class KuaiShouInterstitialLoader extends KsAdLoader {

    public long loaderTimestamp;
    /**
     * Null until a load returns at least one ad; holds the first ad of the most recent such load.
     * doShow and getAdvertisersInformation both read it.
     */
    private KsInterstitialAd ksInterstitialAd;

    public KuaiShouInterstitialLoader(Context context, AdSource parent, PositionConfigBean.PositionConfigItem positionConfigItem
            , IAdListener adListener,
                                      AdWorkerParams adWorkerParams, String requestId) {
        super(context, parent, positionConfigItem, adListener, adWorkerParams, requestId);
    }

    @Override
    protected void loadAfterInit() {

        // The scene for the request comes from buildKsScene. All results come back through the
        // anonymous listener below.
        KsAdSDK.getLoadManager().loadInterstitialAd(buildKsScene(), new KsLoadManager.InterstitialAdListener() {
            public long listenerTimestamp;

            @Override
            public void onError(int i, String s) {
                // The failure is logged, the next source is tried, and the failure is recorded as
                // "code-message", e.g. code 5 with message "timeout" gives "5-timeout".
                LogUtils.loge(AD_LOG_TAG, "KuaiShouLoader onError, code: " + i + ", message: " + s);
                loadNext();
                loadFailStat(i + "-" + s);
            }

            @Override
            public void onRequestResult(int i) {
                // Only the fill count is logged here; the ads themselves arrive in
                // onInterstitialAdLoad.
                LogUtils.logi(AD_LOG_TAG, "onRequestResult : 插屏⼴告请求填充个数 " + i);
            }

            @Override
            public void onInterstitialAdLoad(@Nullable List<KsInterstitialAd> list) {
                LogUtils.logi(AD_LOG_TAG, "onInterstitialAdLoad : " + list);
                // A null list and an empty list are both treated as a failed load.
                if (null != list && list.size() != 0) {
                    // Only the first ad is kept; any further ads in the list are ignored.
                    ksInterstitialAd = list.get(0);
                    // Clicks, shows, closes and skips are forwarded to adListener when one is set.
                    // Page-dismiss and video playback events are only logged.
                    ksInterstitialAd.setAdInteractionListener(new KsInterstitialAd.AdInteractionListener() {
                        public long interactionTimestamp;

                        @Override
                        public void onAdClicked() {
                            LogUtils.logi(AD_LOG_TAG, "ksloader8 onAdClicked");
                            if (null != adListener) {
                                adListener.onAdClicked();
                            }
                        }

                        @Override
                        public void onAdShow() {
                            LogUtils.logi(AD_LOG_TAG, "ksloader8 onAdShow");
                            if (null != adListener) {
                                adListener.onAdShowed();
                            }
                        }

                        @Override
                        public void onAdClosed() {
                            LogUtils.logi(AD_LOG_TAG, "ksloader8 onAdClosed");
                            if (null != adListener) {
                                adListener.onAdClosed();
                            }
                        }

                        // Logged only; adListener is not told of a dismissed page.
                        @Override
                        public void onPageDismiss() {
                            LogUtils.logi(AD_LOG_TAG, "ksloader8 onPageDismiss");

                        }

                        @Override
                        public void onVideoPlayError(int i, int i1) {
                            LogUtils.logi(AD_LOG_TAG, "ksloader8 onVideoPlayError code=" + i + ",extra=" + i1);

                        }

                        @Override
                        public void onVideoPlayEnd() {
                            LogUtils.logi(AD_LOG_TAG, "ksloader8 onVideoPlayEnd");

                        }

                        @Override
                        public void onVideoPlayStart() {
                            LogUtils.logi(AD_LOG_TAG, "ksloader8 onVideoPlayStart");
                        }

                        // A skip reaches adListener as onSkippedVideo.
                        @Override
                        public void onSkippedAd() {
                            LogUtils.logi(AD_LOG_TAG, "ksloader8 onSkippedAd");
                            if (null != adListener) {
                                adListener.onSkippedVideo();
                            }
                        }

                        public void onEventReceived(String event) {
                        }

                        public void onEventLogged(String event) {
                        }

                        public void onEventQueued(String event) {
                        }

                        public void onEventHandled(String event) {
                        }

                        public void onEventIgnored(String event) {
                        }

                        public void onEventDropped(String event) {
                        }

                        public void test03(String event) {
                        }

                        public void onEventSkipped(String event) {
                        }

                        public void onEventCached(String event) {
                        }

                        public void onEventCleared(String event) {
                        }

                        public void onEventUpdated(String event) {
                        }
                    });
                    // The price is recorded only for a positive eCPM and is divided by 100, e.g.
                    // 1500 becomes 15.0. doShow multiplies it back for the bid.
                    if (ksInterstitialAd.getECPM() > 0) {
                        setCurADSourceEcpmPrice(ksInterstitialAd.getECPM() / 100d);
                    }
                    // The price is set before onAdLoaded is signalled, so it is already in place
                    // when the listener is told the ad loaded.
                    if (null != adListener) {
                        adListener.onAdLoaded();
                    }
                } else {
                    // An empty result falls through to the next source, the same way an error
                    // does.
                    loadNext();
                    loadFailStat("onSplashScreenAdLoad success but empty");
                }
            }

            public void onEventReceived(String event) {
            }

            public void onEventLogged(String event) {
            }

            public void onEventQueued(String event) {
            }

            public void onEventHandled(String event) {
            }

            public void onEventIgnored(String event) {
            }

            public void test03(String event) {
            }

            public void onEventDropped(String event) {
            }

            public void onEventSkipped(String event) {
            }

            public void onEventCached(String event) {
            }

            public void onEventCleared(String event) {
            }

            public void onEventUpdated(String event) {
            }
        });
    }

    @Override
    protected AdSourceType getAdSourceType() {
        // Marks this loader as an interaction-type source.
        return AdSourceType.INTERACTION;
    }

    @Override
    public boolean isSupportCalculateECPM() {
        // Reports that this source supports eCPM calculation, which matches the price set from
        // getECPM on load.
        return true;
    }

    /**
     * Reads the ad object's private field "b" by reflection, casts it to AdTemplate and returns
     * the first AdInfo, or null when the template is null or its list is empty. A missing field, a
     * cast failure or a null ad propagates as a Throwable to the caller.
     */
    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        // 快手SDK未公开广告数据，通过反射读取
        Field declaredField = ksInterstitialAd.getClass().getDeclaredField("b");
        declaredField.setAccessible(true);
        AdTemplate adModel = (AdTemplate) declaredField.get(ksInterstitialAd);
        AdInfo adInfo = null;
        // size() is called on adInfoList directly, so the template must hold a non-null list.
        if (null != adModel && adModel.adInfoList.size() > 0) {
            adInfo = adModel.adInfoList.get(0);
        }
        return adInfo;
    }

    @Override
    protected void doShow(Activity activity) {
        // Does nothing when no ad has loaded yet or when there is no activity to show in.
        if (null != ksInterstitialAd && null != activity) {
            if (null != curADSourceEcpmPrice && curADSourceEcpmPrice > 0D) {
                // The stored price is scaled back by 100 and truncated to an int, e.g. 15.257
                // gives 1525. A missing or non-positive price leaves the bid unset.
                ksInterstitialAd.setBidEcpm((int) (curADSourceEcpmPrice * 100d));
            }
            // Shown with a default-built play configuration.
            KsVideoPlayConfig videoPlayConfig = new KsVideoPlayConfig.Builder().build();
            ksInterstitialAd.showInterstitialAd(activity, videoPlayConfig);
        }
    }

    /**
     * Empty bodies: calling any of these methods has no effect.
     */
    public void onEventReceived(String event) {
    }

    public void onEventLogged(String event) {
    }

    public void onEventQueued(String event) {
    }

    public void onEventHandled(String event) {
    }

    public void onEventIgnored(String event) {
    }

    public void onEventDropped(String event) {
    }

    @Override
    public void test03(String event) {
    }

    public void onEventSkipped(String event) {
    }

    public void onEventCached(String event) {
    }

    public void onEventCleared(String event) {
    }

    public void onEventUpdated(String event) {
    }

}
