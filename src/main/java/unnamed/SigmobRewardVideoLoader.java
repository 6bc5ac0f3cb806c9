/*
 * Loads and shows a rewarded video through the Sigmob WindAd SDK, turning SDK callbacks into
 * IAdListener events and fail statistics. loadAfterInit needs an Activity; without one it reports
 * a failure and passes to the next source through loadNext. With one, it builds a listener,
 * attaches it to the SDK's ad object, and loads with the position id, a user id and a reward map
 * parsed from JSON. doShow uses the ad and request stored by that load, and it shows only when the
 * SDK reports the placement ready.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.sigmob.windad.WindAdError;
import com.sigmob.windad.rewardedVideo.WindRewardAdRequest;
import com.sigmob.windad.rewardedVideo.WindRewardInfo;
import com.sigmob.windad.rewardedVideo.WindRewardedVideoAd;
import com.sigmob.windad.rewardedVideo.WindRewardedVideoAdListener;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.util.Map;

public class SigmobRewardVideoLoader extends BaseAdLoader {

    /**
     * Kept in a field so that doShow can attach the same listener again before showing; destroy
     * clears it.
     */
    private WindRewardedVideoAdListener rewardedVideoListener;

    private WindRewardedVideoAd rewardedVideoAd;
    private WindRewardAdRequest adRequest;
    public long loadTimestamp;

    public SigmobRewardVideoLoader(Context context,
                                   AdSource adSource,
                                   PositionConfigBean.PositionConfigItem sceneAdPlace,
                                   IAdListener adListener,
                                   AdWorkerParams adWorkerParams,
                                   String sceneAdId) {

        super(context, adSource, sceneAdPlace, adListener, adWorkerParams, sceneAdId);
    }

    @Override
    protected void loadAfterInit() {

        // A null activity ends this attempt: loadNext lets the next source try, loadFailStat
        // records the reason, and debug builds also show a toast naming the ad position.
        if (activity == null) {
            LogUtils.logi(AD_LOG_TAG, "Sigmob 激励视频 不支持使用非Activity类型的context！");
            loadNext();
            loadFailStat("Sigmob 激励视频 不支持使用非Activity类型的context！");
            if (SceneAdSdk.getParams().isDebug()) {
                Toast.makeText(context, "广告位 " + sceneAdId + " Sigmob 激励视频 不支持使用非Activity类型的context！", Toast.LENGTH_SHORT).show();
            }
            return;
        }

        // Each callback below logs the event, and most pass it on to adListener when that is set;
        // the load error callback calls loadNext instead.
        rewardedVideoListener = new WindRewardedVideoAdListener() {
            public long timestamp;

            @Override
            public void onVideoAdLoadSuccess(String placementId) {
                LogUtils.logi(AD_LOG_TAG,"SigmobLoader2 onVideoAdLoadSuccess");
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onVideoAdLoadError(WindAdError error, String placementId) {
                // This default text is used when the SDK passes no error; otherwise the message
                // becomes the error code, a dash, then the error's toString.
                String errorMsg = "激励视频加载失败";
                if (error != null) {
                    errorMsg = error.getErrorCode() + "-" + error.toString();
                }
                LogUtils.logi(AD_LOG_TAG,"SigmobLoader2 onVideoAdLoadError " + errorMsg);
                // After a load error the next source is tried first, and then the failure is
                // recorded.
                loadNext();
                loadFailStat(errorMsg);
            }

            @Override
            public void onVideoAdPlayStart(String placementId) {
                LogUtils.logi(AD_LOG_TAG,"SigmobLoader2 onVideoAdPlayStart");
                if (adListener != null) {
                    adListener.onAdShowed();
                }
            }

            @Override
            public void onVideoAdPlayEnd(String placementId) {
                LogUtils.logi(AD_LOG_TAG,"SigmobLoader2 onVideoAdPlayEnd");
                if (adListener != null) {
                    adListener.onVideoFinish();
                }
            }

            @Override
            public void onVideoAdPlayError(WindAdError error, String placementId) {
                String errorMsg = "激励视频加载失败";
                if (error != null) {
                    errorMsg = error.getErrorCode() + "-" + error.toString();
                }
                LogUtils.logi(AD_LOG_TAG,"SigmobLoader2 onVideoAdPlayError " + errorMsg);
                // A play error is recorded as a show failure and reported through onAdShowFailed;
                // unlike a load error, it does not call loadNext.
                showFailStat(errorMsg);
                if (adListener != null) {
                    adListener.onAdShowFailed();
                }
            }

            @Override
            public void onVideoAdClicked(String placementId) {
                LogUtils.logi(AD_LOG_TAG,"SigmobLoader2 onVideoAdClicked");
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onVideoAdClosed(WindRewardInfo windRewardInfo, String placementId) {
                // Completion changes the log line. onRewardFinish is reported only when the video
                // was watched to the end.
                if (windRewardInfo.isComplete()) {
                    LogUtils.logi(AD_LOG_TAG,"SigmobLoader2 onVideoAdClosed isComplete");
                } else {
                    LogUtils.logi(AD_LOG_TAG,"SigmobLoader2 onVideoAdClosed");
                }
                if (adListener != null) {
                    // A completed video's reward is reported before the close.
                    if (windRewardInfo.isComplete()) {
                        adListener.onRewardFinish();
                    }
                    adListener.onAdClosed();
                }
            }

            // The two preload callbacks only write a log line and trigger no listener events.
            @Override
            public void onVideoAdPreLoadSuccess(String s) {
                LogUtils.logi(AD_LOG_TAG,"SigmobLoader2 onVideoAdPreLoadSuccess");
            }

            @Override
            public void onVideoAdPreLoadFail(String s) {
                LogUtils.logi(AD_LOG_TAG,"SigmobLoader2 onVideoAdPreLoadFail");
            }

            public void ignoreEvent(String s) {}

            public void ignoreNotice(String s) {}

            public void ignoreStatus(String s) {}

            public void ignoreState(String s) {}

            public void ignoreSignal(String s) {}

            public void ignoreUpdate(String s) {}

            public void test03(String s) {}

            public void ignoreMessage(String s) {}

            public void ignoreReport(String s) {}

            public void ignoreResult(String s) {}

            public void ignoreTrace(String s) {}

        };

        // The ad object comes from sharedInstance, and the listener attached here is attached
        // again in doShow just before showing.
        rewardedVideoAd = WindRewardedVideoAd.sharedInstance();
        rewardedVideoAd.setWindRewardedVideoAdListener(rewardedVideoListener);

        // The base loader's extra-data string is parsed as JSON into a Map, which the request
        // carries as reward data together with the user id and the position id.
        String callbackExtraData = makeRewardCallbackExtraData();
        Map reward = JSON.parseObject(callbackExtraData, Map.class);
        String userId = makeRewardCallbackUserid();

        adRequest = new WindRewardAdRequest(positionId, userId, reward);
        rewardedVideoAd.loadAd(activity, adRequest);
    }

    @Override
    protected void doShow(Activity activity) {
        try {
            // The ad must exist and the SDK must report the request's placement ready; otherwise
            // the method returns without showing and without notifying anyone.
            if (rewardedVideoAd != null && rewardedVideoAd.isReady(adRequest.getPlacementId())) {

                //展示之前，再设置一遍监听
                rewardedVideoAd.setWindRewardedVideoAdListener(rewardedVideoListener);
                rewardedVideoAd.show(activity, adRequest);
            }
        } catch (IllegalArgumentException iae) {
            iae.printStackTrace();
        }
    }

    @Override
    public void destroy() {
        // Base cleanup runs first, and then the stored listener reference is cleared.
        super.destroy();

        rewardedVideoListener = null;
    }

    public void skipEvent(String s) {}

    public void skipNotice(String s) {}

    public void skipStatus(String s) {}

    public void skipState(String s) {}

    @Override
    protected boolean isVideo() {
        return true;
    }

    public void skipSignal(String s) {}

    public void skipUpdate(String s) {}

    public void skipMessage(String s) {}

    public void skipReport(String s) {}

    public void skipResult(String s) {}

    @Override
    public void test03(String s) {}

    public void skipTrace(String s) {}
}
