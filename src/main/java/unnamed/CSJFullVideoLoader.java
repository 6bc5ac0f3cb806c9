/*
 * Loads one full-screen video ad for the configured position through the ad SDK and relays its
 * lifecycle to the shared IAdListener. loadAfterInit requests the ad. On success, the loaded ad is
 * stored in fullScreenAd, download and interaction listeners are attached, and onAdLoaded is
 * reported. On error, the next source is tried and the failure is recorded. doShow and
 * getAdInfoJson both read the stored ad, so they only work after a successful load. The
 * interaction callbacks also show and hide a floating tip through VideoAdFloatController.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.obraren.sceneadsdk.adcore.ad.controller.VideoAdFloatController;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.listener.AdDownloadListener;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.adcore.global.AdSourceType;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.lang.reflect.Field;

import org.json.JSONObject;

/**
 * 全屏视频广告
 */
public class CSJFullVideoLoader extends BaseAdLoader2 {

    /**
     * Null until onFullScreenVideoAdLoad runs. It is then the single ad that doShow plays and that
     * getAdInfoJson inspects by reflection.
     */
    private TTFullScreenVideoAd fullScreenAd;

    public long loadTime;

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        // Delegates to the reflective lookup, so any missing field or method error, or a null ad,
        // propagates out as a Throwable.
        return getAdInfoJson();
    }

    @Override
    protected AdSourceType getAdSourceType() {
        return AdSourceType.FULL_VIDEO;
    }

    public CSJFullVideoLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams params, String sceneAdId) {
        super(context, adSource, positionConfigItem, adListener, params, sceneAdId);
    }

    @Override
    protected void loadAfterInit() {
        // Requests the ad for positionId with a 500x500 accepted express size and deep links
        // enabled. The orientation value is passed as given.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(positionId)
                .setExpressViewAcceptedSize(500, 500)
                .setSupportDeepLink(true)
                .setOrientation(1) //期望视频的播放方向
                .build();

        getAdNative().loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {

            public long listenerTime;

            @Override
            public void onError(int code, String message) {
                // loadNext runs before the failure is recorded. The stat text joins code and
                // message with a dash, so code 20001 and message "no fill" become "20001-no fill".
                LogUtils.loge(AD_LOG_TAG, toString() + " CSJLoader onError,sceneAdId:" + sceneAdId + ",position:" + positionId + ",code: " + code + ", message: " + message);
                loadNext();
                loadFailStat(code + "-" + message);
            }

            @Override
            public void onFullScreenVideoCached() {
                LogUtils.logi(AD_LOG_TAG, toString() + " CSJLoader onFullScreenVideoCached");
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                LogUtils.logi(AD_LOG_TAG, toString() + " CSJLoader onFullScreenVideoAdLoad sceneAdId:" + sceneAdId + ",position:" + positionId);
                // The ad is stored before the listeners are attached and before onAdLoaded fires.
                // This way any show triggered from onAdLoaded finds fullScreenAd set and its
                // callbacks wired.
                fullScreenAd = ad;
                handleMediaExtraInfo(fullScreenAd.getMediaExtraInfo());
                // The download listener is bound to this loader instance, not to the anonymous SDK
                // listener.
                fullScreenAd.setDownloadListener(new AdDownloadListener(CSJFullVideoLoader.this));
                fullScreenAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

                    public long interactionTime;

                    @Override
                    public void onAdShow() {
                        LogUtils.logi(AD_LOG_TAG, "CSJLoader onAdShow sceneAdId:" + sceneAdId + ",position:" + positionId);
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                        // With no params, an empty string is passed as the tip text.
                        VideoAdFloatController.getIns(application).showTip(params != null ? params.getVideoTips() : "");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        LogUtils.logi(AD_LOG_TAG, "CSJLoader onAdVideoBarClick");
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                    }

                    @Override
                    public void onAdClose() {
                        LogUtils.logi(AD_LOG_TAG, "CSJLoader onAdClose");
                        if (adListener != null) {
                            // Closing always reports onRewardFinish before onAdClosed, whether the
                            // video completed or was skipped.
                            adListener.onRewardFinish();
                            adListener.onAdClosed();
                        }
                        VideoAdFloatController.getIns(application).hideTip();
                    }

                    @Override
                    public void onVideoComplete() {
                        LogUtils.logi(AD_LOG_TAG, "CSJLoader onVideoComplete");
                        if (adListener != null) {
                            adListener.onVideoFinish();
                        }
                        // The tip is hidden on both completion and close, so it disappears at
                        // whichever comes first.
                        VideoAdFloatController.getIns(application).hideTip();
                    }

                    @Override
                    public void onSkippedVideo() {
                        LogUtils.logi(AD_LOG_TAG, "CSJLoader onSkippedVideo");
                        if (adListener != null) {
                            // The tip is not hidden here. It stays until onVideoComplete or
                            // onAdClose.
                            adListener.onSkippedVideo();
                        }

                    }

                    public void test03(String str3) {
                    }
                    public void stubWxpp(String str7) {
                    }
                    public void stubFlmc(String str17) {
                    }
                    public void stubKstf(String str25) {
                    }
                    public void stubJlia(String str19) {
                    }
                    public void stubZchv(String str33) {
                    }
                    public void stubClyr(String str35) {
                    }
                    public void stubRkut(String str29) {
                    }
                    public void stubTjwo(String str27) {
                    }
                    public void stubNwfb(String str23) {
                    }
                    public void stubRmeq(String str31) {
                    }
                });
                // This is reported only after every listener above is attached.
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            public void test03(String str7) {
            }
            public void stubRgqs(String str11) {
            }
            public void stubKcfy(String str9) {
            }
            public void stubGgth(String str5) {
            }
            public void stubFgyp(String str3) {
            }
            public void stubExgv(String str1) {
            }
            public void stubRanr(String str1) {
            }
            public void stubHllf(String str13) {
            }
            public void stubEqcu(String str15) {
            }
            public void stubObwb(String str17) {
            }
            public void stubUwpv(String str21) {
            }
        });
    }

    @Override
    protected void doShow(Activity activity) {
        // Does nothing when no ad has loaded yet or no activity is given. The ad is shown with the
        // GAME_GIFT_BONUS scene and a null scene name.
        if (fullScreenAd != null && activity != null) {
            fullScreenAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }
    }

    /**
     * 通过反射读取广告对象内部的信息 JSON
     */
    protected JSONObject getAdInfoJson() throws Throwable {
        // Reads the declared field named "b" from the ad object's runtime class, then invokes that
        // value's no-argument method "bt" and casts its result to JSONObject. Any of these steps
        // throws if the class lacks the member, and the first line throws if fullScreenAd is still
        // null.
        Field declaredField = fullScreenAd.getClass().getDeclaredField("b");
        declaredField.setAccessible(true);
        Object inner = declaredField.get(fullScreenAd);
        return (JSONObject) inner.getClass().getDeclaredMethod("bt").invoke(inner);
    }

    @Override
    protected boolean isVideo() {
        // Marks this loader's ads as video ads for the base class.
        return true;
    }

    @Override
    public void test03(String str13) {
    }
    public void stubSmbq(String str15) {
    }
    public void stubXzxc(String str25) {
    }
    public void stubNeuv(String str23) {
    }
    public void stubUycj(String str21) {
    }
    public void stubTldg(String str19) {
    }
    public void stubAqms(String str17) {
    }
    public void stubTatd(String str27) {
    }
    public void stubUdon(String str31) {
    }
    public void stubByne(String str29) {
    }
    public void stubMrdr(String str35) {
    }
}
