/*
 * Loads one template banner ad through the ad SDK, with its width taken from the banner container,
 * and shows it by adding the ad view to that container. loadAfterInit sends the request. The load
 * callback keeps the first ad, attaches download and interaction listeners, then renders it. A
 * load error, an empty result or a render failure moves to the next source through loadNext, while
 * a successful render reports the ad as loaded. doShow attaches the view once and installs a
 * dislike callback that removes it. onDestroy releases the ad, and getAdvertisersInformation reads
 * a JSON object out of the ad's internals by reflection.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.listener.AdDownloadListener;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.adcore.utils.common.ViewUtils;
import com.obraren.sceneadsdk.adcore.utils.graphics.PxUtils;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONObject;

/**
 * 穿山甲模板信息流
 */
public class ExpressBannerAd extends BaseAdLoader2 {

    /**
     * Set in the load callback; read by doShow, the dislike callback and readAdInfo; cleared by
     * onDestroy.
     */
    private TTNativeExpressAd expressAd;
    /**
     * 模板广告期望高度
     */
    protected int acceptedHeight = 0;

    public long adStamp;

    public ExpressBannerAd(Context context, AdSource config, PositionConfigBean.PositionConfigItem positionConfigItem,
                           IAdListener adListener, AdWorkerParams adWorkerParams, String requestId) {
        super(context, config, positionConfigItem, adListener, adWorkerParams, requestId);
    }

    @Override
    protected void loadAfterInit() {
        // Falls back to 320 when there is no container or it has no inner width yet. For example,
        // a 1000 px container with 20 px padding on each side passes 960 px to PxUtils.px2dip.
        int adWidth = 320;
        if (params != null && params.getBannerContainer() != null) {
            ViewGroup adContainer = params.getBannerContainer();
            //计算期望的广告展示宽度
            int expectedAdWidth = adContainer.getWidth() - adContainer.getPaddingLeft() - adContainer.getPaddingRight();
            if (expectedAdWidth > 0) {
                adWidth = PxUtils.px2dip(expectedAdWidth);
            }
        }
        //创建AdSlot，设置相关参数
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(positionId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(adWidth, acceptedHeight)
                .setImageAcceptedSize(640, 320)
                .build();
        getAdNative().loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            public long loadStamp;

            @Override
            public void onError(int code, String msg) {
                // The failure is recorded as code and message joined by a dash, e.g. code 20001
                // with "no fill" gives "20001-no fill", before trying the next source.
                loadFailStat(code + "-" + msg);
                loadNext();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // An empty result is handled like a load error: a failure is recorded and the
                // next source is loaded.
                if (ads == null || ads.size() == 0) {
                    loadFailStat("empty ad list");
                    loadNext();
                    return;
                }
                // Only the first ad is used, and any extra entries in the list are ignored.
                expressAd = ads.get(0);
                applyExtraInfo(expressAd.getMediaExtraInfo());
                expressAd.setSlideIntervalTime(2000);
                expressAd.setDownloadListener(new AdDownloadListener(ExpressBannerAd.this));
                expressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    public long interactionStamp;

                    @Override
                    public void onAdClicked(View view, int type) {
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                        LogUtils.logi(AD_LOG_TAG, "穿山甲模板信息流--onAdClicked");
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        // Clears the inherited click and show-notified flags each time the ad is
                        // shown, before notifying the listener.
                        mIsClick = false;
                        mIsNotifyShowEvent = false;
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                        LogUtils.logi(AD_LOG_TAG, "穿山甲模板信息流--onAdShow");
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        // Unlike a load error, a render failure moves on without calling
                        // loadFailStat.
                        loadNext();
                        LogUtils.loge(AD_LOG_TAG, "穿山甲模板信息流--onRenderFail");
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        // The listener hears onAdLoaded only after rendering succeeds, not when
                        // the ad list arrives.
                        if (adListener != null) {
                            adListener.onAdLoaded();
                        }
                        LogUtils.logi(AD_LOG_TAG, "穿山甲模板信息流--onRenderSuccess");
                    }

                    public void handleMark(String arg){}
                    public void handleNote(String arg){}
                    public void handleLabel(String arg){}
                    public void handleHint(String arg){}
                    public void handleTrace(String arg){}
                    public void handleRemark(String arg){}
                    public void handleMemo(String arg){}
                    public void handleCaption(String arg){}
                    public void test03(String arg){}
                    public void handleAlias(String arg){}
                    public void handleFlag(String arg){}
                });
                // render is called last, after every listener is attached, so the render callbacks
                // above receive its result.
                expressAd.render();
            }

            public void acceptMark(String arg){}
            public void acceptNote(String arg){}
            public void acceptLabel(String arg){}
            public void acceptHint(String arg){}
            public void acceptTrace(String arg){}
            public void test03(String arg){}
            public void acceptRemark(String arg){}
            public void acceptMemo(String arg){}
            public void acceptCaption(String arg){}
            public void acceptAlias(String arg){}
            public void acceptFlag(String arg){}
        });

    }

    @Override
    protected void doShow(Activity activity) {
        // The parent check keeps the view from being added twice; ViewGroup.addView throws if the
        // child already has a parent.
        if (expressAd != null && expressAd.getExpressAdView().getParent() == null) {
            if (params != null && params.getBannerContainer() != null) {
                // Choosing a dislike option detaches the ad view and reports the ad closed; cancel
                // and show do nothing.
                expressAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
                    public long dislikeStamp;

                    @Override
                    public void onSelected(int position, String value, boolean enforce) {
                        if (expressAd != null) {
                            ViewUtils.removeParent(expressAd.getExpressAdView());
                        }
                        if (adListener != null) {
                            adListener.onAdClosed();
                        }
                    }

                    public void takeMark(String arg){}
                    public void takeNote(String arg){}
                    public void takeLabel(String arg){}
                    public void takeHint(String arg){}
                    public void takeTrace(String arg){}

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onShow() {

                    }

                    public void takeRemark(String arg){}
                    public void takeMemo(String arg){}
                    public void takeCaption(String arg){}
                    public void takeAlias(String arg){}
                    public void test03(String arg){}
                    public void takeFlag(String arg){}
                });
                params.getBannerContainer().addView(expressAd.getExpressAdView());
            }
        }
    }

    @Override
    protected void onDestroy() {
        // expressAd is nulled after destroy, so a later doShow or dislike callback does nothing
        // with it.
        super.onDestroy();
        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }
    }

    /**
     * 读取广告信息
     */
    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        return readAdInfo();
    }

    protected JSONObject readAdInfo() throws Throwable {

        // Reads the private field "c" and calls its no-argument method "bt" reflectively. It
        // throws if expressAd is null, if either member is absent, or if the result is not a
        // JSONObject.
        Field field = expressAd.getClass().getDeclaredField("c");
        field.setAccessible(true);
        Object c = field.get(expressAd);

        Method bt = c.getClass().getDeclaredMethod("bt");
        Object invoke = bt.invoke(c);
        return  (JSONObject) invoke;

    }
    public void applyMark(String arg){}
    public void applyNote(String arg){}
    public void applyLabel(String arg){}
    public void applyHint(String arg){}
    public void applyTrace(String arg){}
    public void applyRemark(String arg){}
    public void applyMemo(String arg){}
    @Override
    public void test03(String arg){}
    public void applyCaption(String arg){}
    public void applyAlias(String arg){}
    public void applyFlag(String arg){}

}
