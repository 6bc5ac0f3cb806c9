/*
 * Loads and shows a rewarded video through the Meishu SDK inside the ActivityAdLoader flow.
 * loadAfterInit builds one RewardVideoAdListener and a RewardVideoLoader. The listener stores the
 * ready ad and its eCPM, relays exposure, close, click and reward events to adListener, and on
 * errors either reports a show failure or moves on to the next ad source. doShow plays the stored
 * ad, and destroy releases the loader. Error details reach onAdError only through the errorCode
 * and errorMessage fields that onAdPlatformError fills in.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.meishu.sdk.core.ad.reward.RewardVideoAd;
import com.meishu.sdk.core.ad.reward.RewardVideoAdListener;
import com.meishu.sdk.core.ad.reward.RewardVideoLoader;
import com.meishu.sdk.core.loader.AdPlatformError;
import com.meishu.sdk.core.loader.InteractionListener;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.adcore.global.AdSourceType;

/**
 * 美数激励视频广告
 */
public class MeishuRewardVideoAd extends ActivityAdLoader {

    public long reservedValue;
    /**
     * doShow sets this just before the ad plays; onAdError uses it to tell a playback error from a
     * load error.
     */
    private boolean isShowing = false;
    //美数，激励视频广告相关
    private RewardVideoAd rewardAd;
    /**
     * Created in loadAfterInit; onAdReady reads its eCPM and destroy releases it.
     */
    private RewardVideoLoader rewardVideoLoader;

    public MeishuRewardVideoAd(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfig, IAdListener adListener, AdWorkerParams adWorkerParams, String unitId) {
        super(context, adSource, positionConfig, adListener,  adWorkerParams, unitId);
    }

    public void noOpChjn(String s) {}

    @Override
    public void destroy() {
        super.destroy();

        if (rewardVideoLoader != null) {
            rewardVideoLoader.destroy();
        }
    }

    @Override
    public void doShow(Activity activity) {
        // With no ready ad, the show fails with code -1 instead of playing.
        if (rewardAd != null) {
            isShowing = true;
            rewardAd.showAd();
        } else {
            notifyShowFailed(-1, "视屏展示失败");
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.REWARD_VIDEO;
    }

    public void noOpGqav(String s) {}

    public void noOpIdlq(String s) {}

    public void noOpJout(String s) {}

    public void noOpKllk(String s) {}

    @Override
    public void loadAfterInit() {
        // When ensureActivity reports false, the method returns before creating a loader, so none
        // of the callbacks below can run.
        if (!ensureActivity()) {
            return;
        }
        RewardVideoAdListener rewardVideoListener = new RewardVideoAdListener() {
            public long reservedValue;

            /**
             * 广告展示时调用
             */
            @Override
            public void onAdExposure() {
                if (adListener != null) {
                    adListener.onAdShowed();
                }
            }

            /**
             * 广告被关闭时调用
             */
            @Override
            public void onAdClosed() {
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }

            /**
             * 广告加载错误时调用
             */
            @Override
            public void onAdError() {
                // 已开始展示时按展示失败处理，否则加载下一个广告源
                if (isShowing) {
                    notifyShowFailed(-1, "视屏展示失败");
                } else {
                    // The code and message read here are whatever onAdPlatformError last stored,
                    // so that callback must run before this one for the statistic to carry real
                    // values.
                    loadNext();
                    int code = errorCode;
                    loadFailStat(code, String.format("美数视屏广告回调错误, code = %d ， msg = %s", code, errorMessage));
                }
            }

            /**
             * 广告加载完成时调用
             *
             * @param rewardVideoAd 广告对象
             */
            @Override
            public void onAdReady(RewardVideoAd rewardVideoAd) {
                rewardAd = rewardVideoAd;
                rewardAd.setInteractionListener(new InteractionListener() {
                    public long reservedValue;

                    public void noOpDkyo(String s) {}

                    public void noOpDqim(String s) {}

                    public void noOpKotb(String s) {}

                    public void noOpKzzr(String s) {}

                    @Override
                    public void onAdClicked() {
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                    }

                    public void noOpPvzi(String s) {}

                    public void noOpRbjt(String s) {}

                    public void noOpTbuk(String s) {}

                    public void noOpTest03(String s) {}

                    public void noOpWbzd(String s) {}

                    public void noOpYiex(String s) {}

                    public void noOpZooj(String s) {}
                });

                // An empty eCPM string reads as 0.0, and only a positive value is recorded,
                // divided by 100; an eCPM of "1500" sets the price to 15.0.
                Double ecpm = Double.valueOf(TextUtils.isEmpty(rewardVideoLoader.eCPM()) ? "0.0" : rewardVideoLoader.eCPM());
                if (ecpm > 0) {
                    setCurADSourceEcpmPrice(ecpm / 100);
                }
                if (adListener != null) {
                    // adListener hears onAdLoaded only after the price is recorded and the click
                    // listener is attached.
                    adListener.onAdLoaded();
                }
            }

            /**
             * 平台错误信息通知
             */
            @Override
            public void onAdPlatformError(AdPlatformError adPlatformError) {
                errorCode = adPlatformError.getCode();
                errorMessage = adPlatformError.getMessage();
            }

            /**
             * 达到激励条件
             */
            @Override
            public void onReward() {
                if (adListener != null) {
                    // Reaching the reward condition fires both onRewardFinish and
                    // onStimulateSuccess, in that order.
                    adListener.onRewardFinish();
                    adListener.onStimulateSuccess();
                }
            }

            @Override
            public void onVideoCached() {

            }

            @Override
            public void onAdRenderFail(String errorMsg, int errorCode) {
                // A render failure is reported as a show failure with the SDK's own code and
                // message, whatever isShowing holds.
                notifyShowFailed(errorCode, errorMsg);
            }

            @Override
            public void onAdLoaded(RewardVideoAd rewardVideoAd) {

            }

            public void noOpCcwz(String s) {}

            public void noOpFhwp(String s) {}

            public void noOpHvdg(String s) {}

            public void noOpNkjt(String s) {}

            public void noOpPnwz(String s) {}

            public void noOpPtfs(String s) {}

            public void noOpTest03(String s) {}

            public void noOpTqrn(String s) {}

            public void noOpTrfc(String s) {}

            public void noOpXuwo(String s) {}

            public void noOpZuok(String s) {}
        };

        // The field is assigned before loadAd, so onAdReady can read the loader's eCPM.
        rewardVideoLoader = new RewardVideoLoader(activity, positionId, rewardVideoListener);
        rewardVideoLoader.loadAd();
    }

    public void noOpMfqe(String s) {}

    public void noOpScad(String s) {}

    public void noOpSpzh(String s) {}

    @Override
    public void noOpTest03(String s) {}

    public void noOpYpsd(String s) {}

    public void noOpZbzq(String s) {}

}
