/*
 * Loads and shows a splash ad through the SDK's SplashAd and passes its callbacks on to the
 * loader's IAdListener. loadAfterInit builds a request sized to the screen, creates the SplashAd
 * with an inline listener and starts loading. doShow later renders into the banner container from
 * params, so it depends on loadAfterInit having assigned splashAd first. A failed load is counted
 * with loadFailStat and then handed to loadNext, while load, present, dismiss and click events
 * become onAdLoaded, onAdShowed, onAdClosed and onAdClicked. destroy releases the base loader and
 * then the SplashAd.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.SplashAd;
import com.baidu.mobads.sdk.api.SplashInteractionListener;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

/**
 * 功能描述：百度开屏广告Loader
 */

public class BaiduSplashLoader extends AdLoader {
    public long timestamp;

    public BaiduSplashLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String requestId) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, requestId);
    }


    /**
     * Assigned only in loadAfterInit and stays null until then, which is why destroy checks it.
     */
    private SplashAd splashAd;
    @Override
    protected void loadAfterInit() {
        // Width and height are the current screen size in dp. The timeout and fetchAd extras go to
        // the SDK as plain strings.
        RequestParameters requestParameters = new RequestParameters.Builder()
                .setHeight(context.getResources().getConfiguration().screenHeightDp)
                .setWidth(context.getResources().getConfiguration().screenWidthDp)
                .addExtra("timeout", "5000")
                .addExtra("fetchAd", "false")
                .build();
        // The listener is an anonymous inner class, so each callback can reach this loader's
        // adListener, loadFailStat and loadNext.
        splashAd = new SplashAd(context.getApplicationContext(), positionId, requestParameters, new SplashInteractionListener() {
            @Override
            public void onADLoaded() {
                LogUtils.logi(AD_LOG_TAG,"BaiduLoader1 onAdLoaded");
                if (adListener != null) adListener.onAdLoaded();
            }

            @Override
            public void onAdFailed(String reason) {
                LogUtils.loge(AD_LOG_TAG, "BaiduLoader1 onAdFailed " + reason);
                loadFailStat(reason);
                loadNext();
            }

            @Override
            public void onAdPresent() {
                LogUtils.logi(AD_LOG_TAG,"BaiduLoader1 onAdShowed");
                if (adListener != null) {
                    adListener.onAdShowed();
                }
            }

            @Override
            public void onAdDismissed() {
                LogUtils.logi(AD_LOG_TAG,"BaiduLoader1 onAdClosed");
                if (adListener != null) adListener.onAdClosed();
            }

            @Override
            public void onLpClosed() {
                LogUtils.logi(AD_LOG_TAG,"BaiduLoader1 onLpClosed");
            }

            @Override
            public void onAdClick() {
                LogUtils.logi(AD_LOG_TAG,"BaiduLoader1 onAdClick");
                if (adListener != null) adListener.onAdClicked();
            }
        });
        splashAd.load();
    }

    @Override
    protected void doShow(Activity activity) {
        // With no container there is nowhere to render, so showing stops after a log and a debug
        // toast, and no listener callback fires.
        if(params.getBannerContainer() == null){
            LogUtils.loge(AD_LOG_TAG, "百度 开屏广告容器不可以为空，展示失败");
            debugToast("百度 开屏广告容器不可以为空，展示失败");
            return;
        }
        splashAd.show(params.getBannerContainer());
    }

    @Override
    public void destroy() {
        // The base loader is torn down first; the null check covers destroy being called before
        // loadAfterInit ever ran.
        super.destroy();
        if (splashAd != null) {
            splashAd.destroy();
        }
    }

    @Override
    public void test03(String value) {
    }
}
