/*
 * Requests one template Draw-feed express ad from the TTAdNative SDK, sized to the screen, and
 * forwards its click, show and render-success events to adListener. loadAfterInit starts the
 * asynchronous load. The listener stores the first returned ad in expressAd, attaches download and
 * interaction listeners, then renders it. doShow puts the rendered view into the banner container
 * from params, getAdvertisersInformation reads a JSON object out of the ad by reflection, and
 * destroy releases it. Load errors, empty results and render failures all end in loadNext.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.listener.CsjAppDownloadListener;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.adcore.utils.graphics.PxUtils;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONObject;

/**
 * 头条Draw信息流模板
 */

public class CsjDrawFeedLoader2 extends BaseAdLoader2 {

    public long loadTimestamp;

    public CsjDrawFeedLoader2(Context parent, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams params, String positionId) {
        super(parent, adSource, positionConfigItem, adListener, params, positionId);
    }

    public void placeholder1(String s) {
    }

    public void placeholder2(String s) {
    }

    public void placeholder3(String s) {
    }

    public void placeholder4(String s) {
    }

    public void placeholder5(String s) {
    }

    public void placeholder6(String s) {
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        // Returns whatever getAdInfoJson produces, so any reflection failure there propagates to
        // the caller as a Throwable.
        return getAdInfoJson();
    }

    public void placeholder7(String s) {
    }

    public void placeholder8(String s) {
    }

    /**
     * The one ad kept from the latest successful load: set in onNativeExpressAdLoad, read by
     * doShow and getAdInfoJson, and nulled by destroy.
     */
    TTNativeExpressAd expressAd;

    @Override
    protected void loadAfterInit() {
        // Asks for a single ad with deep links enabled. The accepted express size is the screen
        // width and height passed through PxUtils.px2dip. The image size is fixed at 1080x1920 and
        // orientation 1 is passed unchanged.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(positionId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(PxUtils.px2dip(ScreenUtils.getScreenWidth()),
                        PxUtils.px2dip(ScreenUtils.getScreenHeight()))
                .setImageAcceptedSize(1080, 1920)
                .setOrientation(1)
                .build();
        // The load is asynchronous, so the callbacks below run after loadAfterInit has returned.
        getTtAdNative().loadExpressDrawFeedAd(adSlot, new TTAdNative.NativeExpressAdListener() {

            public long listenerTimestamp;

            public void listenerPlaceholder1(String s) {
            }

            public void listenerPlaceholder2(String s) {
            }

            public void listenerPlaceholder3(String s) {
            }

            public void listenerPlaceholder4(String s) {
            }

            public void listenerPlaceholder5(String s) {
            }

            public void listenerPlaceholder6(String s) {
            }

            public void listenerPlaceholder7(String s) {
            }

            public void test03(String s) {
            }

            @Override
            public void onError(int i, String s) {
                LogUtils.loge(AD_LOG_TAG, "CSJLoader onError i 模板draw: " + i + ", s: " + s);
                // Records the failure as code and message joined by a dash, for example 40001 and
                // "no ad" become "40001-no ad", before calling loadNext.
                loadFailStat(i + "-" + s);
                loadNext();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                // A null or empty list also ends in loadNext, but unlike onError no failure
                // statistic is recorded first.
                if (list == null || list.size() == 0) {
                    loadNext();
                    return;
                }
                // Only the first ad is kept, matching the ad count of 1 requested in the slot.
                expressAd = list.get(0);

                applyMediaExtraInfo(expressAd.getMediaExtraInfo());

                expressAd.setCanInterruptVideoPlay(true);
                // The download listener receives this loader, so app-download events from the ad
                // are tied to it.
                CsjAppDownloadListener downloadListener = new CsjAppDownloadListener(CsjDrawFeedLoader2.this);
                expressAd.setDownloadListener(downloadListener);
                expressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {

                    public long interactionTimestamp;

                    @Override
                    public void onAdClicked(View view, int i) {
                        // adListener may be null, so each forwarding callback checks it before
                        // calling.
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                    }

                    public void interactionPlaceholder1(String s) {
                    }

                    public void interactionPlaceholder2(String s) {
                    }

                    public void interactionPlaceholder3(String s) {
                    }

                    public void interactionPlaceholder4(String s) {
                    }

                    public void interactionPlaceholder5(String s) {
                    }

                    public void interactionPlaceholder6(String s) {
                    }

                    public void interactionPlaceholder7(String s) {
                    }

                    public void interactionPlaceholder8(String s) {
                    }

                    public void interactionPlaceholder9(String s) {
                    }

                    public void interactionPlaceholder10(String s) {
                    }

                    public void test03(String s) {
                    }

                    @Override
                    public void onAdShow(View view, int i) {
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                    }

                    @Override
                    public void onRenderFail(View view, String s, int i) {
                        LogUtils.loge(AD_LOG_TAG, "CSJLoader onError 模板draw 渲染出错 ： " + s);
                        // Here loadNext runs before the failure statistic is recorded, the reverse
                        // of the order used in onError.
                        loadNext();
                        loadFailStat(i + "-" + s);
                    }

                    @Override
                    public void onRenderSuccess(View view, float v, float v1) {
                        // Success is reported to adListener only after the view renders, not when
                        // the ad data arrives.
                        if (adListener != null) {
                            adListener.onAdLoaded();
                        }
                    }
                });
                // Called last, so the download and interaction listeners are already attached when
                // rendering reports back.
                expressAd.render();
            }

            public void listenerPlaceholder8(String s) {
            }

            public void listenerPlaceholder9(String s) {
            }

            public void listenerPlaceholder10(String s) {
            }

        });
    }

    public void placeholder9(String s) {
    }

    public void placeholder10(String s) {
    }

    @Override
    public void test03(String s) {
    }

    @Override
    protected void doShow(Activity activity) {
        // The view is added only if it has no parent yet; on Android, adding a view that already
        // has a parent throws IllegalStateException. With no container in params, nothing is
        // added.
        if (expressAd != null && expressAd.getExpressAdView()
                .getParent() == null) {
            if (params != null && params.getBannerContainer() != null) {
                params.getBannerContainer()
                        .addView(expressAd.getExpressAdView());
            }
        }
    }

    /**
     * Reads the declared field "c" from the class two levels above the ad's runtime class, then
     * invokes the no-argument method "bt" on that field's value and casts the result to
     * JSONObject. It needs expressAd to be set. A missing field or method, or a wrong result type,
     * surfaces as a Throwable.
     */
    protected JSONObject getAdInfoJson() throws Throwable {
        // 反射读取 SDK 内部对象中的广告信息 JSON
        Field innerField = expressAd.getClass()
                .getSuperclass()
                .getSuperclass()
                .getDeclaredField("c");
        innerField.setAccessible(true);
        Object innerObject = innerField.get(expressAd);
        Method method = innerObject.getClass()
                .getDeclaredMethod("bt");
        JSONObject res = (JSONObject) method.invoke(innerObject);
        return res;
    }

    @Override
    public void destroy() {
        super.destroy();
        // After the base class cleanup, the ad is destroyed and nulled, so a later doShow adds
        // nothing.
        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }
    }
}
