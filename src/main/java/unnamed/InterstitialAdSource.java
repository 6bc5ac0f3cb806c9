/*
 * Loads and shows a Meishu interstitial ad and relays the SDK's callbacks to the adcore
 * IAdListener. loadAfterInit needs an Activity, builds one listener, and starts an
 * InterstitialAdLoader for positionId. When the SDK reports the ad ready, the ad is kept in
 * interstitialAd, its eCPM is recorded and listeners hear onAdLoaded. doShow later shows that
 * stored ad after a 500 ms delay. Errors pass through the shared errorCode and errorMessage
 * fields: onAdPlatformError fills them and onAdError reports them.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.meishu.sdk.core.ad.interstitial.InterstitialAd;
import com.meishu.sdk.core.ad.interstitial.InterstitialAdListener;
import com.meishu.sdk.core.ad.interstitial.InterstitialAdLoader;
import com.meishu.sdk.core.loader.AdPlatformError;
import com.meishu.sdk.core.loader.InteractionListener;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.adcore.global.AdSourceType;

/**
 * 描述：美数插屏广告源
 */
public class InterstitialAdSource extends ActivityAdLoader {


    /**
     * Created in loadAfterInit, so it stays null if ensureActivity failed or loading never
     * started; destroy checks for that.
     */
    private InterstitialAdLoader adLoader;

    public long loadStartTime;

    public InterstitialAdSource(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String adSourceId) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, adSourceId);
    }

    /**
     * Stays null until onAdReady; showAd uses that null to report a failed show instead of
     * throwing.
     */
    private InterstitialAd interstitialAd;


    private void showAd(Activity activity) {

        // If doShow runs before the ad is ready, or after a load error, there is no ad, and the
        // show fails with code -1.
        if (interstitialAd != null) {
            interstitialAd.showAd(activity);
        } else {
            notifyShowFailed(-1, "插屏展示失败");
        }

    }


    @Override
    public void destroy() {
        // The base class is cleaned up first; the SDK loader is destroyed only if it was created.
        super.destroy();
        if (adLoader != null) {
            adLoader.destroy();
        }
    }


    public void onAdLoadStart(String s) {

    }

    public void onAdCache(String s) {

    }

    public void onCacheHit(String s) {

    }

    public void onRequestTimeout(String s) {

    }

    @Override
    public void test03(String s) {

    }

    public void onFillRate(String s) {

    }

    public void onPriceUpdate(String s) {

    }

    public void onAdLoadEnd(String s) {

    }

    public void onPreloadStart(String s) {

    }

    public void onSkipAd(String s) {

    }

    public void onAdMute(String s) {

    }

    @Override
    public void loadAfterInit() {
        // Without an Activity the SDK loader cannot be built, so loading stops here and no
        // listener is registered.
        if (!ensureActivity()) {
            return;
        }
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            public long listenerStamp;

            @Override
            public void onAdLoaded(Object ad) {
                handleLoaded((InterstitialAd) ad);
            }

            public void handleLoaded(InterstitialAd ad) {

            }

            @Override
            public void onAdReady(Object ad) {
                handleReady((InterstitialAd) ad);
            }

            public void handleReady(InterstitialAd ad) {
                // Storing the ad here is what lets a later doShow call display it.
                interstitialAd = ad;
                interstitialAd.setInteractionListener(new InteractionListener() {
                    public long interactionStamp;

                    public void onDoubleTap(String s) {

                    }

                    public void onLongPress(String s) {

                    }

                    public void test03(String s) {

                    }

                    @Override
                    public void onAdClicked() {
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                    }

                    public void onPinch(String s) {

                    }

                    public void onSwipe(String s) {

                    }

                    public void onGestureStart(String s) {

                    }

                    public void onGestureEnd(String s) {

                    }

                    public void onHover(String s) {

                    }

                    public void onFocus(String s) {

                    }

                    public void onBlur(String s) {

                    }

                    public void onShakeDetected(String s) {

                    }
                });

                String strPrice = adLoader.eCPM();
                // An empty price string is read as 0.0 and no price is set; a non-numeric string
                // makes Double.valueOf throw NumberFormatException.
                Double ecpmPrice = Double.valueOf(TextUtils.isEmpty(strPrice) ? "0.0" : adLoader.eCPM());
                if (ecpmPrice > 0.0) {
                    // The SDK value is divided by 100 before it is stored, so "1500" becomes 15.0;
                    // zero or negative prices are ignored.
                    setCurADSourceEcpmPrice(ecpmPrice / 100.0d);
                }

                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }


            public void test03(String s) {

            }

            public void onAdPrompt(String s) {

            }

            @Override
            public void onAdError() {
                // The next source is tried before the failure is reported, using the code and
                // message that onAdPlatformError last stored.
                loadNext();
                loadFailStat(errorCode, String.format("美数插屏广告回调错误, code = %d ， msg = %s", errorCode, errorMessage));
            }

            @Override
            public void onAdRenderFail(String s, int i) {
                // A render failure is reported as a failed show, with the SDK's message and code.
                notifyShowFailed(i, s);
            }

            @Override
            public void onAdExposure() {
                if (adListener != null) {
                    adListener.onAdShowed();
                }
            }

            public void onAdRefresh(String s) {

            }

            public void onAdFinish(String s) {

            }

            public void onAdWarn(String s) {

            }

            public void onAdTick(String s) {

            }

            @Override
            public void onAdClosed() {
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onAdPlatformError(AdPlatformError adPlatformError) {
                // Only stored here; these values are reported when onAdError fires, so they are
                // meaningful there only if this callback came first.
                errorCode = adPlatformError.getCode();
                errorMessage = adPlatformError.getMessage();
            }

            public void onAdIdle(String s) {

            }

            public void onAdBlock(String s) {

            }

            public void onAdSkipPrompt(String s) {

            }

            public void onAdHide(String s) {

            }

            public void onAdLeave(String s) {

            }
        };
        adLoader = new InterstitialAdLoader(activity, positionId, interstitialAdListener);
        adLoader.loadAd();

    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.INTERACTION;
    }

    @Override
    public void doShow(Activity activity) {
        // The show is scheduled through ThreadUtils2 with a 500 ms delay rather than run at once.
        ThreadUtils2.runInGlobalWorkThreadDelay(() -> showAd(activity), 500L);
    }
}
