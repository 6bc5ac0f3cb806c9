/*
 * Manages feed ads keyed by a position string for a container view, reporting each ad event to the
 * caller as JSON. loadAdView creates or reuses one worker per position and starts a load. On
 * success it places the worker's banner frame into the container, shows it, and reports the
 * measured size through the callback. showAdView then places a loaded banner at given dip
 * coordinates plus the container's window offset, and hideAdView or the close event hides it using
 * the mask flag last recorded by showAdView. The ads, loadedMap and maskMap maps share the
 * position key. After destroy, load and fail events and show/hide calls are ignored.
 */
package com.obraren.business.cocos.feed_display_support;

import android.app.Activity;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.obraren.base.utils.DensityUtils;
import com.obraren.business.R;
import com.obraren.business.ad.ReviewModeAdWorker;
import com.obraren.business.view.FeedAdContainerView;
import com.obraren.sceneadsdk.adcore.ad.listener.ua59;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.utils.graphics.PxUtils;
import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedAdDisplaySupport {
    private static final String TAG = "FeedAdDisplaySupport";
    private FeedAdContainerView containerView;
    /**
     * One worker per position, created on the first loadAdView for that position and reused
     * afterwards; only destroy clears it.
     */
    private HashMap<String, ReviewModeAdWorker> ads = new HashMap<>();
    /**
     * Per-position loaded flag: each loadAdView resets it to false and onAdLoaded sets it true, so
     * showAdView only acts after the latest load has finished.
     */
    private HashMap<String, Boolean> loadedMap = new HashMap<>();
    /**
     * Mask flag from the most recent showAdView per position; hideAdView and the close event read
     * it and treat a missing entry as false.
     */
    private HashMap<String, Boolean> maskMap = new HashMap<>();
    /**
     * Container's window position, read once in the constructor and added to every show offset; it
     * is not refreshed if the container moves later.
     */
    private final int[] location;
    private Activity activity;
    private boolean destroyed;

    public FeedAdDisplaySupport(FeedAdContainerView containerView, Activity activity) {
        this.containerView = containerView;
        this.activity = activity;
        location = new int[]{0, 0};
        containerView.getLocationInWindow(location);
    }

    /**
     * 加载广告
     *
     * @param data     请求参数
     * @param callback 回调
     * @return 广告对象worker
     */
    public ReviewModeAdWorker loadAdView(JSONObject data, ResultCallback callback) throws JSONException {
        // Returns null without creating or loading anything when either data or the activity is
        // missing.
        if (data == null || activity == null) {
            return null;
        }
        String position = data.optString("position");
        // Requested width converted from dip to px; a value of 0 or less means the banner gets
        // MATCH_PARENT width when it is laid out in onAdLoaded.
        int width = PxUtils.dip2px((float) data.optDouble("width"));
        final JSONObject result = new JSONObject();
        result.put("position", position);
        ReviewModeAdWorker fullScreenAd = ads.get(position);
        // The flag is reset even when an existing worker is reused, so showAdView is blocked until
        // the new load succeeds.
        loadedMap.put(position, false);
        // The frame and worker are built only for the first load of a position; the provisional
        // bounds set here use that first call's width, while later calls only change the layout
        // width in onAdLoaded.
        if (fullScreenAd == null) {
            FrameLayout adView = new FrameLayout(activity);
            if (width > 0) {
                adView.setLeft(0);
                adView.setRight(width);
            }
            adView.setBackgroundResource(R.drawable.bg_ffffff_crn5);
            AdWorkerParams params = new AdWorkerParams();
            params.setBannerContainer(adView);
            SceneAdRequest request = new SceneAdRequest(position);
            fullScreenAd = new ReviewModeAdWorker(activity, request, params);
            ads.put(position, fullScreenAd);
        }
        // A new listener replaces the old one on every load, so events reach this call's callback.
        // All events of this load write into the same result object, so keys persist: after a
        // CONFIRM_HEIGHT report, a later ON_CLICK report still carries width and height.
        fullScreenAd.setAdListener(new ua59() {
            @Override
            public void onAdLoaded() {
                if (destroyed) {
                    return;
                }
                // Success is reported to the caller before the banner is attached and shown.
                loadedMap.put(position, true);
                try {
                    result.put("status", FeedAdLoadStatus.LOAD_SUCCESS);
                } catch (JSONException e) {
                }
                LogUtils.logi(TAG, "onAdLoaded");
                if (callback != null) {
                    callback.call(result.toString());
                }
                ReviewModeAdWorker worker = ads.get(position);
                if (worker != null) {
                    AdWorkerParams params = worker.getParams();
                    if (containerView == null) {
                        return;
                    }
                    if (params != null && params.getBannerContainer() != null) {
                        ViewGroup bannerContainer = params.getBannerContainer();
                        // The frame goes into the container first because its layout params are
                        // read below, and a newly created FrameLayout has none until it has a
                        // parent.
                        containerView.addAdBannerContainer(width, bannerContainer);
                        // Earlier content of a reused frame is cleared before the worker shows
                        // into it.
                        bannerContainer.removeAllViews();

                        ViewGroup.LayoutParams layoutParams = bannerContainer.getLayoutParams();
                        layoutParams.width = width > 0 ? width : ViewGroup.LayoutParams.MATCH_PARENT;
                        bannerContainer.setLayoutParams(layoutParams);
                        worker.show(activity);

                        // Posted so the size is read after the frame has gone through a layout
                        // pass following show.
                        bannerContainer.post(() -> reportSizeOnPost(result, width, bannerContainer, position, callback));
                    }
                }
            }

            // Sends CONFIRM_HEIGHT with width and height in dip; the width is the requested one,
            // or the frame's measured width when none was given. For example, at density 2 a
            // requested 160 dip becomes 320 px in loadAdView and is reported back as 160. When the
            // height is still 0 the report waits for the next global layout.
            private static void reportSizeOnPost(JSONObject result, int width, ViewGroup bannerContainer, String position, ResultCallback callback) {
                try {
                    result.put("status", FeedAdLoadStatus.CONFIRM_HEIGHT);
                    result.put("width", DensityUtils.px2dip(width > 0 ? width : bannerContainer.getWidth()));
                    int height = bannerContainer.getHeight();
                    if (height <= 0) {
                        LogUtils.logi(TAG, "信息流通过post获取的高度为0");
                        // 高度未知时等到下一次布局完成再回调
                        ViewTreeObserver.OnGlobalLayoutListener listener = () -> reportSizeOnLayout(bannerContainer, result, position, width, callback);

                        // The pending listener lives in the view tag, so a repeated load removes
                        // the earlier one instead of stacking a second report.
                        Object tag = bannerContainer.getTag();
                        if ((tag instanceof ViewTreeObserver.OnGlobalLayoutListener)) {
                            bannerContainer.getViewTreeObserver().removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) tag);
                        }

                        bannerContainer.setTag(listener);
                        bannerContainer.getViewTreeObserver().addOnGlobalLayoutListener(listener);
                    } else {
                        result.put("height", DensityUtils.px2dip(height));
                        LogUtils.logi(TAG, "信息流宽高确认了, 广告位： " + position + ", 宽：" + width + ", 高：" + height);
                        if (callback != null) {
                            callback.call(result.toString());
                        }
                    }
                } catch (JSONException e) {
                }
            }

            // Runs on the next global layout and reports whatever height is then measured, even 0;
            // status is not set here, so it keeps CONFIRM_HEIGHT unless another event overwrote it
            // meanwhile.
            private static void reportSizeOnLayout(ViewGroup bannerContainer, JSONObject result, String position, int width, ResultCallback callback) {
                int height = bannerContainer.getHeight();
                try {
                    result.put("width", DensityUtils.px2dip(width > 0 ? width : bannerContainer.getWidth()));
                    result.put("height", DensityUtils.px2dip(height));
                    LogUtils.logi(TAG, "信息流宽高确认了, 广告位： " + position + ", 宽：" + width + ", 高：" + height);
                    if (callback != null) {
                        callback.call(result.toString());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Unregisters itself through the tag so each pending listener reports the size
                // only once.
                Object tag = bannerContainer.getTag();
                if ((tag instanceof ViewTreeObserver.OnGlobalLayoutListener)) {
                    bannerContainer.getViewTreeObserver().removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) tag);
                    bannerContainer.setTag(null);
                }
            }

            // Failure leaves the loaded flag false, so showAdView stays a no-op for this position.
            @Override
            public void onAdFailed(String s) {
                if (destroyed) {
                    return;
                }
                try {
                    result.put("status", FeedAdLoadStatus.LOAD_FAIL);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (callback != null) {
                    callback.call(result.toString());
                }
                LogUtils.logi(TAG, "onAdFailed " + s);
            }

            // Unlike load and failure, click, show and close events are reported even after
            // destroy.
            @Override
            public void onAdClicked() {
                try {
                    result.put("status", FeedAdLoadStatus.ON_CLICK);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (callback != null) {
                    callback.call(result.toString());
                }
                LogUtils.logi(TAG, "onAdClicked");
            }

            @Override
            public void onAdShowed() {
                try {
                    result.put("status", FeedAdLoadStatus.ON_SHOW);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (callback != null) {
                    callback.call(result.toString());
                }
                LogUtils.logi(TAG, "onAdShowed");
            }

            // Reports ON_CLOSE, then hides the banner the same way hideAdView does, using the
            // position's last mask flag.
            @Override
            public void onAdClosed() {
                try {
                    result.put("status", FeedAdLoadStatus.ON_CLOSE);
                } catch (JSONException e) {
                }
                if (callback != null) {
                    callback.call(result.toString());
                }
                LogUtils.logi(TAG, "onAdClosed");
                ReviewModeAdWorker worker = ads.get(position);
                if (worker != null) {
                    ViewGroup container = worker.getParams().getBannerContainer();
                    Boolean mask = maskMap.get(position);
                    boolean isMask = mask != null ? mask : false;
                    containerView.hideAdView(container, isMask);
                }
            }

			@Override
			public void test03(String bdye) {

			}
		});
        // The listener is set before load is started, and the worker is returned immediately,
        // before any load result arrives.
        fullScreenAd.load();
        return fullScreenAd;
    }

    /**
     * 展示广告
     *
     * @param data 展示参数
     */
    public void showAdView(JSONObject data) {
        if (data == null) {
            return;
        }
        // Coordinates arrive in dip and are converted to px before the container offset is added.
        int x = DensityUtils.dip2px((float) data.optDouble("x"));
        int y = DensityUtils.dip2px((float) data.optDouble("y"));
        String position = data.optString("position");
        boolean isShowMask = data.optBoolean("showMask");
        boolean isShowAdClickView = data.optBoolean("showAdClickView");
        // The mask flag is stored before the loaded check, so it applies to a later hide or close
        // even when this show is ignored.
        maskMap.put(position, isShowMask);
        ReviewModeAdWorker worker = ads.get(position);
        if (worker == null || !Boolean.TRUE.equals(loadedMap.get(position))) {
            return;
        }
        if (destroyed) {
            return;
        }
        AdWorkerParams params = worker.getParams();
        if (params == null || params.getBannerContainer() == null) {
            return;
        }
        ViewGroup container = params.getBannerContainer();
        // Example: at density 2, x 10 and y 50 dip with the container at window (0, 100) place the
        // banner at (20, 100 + 100 + 30) = (20, 230) px; y always gets an extra 30 px.
        containerView.showAdView(container, x + location[0], y + location[1] + 30, isShowMask, isShowAdClickView);
    }

    /**
     * 隐藏单个广告
     *
     * @param data 隐藏参数
     */
    public void hideAdView(JSONObject data) {
        if (destroyed || ads == null) {
            return;
        }
        // Hiding does not require the ad to be loaded; it only needs a worker for the position.
        String position = data.optString("position");
        ReviewModeAdWorker worker = ads.get(position);
        if (worker != null) {
            AdWorkerParams params = worker.getParams();
            ViewGroup container = params.getBannerContainer();
            Boolean mask = maskMap.get(position);
            boolean isMask = mask != null ? mask : false;
            containerView.hideAdView(container, isMask);
        }
    }

    /**
     * 销毁对象
     */
    public void destroy() {
        // The flag is set first so load and fail callbacks arriving afterwards return early; views
        // are removed, the container reference dropped and all workers forgotten, while the loaded
        // and mask maps are kept.
        destroyed = true;
        if (containerView != null) {
            containerView.removeAllViews();
        }
        containerView = null;
        if (ads != null) {
            ads.clear();
        }
    }

    public void test03(String iddi) {

    }
}
