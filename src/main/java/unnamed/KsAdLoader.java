/*
 * Base loader for ad sources built on KsScene. buildKsScene turns positionId into the numeric
 * scene id and attaches reward callback data. setAdvertisersEvent copies advertiser details from
 * the loaded ad into mStatisticsAdBean for statistics. The onAd* methods are empty hooks for
 * subclasses.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.core.response.model.AdInfo;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 快手广告基类
 */
public abstract class KsAdLoader extends AdLoader {

    public KsAdLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener listener, AdWorkerParams workerParams, String sceneAdId) {
        super(context, adSource, positionConfigItem, listener, workerParams, sceneAdId);
    }

    public long nextLoadTime;

    KsScene buildKsScene() {
        // positionId must be a decimal number within long range. "12345" works, but "12a" makes
        // Long.parseLong throw NumberFormatException to the caller.
        KsScene.Builder imageTypeScene = new KsScene.Builder(Long.parseLong(positionId));
        Map<String, String> rewardCallbackExtraData = new HashMap<>();
        // Both values come from AdLoader helpers and are passed to the scene as reward callback
        // extras under the keys thirdUserId and extraData.
        rewardCallbackExtraData.put("thirdUserId", makeRewardCallbackUserid());
        rewardCallbackExtraData.put("extraData", makeRewardCallbackExtraData());
        imageTypeScene.rewardCallbackExtraData(rewardCallbackExtraData);
        return imageTypeScene.build();
    }

    public void onAdShowStart(String simplePlace){

    }
    public void onAdClick(String simplePlace){

    }

    public void onAdClose(String simplePlace) {

    }

    public void onAdError(String simplePlace){

    }
    public void onAdVideoPlay(String simplePlace){

    }
    public void onAdVideoPause(String simplePlace){

    }
    @Override
    public void test03(String place){

    }
    public void onAdVideoEnd(String simplePlace){

    }
    public void onAdRewardVerify(String simplePlace){

    }
    public void onAdPrice(String simplePlace){

    }

    public void onAdMaterialLoad(String simplePlace){

    }
    @Override
    protected void setAdvertisersEvent() {
        AdInfo adInfo;
        try {
            // The result of getAdvertisersInformation is cast to AdInfo. Any throw, including a
            // ClassCastException when another type comes back, is logged, and nothing is recorded.
            adInfo = (AdInfo) getAdvertisersInformation();
        }catch (Throwable t){
            t.printStackTrace();
            LogUtils.loge(null,"反射快手，出现异常");
            return;
        }
        // Nothing is recorded when no ad or no base info was obtained.
        if(adInfo != null && adInfo.adBaseInfo != null) {
            // With an app name present, the app name, developer and package name are recorded;
            // otherwise the product name stands in as the app name. The description is set in both
            // cases.
            if (!TextUtils.isEmpty(adInfo.adBaseInfo.appName)) {
                mStatisticsAdBean.setAdAppName(adInfo.adBaseInfo.appName);
                mStatisticsAdBean.setAdAppDeveloperName(adInfo.adBaseInfo.corporationName);
                mStatisticsAdBean.setAdAppPackageName(adInfo.adBaseInfo.appPackageName);
            } else {
                mStatisticsAdBean.setAdAppName(adInfo.adBaseInfo.productName);
            }
            mStatisticsAdBean.setAdDesc(adInfo.adBaseInfo.adDescription);
        }
    }
}
