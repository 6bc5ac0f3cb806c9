/*
 * Loads one native ad through the ad SDK after the base loader's setup, keeps it, and hands it to
 * the rest of the ad flow as a CsjNativeAdData. loadAfterInit sends the slot built by buildAdSlot.
 * On an error or an empty result it calls loadNext and records a failure reason. On success it
 * stores the first ad, applies its media extra info, builds nativeAdData and notifies adListener.
 * doShow renders through the base class, getAdvertisersInformation reads a JSON object out of the
 * stored ad by reflection, and destroy releases the ad before the base cleanup.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.data.result.CsjNativeAdData;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONObject;

/**
 * 头条Native广告加载器
 */
public class CsjNativeLoader extends BaseAdLoader2 {
    public long reserveLong;

    /**
     * 已加载的广告
     */
    private TTNativeAd csjNativeAd;


    public CsjNativeLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String s) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, s);
    }



    @Override
    protected void loadAfterInit() {
        getTTAdNative().loadNativeAd(buildAdSlot()
                , new TTAdNative.NativeAdListener() {
                    public long listenerReserveLong;
                    @Override
                    public void onError(int firstErrorCode, String error) {
                        // loadNext runs before the failure is recorded, so the next source is
                        // tried either way; the recorded reason joins code and message with a
                        // dash, e.g. code 5 and message "x" give "5-x".
                        loadNext();
                        CsjNativeLoader.this.loadFailStat(firstErrorCode + "-" + error);

                    }



                    @Override
                    public void onNativeAdLoad(List<TTNativeAd> ad) {
                        // A null or empty list counts as a failure: the loader moves on, records a
                        // fixed reason and leaves csjNativeAd unchanged.
                        if (ad == null || ad.isEmpty()) {
                            loadNext();
                            CsjNativeLoader.this.loadFailStat("加载广告数据为null");
                            return;
                        }
                        // Only the first ad is used, since the slot asks for a count of one.
                        csjNativeAd = ad.get(0);
                        applyMediaExtraInfo(csjNativeAd.getMediaExtraInfo());
                        // nativeAdData is set before onAdLoaded fires, so the listener can already
                        // reach the wrapped ad when it is notified.
                        nativeAdData = new CsjNativeAdData(csjNativeAd, adListener,CsjNativeLoader.this);

                        LogUtils.logi(AD_LOG_TAG, "CSJLoader onNativeAdLoad");
                        if (adListener != null) {
                            adListener.onAdLoaded();
                        }
                    }

                    public void ignoreText(String value) {
                    }

                    public void ignoreLabel(String value) {
                    }

                    public void ignoreMessage(String value) {
                    }

                    public void ignoreValue(String value) {
                    }

                    public void ignoreTag(String value) {
                    }

                    public void ignoreName(String value) {
                    }

                    public void ignoreKey(String value) {
                    }

                    public void test03(String test03) {
                    }

                    public void ignoreNote(String value) {
                    }

                    public void ignoreHint(String value) {
                    }

                    public void ignoreToken(String value) {
                    }
                });
    }

    @Override
    protected void doShow(Activity activity) {
        renderNativeInteraction(activity);
    }


    private AdSlot buildAdSlot() {

        // Requests ads for positionId with deep links allowed, an accepted image size of 600 by
        // 257, native type 2 and an ad count of one.
        return new AdSlot.Builder()
                .setCodeId(positionId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(600, 257)
                .setNativeAdType(2)
                .setAdCount(1)
                .build();
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        return getAdvertisersJson();
    }

    protected JSONObject getAdvertisersJson() throws Throwable {
        // Reads field "h" declared on the ad's superclass and calls that object's no-argument
        // method "bt", casting the result to JSONObject. With no ad loaded, or if those members
        // are absent, an exception is thrown and passes up through the throws clause.
        Field field = csjNativeAd.getClass().getSuperclass().getDeclaredField("h");
        field.setAccessible(true);
        Object adInfoConfig = field.get(csjNativeAd);
        Method method = adInfoConfig.getClass().getDeclaredMethod("bt");
        return (JSONObject) method.invoke(adInfoConfig);
    }

    @Override
    public void destroy() {
        // The null check covers a destroy that comes before any successful load.
        if (csjNativeAd != null) {
            csjNativeAd.destroy();
        }
        super.destroy();
    }

    public void ignoreTitle(String value) {
    }

    public void onAdClick(String value) {
    }

    public void ignoreSource(String value) {
    }

    public void ignoreCode(String value) {
    }

    public void onVideoStart(String value) {
    }

    public void onVideoEnd(String value) {
    }

    /**
     * Overrides test03 from the base class with an empty body.
     */
    @Override
    public void test03(String value) {
    }

    public void onRewardVerify(String value) {
    }

    public void onAdFail(String value) {
    }

    public void onAdExpose(String value) {
    }

    public void onDownloadStart(String value) {
    }
}
