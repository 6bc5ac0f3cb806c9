/*
 * Loads one draw-feed video ad through TTAdNative, wraps it as CsjDrawNativeAdData and tells the
 * listener it loaded. On an error or an empty result it falls back with loadNext and records a
 * failure stat. wrapperRender swaps in a DrawVideoAdRender when a banner container is configured.
 * doShow attaches the activity for app-download ads before rendering. getAdvertiserInfo reads
 * advertiser JSON from the ad object by reflection, and destroy releases the ad and then the base
 * loader.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.data.result.CsjDrawNativeAdData;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.ad.view.style.DrawVideoAdRender;
import com.obraren.sceneadsdk.adcore.ad.view.style.NativeAdRender;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONObject;

/**
 * 穿山甲Draw视频信息流广告加载
 */
public class CsjDrawFeedLoader extends BaseAdLoader2{

    private TTDrawFeedAd drawFeedAd;

    public CsjDrawFeedLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem param, IAdListener adListener, AdWorkerParams adWorkerParams, String adPosId) {
        super(context, adSource, param, adListener, adWorkerParams, adPosId);
    }

    @Override
    protected void loadAfterInit() {
        getAdNative().loadDrawFeedAd(getAdSlot(), new TTAdNative.DrawFeedAdListener() {

            @Override
            public void onError(int code, String message) {
                loadNext();
                // The failure reason is code and message joined by a dash, so code 40001 with "no
                // ad" gives "40001-no ad".
                loadFailStat(code + "-" + message);
                LogUtils.logi(AD_LOG_TAG, "CSJLoader onError");
            }

            @Override
            public void onDrawFeedAdLoad(List<TTDrawFeedAd> ads) {
                if (ads == null || ads.isEmpty()) {
                    loadNext();
                    loadFailStat("加载广告数据为null");
                    return;
                }
                // Only the first returned ad is kept; any others are ignored.
                drawFeedAd = ads.get(0);
                handleMediaExtraInfo(drawFeedAd.getMediaExtraInfo());
                drawFeedAd.setCanInterruptVideoPlay(true);
                nativeAdData = new CsjDrawNativeAdData(drawFeedAd, adListener, CsjDrawFeedLoader.this);

                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }
        });
    }

    @Override
    protected NativeAdRender wrapperRender(NativeAdRender view) {
        view = super.wrapperRender(view);
        // A render that already uses the draw-video style is returned unchanged, and so is the
        // base render when no banner container is set.
        if (view instanceof DrawVideoAdRender) {
            return view;
        }

        ViewGroup container = params == null ? null : params.getBannerContainer();
        if (container == null) {
            return view;
        }
        DrawVideoAdRender style = new DrawVideoAdRender(
                application,
                container);

        if (params.getDrawVideoBtnColors() != null) {
            style.setBtnBackgroundColors(params.getDrawVideoBtnColors());
        }

        // Zero means no text color was given, so the render keeps its default.
        if (params.getDrawVideoBtnTextColor() != 0) {
            style.setBtnTextColor(params.getDrawVideoBtnTextColor());
        }

        return style;
    }

    @Override
    protected void doShow(Activity activity) {
        if (activity != null) {
            // drawFeedAd is set only by a successful load, so doShow needs that load to have
            // happened first.
            drawFeedAd.setActivityForDownloadApp(activity);
        }
        renderNativeView();
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        return getAdvertiserInfo();
    }

    public long lastLoadTime;

    protected JSONObject getAdvertiserInfo() throws Throwable {
        // Walks two superclasses up from the ad's runtime class to field "h", reads it, and
        // invokes its no-argument method "bt", casting the result to JSONObject; a missing member
        // or wrong type is thrown to the caller.
        Field jsonObjectField = drawFeedAd.getClass().getSuperclass().getSuperclass().getDeclaredField("h");
        jsonObjectField.setAccessible(true);
        Object clSourceData = jsonObjectField.get(drawFeedAd);
        Method getMTxtSourceMethod = clSourceData.getClass().getDeclaredMethod("bt");
        return (JSONObject) getMTxtSourceMethod.invoke(clSourceData);
    }

    @Override
    public void destroy() {
        if (drawFeedAd != null) {
            // Null when no ad was ever loaded, in which case only the base cleanup runs.
            drawFeedAd.destroy();
        }
        super.destroy();
    }
}
