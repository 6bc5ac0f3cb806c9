/*
 * Declares how ad workers bound to an Activity are created or started from request parameters.
 * Only the three worker methods must be implemented; every per-ad event hook keyed by ad id has an
 * empty default.
 */
package unnamed;

import android.app.Activity;

import com.obraren.business.ad.PreLoadAdWorker;

public interface AdWorkerProvider  {

    /**
     * 生成广告信息管理器
     *
     * @param params {@link AdConfig.AdRequestParams}
     * @return PreLoadAdWorker 广告信息管理器
     */
    PreLoadAdWorker getPreLoadAdWorker(Activity activity, AdConfig.AdRequestParams params);

    PreLoadAdWorker getPreLoadTipAdWorker(Activity activity, AdConfig.AdRequestParams params);

    /**
     * 创建广告流程
     *
     * @param params {@link AdConfig.AdRequestParams}
     */
    void autoPlayAdWorker(Activity activity, AdConfig.AdRequestParams params);

    default void onAdRequest(String adId) {}

    default void onAdFill(String adId) {}

    default void onAdShow(String adId) {}

    default void onAdClick(String adId) {}

    default void onAdLoad(String adId) {}

    default void onAdClose(String adId) {}

    default void onAdSkip(String adId) {}

    default void onAdReward(String adId) {}

    default void onAdError(String adId) {}

    default void onAdTimeout(String adId) {}

    /**
     * As an interface field it is implicitly public static final, so it is always 0 and
     * implementers cannot change it.
     */
    long retryDelay = 0;

    default void test03(String param) {}
}
