/*
 * Loads one template ad through the SDK's TTAdNative, renders it, and later places the rendered
 * view into the banner container. loadAfterInit sizes the request from the container's inner
 * width. When ads arrive it keeps the first one, attaches download and interaction listeners, then
 * calls render. Only onRenderSuccess stores the view and its size and reports onAdLoaded. doShow
 * expects a loaded ad, since it sets the dislike callback on it before adding the stored view
 * inside a centred FrameLayout wrapper. Load errors, empty results and render failures move on via
 * loadNext.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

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
 * 穿山甲物料请求
 */
public class CsjBannerLoader extends BaseAdLoader2 {

    /**
     * Set from the first ad of a successful load and cleared by destroy.
     */
    private TTNativeExpressAd expressAd;
    /**
     * Set only in onRenderSuccess, so doShow adds nothing until rendering has succeeded.
     */
    private View expressView;
    /**
     * Rendered size in pixels, converted from the dp values given to onRenderSuccess. Both stay
     * zero until then, which makes doShow fall back to the view's default layout params.
     */
    private int expressWidth;
    private int expressHeight;

    public long loadStartTime;

    public CsjBannerLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams params, String positionId) {
        super(context, adSource, positionConfigItem, adListener, params, positionId);
    }

    @Override
    protected void loadAfterInit() {
        // This local dp width for the request shadows the field of the same name, which is why the
        // render callback writes through CsjBannerLoader.this.
        int expressWidth;
        if (params != null && params.getBannerContainer() != null) {
            ViewGroup container = params.getBannerContainer();
            // Inner width in pixels excludes padding: a 1080px container with 20px on each side
            // gives 1040px, which is then converted to dp. A container not yet laid out reports
            // width 0, so the 320dp default is used.
            int innerW = container.getWidth() - container.getPaddingLeft() - container.getPaddingRight();
            if (innerW > 0) {
                expressWidth = PxUtils.px2dip(innerW);
            } else {
                expressWidth = 320;
            }
        } else {
            expressWidth = 320;
        }
        AdSlot.Builder builder = new AdSlot.Builder()
                // 广告位id
                .setCodeId(positionId)
                .setSupportDeepLink(true)
                // 每次同时请求一条广告数据
                .setAdCount(1)
                // 期望模板广告view的size,单位dp
                .setExpressViewAcceptedSize(expressWidth, 0)
                // 期望原生广告图片的size
                .setImageAcceptedSize(640, 320);

        // 申请广告
        getTTAdNative().loadNativeExpressAd(builder.build(), new TTAdNative.NativeExpressAdListener() {

            @Override
            public void onError(int code, String msg) {
                // Records the failure as a "code-msg" string, then loadNext hands over to the next
                // source.
                loadFailStat(code + "-" + msg);
                LogUtils.loge(AD_LOG_TAG, "CSJLoader 模板渲染信息流 onError : code : " + code + "; msg:" + msg);
                loadNext();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty list counts as no fill: the chain moves on through loadNext
                // without a failure stat being recorded.
                if (ads == null || ads.isEmpty()) {
                    loadNext();
                    return;
                }

                LogUtils.logi(AD_LOG_TAG, "CSJLoader 模板渲染信息流 加载成功");

                // Only the first ad is used, matching the single ad requested by setAdCount(1).
                expressAd = ads.get(0);
                CsjBannerLoader.this.bindMediaExtraInfo(expressAd.getMediaExtraInfo());

                // 设置下载与交互回调
                expressAd.setDownloadListener(new AdDownloadListener(CsjBannerLoader.this));
                expressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        LogUtils.loge(AD_LOG_TAG, "CSJLoader 模板渲染信息流 渲染出错 :" + msg);
                        // A render failure is treated like a load failure: it is recorded and the
                        // next source is tried.
                        loadFailStat(code + "-" + msg);
                        loadNext();
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        expressView = view;
                        // Converts the dp size reported for the rendered view into pixels for the
                        // layout params built in doShow.
                        CsjBannerLoader.this.expressWidth = PxUtils.dip2px(width);
                        CsjBannerLoader.this.expressHeight = PxUtils.dip2px(height);

                        LogUtils.logi(AD_LOG_TAG, "CSJLoader 模板渲染信息流 渲染成功");
                        // The load is reported only after rendering, so listeners get onAdLoaded
                        // once a view is ready to show.
                        if (adListener != null) {
                            adListener.onAdLoaded();
                        }
                    }
                });

                // The outcome arrives through onRenderSuccess or onRenderFail on the interaction
                // listener set above.
                expressAd.render();
            }
        });
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        // Any reflection failure inside getNativeAdJson propagates to the caller as a Throwable.
        return getNativeAdJson();
    }

    @Override
    protected void doShow(Activity activity) {
        // Without an Activity the dislike callback cannot be set, so nothing is shown and no
        // listener is notified.
        if (activity == null) {
            LogUtils.loge(AD_LOG_TAG, "CsjLoader16 广告展示必需传入一个有效的Activity 参数");
            return;
        }

        // Choosing a dislike reason removes the ad view from its parent and reports onAdClosed;
        // cancelling or showing the dialog does nothing.
        expressAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int i, String s, boolean b) {
                if (expressAd != null) {
                    ViewUtils.removeParent(expressAd.getExpressAdView());
                }
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onShow() {

            }
        });

        // The view is added at most once. If it already has a parent, or there is no banner
        // container, nothing is added.
        if (expressView != null && expressView.getParent() == null && params != null && params.getBannerContainer() != null) {
            ViewGroup container = params.getBannerContainer();
            int w = FrameLayout.LayoutParams.MATCH_PARENT;
            int h = FrameLayout.LayoutParams.WRAP_CONTENT;
            FrameLayout.LayoutParams fixParams = new FrameLayout.LayoutParams(w, h);

            // The wrapper spans the container's width and is centred. The ad inside gets its
            // rendered pixel size when both dimensions are known, and is centred within the
            // wrapper.
            FrameLayout wrap = new FrameLayout(activity);

            fixParams.gravity = Gravity.CENTER;
            container.addView(wrap, fixParams);
            if (expressWidth > 0 && expressHeight > 0) {
                FrameLayout.LayoutParams expressParams = new FrameLayout.LayoutParams(expressWidth, expressHeight);
                expressParams.gravity = Gravity.CENTER;
                wrap.addView(expressView, expressParams);
            } else {
                wrap.addView(expressView);
            }
        }
    }


    /**
     * Reads the ad object's declared field "c" by reflection, then calls the declared method "bt"
     * on its value and casts the result to JSONObject. A missing field or method, or a result that
     * is not a JSONObject, throws to the caller.
     */
    protected JSONObject getNativeAdJson() throws Throwable {
        Field mAdDataField = expressAd.getClass().getDeclaredField("c");
        mAdDataField.setAccessible(true);
        Object mAdDataValue = mAdDataField.get(expressAd);

        Method m = mAdDataValue.getClass().getDeclaredMethod("bt");
        JSONObject ext = (JSONObject) m.invoke(mAdDataValue);
        return ext;
    }

    @Override
    public void destroy() {
        // Base cleanup runs first. The ad is then destroyed and its reference cleared, so a
        // repeated destroy skips this step.
        super.destroy();
        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }
    }
}
