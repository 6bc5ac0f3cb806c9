/*
 * Loads a full-screen video ad through the ad SDK's native loader and shows it later on an
 * Activity. loadAfterInit sends the request, and the result comes back asynchronously to an
 * anonymous listener. On failure, the listener moves on to the next source and records a failure
 * stat. On success, it stores the ad and a new interaction listener in fields, which doShow reuses
 * when showing. The interaction callbacks pass show, click, close, completion and skip events to
 * adListener and show or hide a floating tip. getExtraInfo reads advertiser data from the stored
 * ad, so it needs a successful load first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.obraren.sceneadsdk.adcore.ad.controller.VideoAdFloatController;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.listener.AdDownloadListener;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.json.JSONObject;

public class BannerLoader extends BaseAdLoader2 {

    public BannerLoader(Context context, AdSource sceneAdId, PositionConfigBean.PositionConfigItem adPlatformConfig, IAdListener adListener, AdWorkerParams adWorkerParams,  String posId) {
        super(context, sceneAdId, adPlatformConfig, adListener, adWorkerParams, posId);
    }

    public long loadedAt;
    /**
     * Stays null until onFullScreenVideoAdLoad runs, and both doShow and getExtraInfo depend on it
     * being set.
     */
    private TTFullScreenVideoAd fullScreenAd;
    /**
     * Replaced on each successful load; doShow attaches it to the ad again just before showing.
     */
    private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;


    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        // Delegates to getExtraInfo, so this throws a NullPointerException if no ad has loaded
        // yet, because fullScreenAd is still null.
        return getExtraInfo();
    }

    @Override
    protected boolean isVideo() {
        return true;
    }


    /**
     * 加载全屏视频广告
     */
    @Override
    protected void loadAfterInit() {
        // createAdSlot builds the request; this call returns at once, and the outcome arrives
        // later through one of the listener callbacks below.
        getAdNative().loadFullScreenVideoAd(createAdSlot(), new TTAdNative.FullScreenVideoAdListener() {

            public long requestedAt;

            @Override
            public void onError(int code, String message) {
                LogUtils.loge(AD_LOG_TAG, this.toString() + " CSJLoader onError,sceneAdId:" + sceneAdId + ",position:" + positionId + ",code: " + code + ", message: " + message);
                // The fallback to the next source starts before the failure is recorded; the stat
                // text joins code and message with a dash, so code 20001 and message "no fill"
                // give "20001-no fill".
                loadNext();
                loadFailStat(code + "-" + message);

            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                LogUtils.logi(AD_LOG_TAG, this.toString() + " CSJLoader onFullScreenVideoAdLoad sceneAdId:" + sceneAdId + ",position:" + positionId);

                fullScreenAd = ad;

                // Media extra info is applied as soon as the ad arrives, before any listener is
                // attached or adListener is told the ad loaded.
                applyMediaExtraInfo(fullScreenAd.getMediaExtraInfo());

                // Download progress for this ad is routed through an AdDownloadListener bound to
                // this loader.
                fullScreenAd.setDownloadListener(new AdDownloadListener(BannerLoader.this));

                interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

                    public long shownAt;

                    @Override
                    public void onAdShow() {
                        LogUtils.logi(AD_LOG_TAG, "CSJLoader onAdShow sceneAdId:" + sceneAdId + ",position:" + positionId);
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                        //视频广告展示，给出提示
                        VideoAdFloatController controller = VideoAdFloatController.getIns(application);
                        // When params is null, an empty string is passed, so showTip still runs
                        // with no text.
                        String videoTips = params != null ? params.getVideoTips() : "";
                        controller.showTip(videoTips);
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
                            // onRewardFinish fires on every close, just before onAdClosed, whether
                            // or not the video played to the end or was skipped.
                            adListener.onRewardFinish();
                            adListener.onAdClosed();
                        }
                        // Hides the tip shown in onAdShow; this runs even when adListener is null.
                        VideoAdFloatController.getIns(application).hideTip();
                    }


                    @Override
                    public void onVideoComplete() {
                        LogUtils.logi(AD_LOG_TAG, "CSJLoader onVideoComplete");
                        if (adListener != null) {
                            adListener.onVideoFinish();
                        }
                        // The tip shown in onAdShow is hidden when playback completes or the ad closes.
                        VideoAdFloatController.getIns(application).hideTip();
                    }

                    @Override
                    public void onSkippedVideo() {
                        LogUtils.logi(AD_LOG_TAG, "CSJLoader onSkippedVideo");
                        if (adListener != null) {
                            adListener.onSkippedVideo();
                        }
                    }

                    public void onExtraMessage(String str) {}

                    public void onStatusMessage(String str) {}

                    public void onNoticeMessage(String str) {}

                    public void onDebugMessage(String str) {}

                    public void onTraceMessage(String str) {

                    }

                    public void test03(String str) {

                    }

                    public void onInfoMessage(String str) {
                    }

                    public void onHintMessage(String str) {
                    }

                    public void onTextMessage(String str) {
                    }

                    public void onLabelMessage(String str) {
                    }

                    public void onNoteMessage(String str) {

                    }
                };


                // Attaching the listener here means events are handled even if the ad is shown
                // without going through doShow.
                fullScreenAd.setFullScreenVideoAdInteractionListener(interactionListener);
                if (adListener != null) {
                    // onAdLoaded comes last, so a caller that shows the ad from this callback
                    // finds fullScreenAd and interactionListener already set.
                    adListener.onAdLoaded();
                }
            }


            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
            }


            @Override
            public void onFullScreenVideoCached() {
                LogUtils.logi(AD_LOG_TAG, this.toString() + " CSJLoader onFullScreenVideoCached");
            }

            public void onLoadNotice(String str) {
            }

            public void onLoadHint(String str) {
            }

            public void onLoadTrace(String str) {
            }

            public void onLoadDebug(String str) {
            }

            public void onLoadStatus(String str) {

            }

            public void onLoadExtra(String str) {
            }

            public void onLoadInfo(String str) {
            }

            public void test03(String str) {
            }

            public void onLoadText(String str) {
            }

            public void onLoadLabel(String str) {
            }

            public void onLoadNote(String str) {
            }

        });


    }


    @Override
    protected void doShow(Activity activity) {
        // Returns without any callback when no ad is loaded or no Activity is given, so the caller
        // gets no error signal.
        if (fullScreenAd == null || activity == null) {
            return;
        }
        //设置广告互动监听回调
        fullScreenAd.setFullScreenVideoAdInteractionListener(interactionListener);
        // Showing takes an Activity; the SDK then reports progress through interactionListener.
        fullScreenAd.showFullScreenVideoAd(activity);
    }


    protected JSONObject getExtraInfo() throws Throwable {
        // Reads the declared field "b" on the ad's runtime class, then calls its no-argument
        // method "bt" and casts the result to JSONObject. A missing field or method, or a result
        // of another type, throws NoSuchFieldException, NoSuchMethodException or
        // ClassCastException, and the declared Throwable passes these on to the caller.
        Field field = fullScreenAd.getClass().getDeclaredField("b");
        field.setAccessible(true);
        Object SDKAdEntity = field.get(fullScreenAd);
        Method method = SDKAdEntity.getClass().getDeclaredMethod("bt");
        Object jsonObject = method.invoke(SDKAdEntity);
        return (JSONObject) jsonObject;
    }

    public void reservePlacement(String poiId) {
    }

    public void reserveNetwork(String poiId) {
    }

    public void reserveCache(String poiId) {
    }

    public void reserveChannel(String poiId) {
    }

    public void reserveLocation(String poiId) {
    }

    public void reserveLayout(String poiId) {
    }

    public void reserveScene(String poiId) {
    }

    public void reserveUser(String poiId) {
    }

    public void reserveUnit(String poiId) {
    }

    public void reserveUpdate(String poiId) {
    }

    @Override
    public void test03(String poiId) {
    }
}
