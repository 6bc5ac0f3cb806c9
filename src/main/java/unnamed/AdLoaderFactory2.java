/*
 * Picks an ad loader class from the ad source's type and the position's ad type. Only the "Sigmob"
 * source with ad type 1, 2 or 3 yields a loader, and every other combination returns null. The
 * factory is static and needs no instance. The instance members are a timestamp field and event
 * hooks that do nothing here.
 */
package unnamed;

import android.content.Context;

import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;

/**
 * 广告加载器工厂
 *
 */

public class AdLoaderFactory2 {

    public long loadStartTime;


    /**
     * 创建广告加载器
     *
     * @param context           上下文
     * @param adSource          广告来源
     * @param positionConfig    广告位配置
     * @param adListener        广告加载监听器
     * @param adWorkerParams    广告请求参数
     * @param sessionId         广告请求sessionId
     * @return                  广告加载器
     */
    public static AdLoader createLoader(Context context,
                                        AdSource adSource,
                                        PositionConfigBean.PositionConfigItem positionConfig,
                                        IAdListener adListener,
                                        AdWorkerParams adWorkerParams,
                                        String sessionId) {
        String from;
        // A null source maps to the empty string, because a switch on a null String throws
        // NullPointerException. "" matches no case, so the method returns null.
        if (adSource == null) {
            from = "";
        } else {
            from = adSource.getSourceType();
        }
        // -1 stands for a missing position config and matches no inner case, so "Sigmob" with a
        // null config also returns null.
        int adType = -1;
        if (positionConfig != null) {
            adType = positionConfig.getAdType();
        }
        switch (from) {
            case "Sigmob":
                switch (adType) {
                    case 1:
                        return new RewardVideoLoader2(context, adSource, positionConfig, adListener, adWorkerParams, sessionId);
                    case 2:
                        return new SigmobRewardVideoLoader(context, adSource, positionConfig, adListener, adWorkerParams, sessionId);
                    case 3:
                        return new InterstitialLoader(context, adSource, positionConfig, adListener, adWorkerParams, sessionId);
                    default:
                        break;
                }
                break;
        }

        // Reached for non-Sigmob sources and for unmatched ad types, so callers must handle a null
        // loader.
        return null;
    }




    public void onAdStart(String msg){}

    public void onAdPrepared(String msg){}

    public void onAdLoaded(String msg){}

    public void onAdExposed(String msg){}
    public void onAdShown(String msg){}

    public void onAdClicked(String msg){}
    public void onAdSkipped(String msg){}

    public void onAdTimeout(String msg){}

    public void onAdFinished(String msg){}

    public void onAdError(String msg){}
    public void test03(String msg){}


}
