/*
 * Ad loader that drives an SDK RewardVideoAd for one position: loadAfterInit builds the ad with a
 * listener and starts loading, and doShow later plays it. The listener relays SDK events to the
 * shared adListener, checking for null each time, while load and video-cache failures record a
 * failure stat and hand over to the next source through loadNext. rewardVideoAd is only assigned
 * in loadAfterInit, so doShow must run after it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

public class RewardVideoLoader3 extends AdLoader {
  /** 激励广告对象 */
  private RewardVideoAd rewardVideoAd;

  public long loadStartTime;

  public RewardVideoLoader3(
      Context context,
      AdSource adSource,
      PositionConfigBean.PositionConfigItem positionConfigItem,
      IAdListener adListener,
      AdWorkerParams adWorkerParams,
      String loadStrategy) {
    super(context, adSource, positionConfigItem, adListener, adWorkerParams, loadStrategy);
  }

  @Override
  protected void loadAfterInit() {
    // A new ad object replaces any earlier one on each load; the listener is an inner class, so it
    // reads adListener when each event fires, not when it is built.
    rewardVideoAd =
        new RewardVideoAd(
            context,
            positionId,
            new RewardVideoAd.RewardVideoAdListener() {
              public long timestamp;

              //广告展示
              @Override
              public void onAdShow() {
                LogUtils.logi(AD_LOG_TAG, "BaiduLoader6 onAdShowed");
                if (adListener != null) {
                  adListener.onAdShowed();
                }
              }

              //广告点击
              @Override
              public void onAdClick() {
                LogUtils.logi(AD_LOG_TAG, "BaiduLoader6 onAdClicked");
                if (adListener != null) {
                  adListener.onAdClicked();
                }
              }

              //广告关闭
              @Override
              public void onAdClose(float playScale) {
                // playScale is ignored; closing maps to onAdClosed whatever share of the video
                // played.
                LogUtils.logi(AD_LOG_TAG, "BaiduLoader6 onAdClosed");
                if (adListener != null) {
                  adListener.onAdClosed();
                }
              }

              //请求广告失败
              @Override
              public void onAdFailed(String reason) {
                // This failure path does not notify adListener; loadFailStat records the reason,
                // then loadNext passes the request on.
                LogUtils.loge(AD_LOG_TAG, "BaiduLoader6 onAdFailed " + reason);
                loadFailStat(reason);
                loadNext();
              }

              //广告加载成功
              @Override
              public void onAdLoaded() {
                LogUtils.logi(AD_LOG_TAG, "BaiduLoader6 onAdLoaded");
                if (adListener != null) {
                  adListener.onAdLoaded();
                }
              }

              //视频缓存成功
              @Override
              public void onVideoDownloadSuccess() {
                // Cache success only logs; adListener hears onAdLoaded from the callback above
                // instead.
                LogUtils.logi(AD_LOG_TAG, "BaiduLoader6 onAdLoaded");
              }

              //视频缓存失败
              @Override
              public void onVideoDownloadFailed() {
                // A failed video cache is handled like a failed request, even when onAdLoaded has
                // already fired.
                LogUtils.loge(AD_LOG_TAG, "BaiduLoader6 onVideoDownloadFailed");
                loadFailStat("BaiduLoader6 onVideoDownloadFailed");
                loadNext();
              }

              //广告播放完成
              @Override
              public void playCompletion() {
                LogUtils.logi(AD_LOG_TAG, "BaiduLoader6 playCompletion");
                if (adListener != null) {
                  adListener.onVideoFinish();
                }
              }

              //广告完成激励
              @Override
              public void onRewardVerify(boolean verified) {
                // onRewardFinish fires whenever a listener exists; onStimulateSuccess follows only
                // when the SDK passes verified = true, so false gives just the first call.
                LogUtils.logi(AD_LOG_TAG, "BaiduLoader6 onRewardFinish " + verified);
                if (adListener != null) {
                  adListener.onRewardFinish();

                  if (verified) {
                    LogUtils.logi(AD_LOG_TAG, "BaiduLoader6 onStimulateSuccess ");
                    adListener.onStimulateSuccess();
                  }
                }
              }

              //广告点击跳过
              @Override
              public void onAdSkip(float playScale) {
                // Skipping reports onSkippedVideo instead of onAdClosed; playScale is unused here
                // too.
                LogUtils.logi(AD_LOG_TAG, "BaiduLoader6 onAdClosed");
                if (adListener != null) {
                  adListener.onSkippedVideo();
                }
              }

              public void acceptText(String info) {
              }
              public void discardText(String info) {
              }
              public void muteText(String info) {
              }
              public void skipText(String info) {
              }
              public void swallowText(String info) {
              }
              public void absorbText(String info) {
              }
              public void dismissText(String info) {
              }
              public void dropText(String info) {
              }
              public void consumeText(String info) {
              }
              public void ignoreText(String info) {
              }
              public void test03(String info) {
              }
            },
            true);

    // Set before load() so the policy is in place when the request starts.
    rewardVideoAd.setDownloadAppConfirmPolicy(3);
    rewardVideoAd.load();
  }

  @Override
  protected void doShow(Activity activity) {
    // Throws NullPointerException if called before loadAfterInit assigned rewardVideoAd; no
    // readiness check is made here.
    rewardVideoAd.show();
  }

  @Override
  protected boolean isVideo() {
    // Marks this loader's ads as video for the AdLoader base class.
    return true;
  }

  @Override
  public void test03(String t){}
  public void skipText(String t){}
  public void discardText(String t){}
  public void dropText(String t){}
  public void swallowText(String t){}
  public void dismissText(String t){}
  public void consumeText(String t){}
  public void absorbText(String t){}
  public void ignoreText(String t){}
  public void muteText(String t){}
  public void acceptText(String t){}
}
