/*
 * Loads and shows full-screen video ads, one worker per position string, reporting each lifecycle
 * event to the caller as JSON with a numeric status. loadAdSdk registers the callback under the
 * position, creates the worker and its listener on first use, and starts a load. onAdLoaded marks
 * the position loaded, which showAd requires before it shows the worker on the UI thread. The ads,
 * loadedMap and callbackMap maps share the position key, and the optional tip view is shown when
 * an ad shows and hidden when it closes.
 */
package com.obraren.business.cocos.feed_display_support;

import android.app.Activity;

import com.obraren.business.ad.ReviewModeAdWorker;
import com.obraren.business.view.AdTipView;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ThreadUtils2;

/**
 * 视频广告功能
 *
 * <p>
 * 自定义广告位支持，通过配置的广告位id为key，注册到ads和loadedMap
 */
public class VideoAdSupport {
    private static final String TAG = "VideoAdSupport";
    private boolean destroyed;
    /**
     * Optional; when set it is shown on ad show and hidden on close, and null simply skips the
     * tip.
     */
    private AdTipView tipView;
    HashMap<String, ReviewModeAdWorker> ads = new HashMap<>();
    HashMap<String, Boolean> loadedMap = new HashMap<>();
    /**
     * Entry is overwritten on every loadAdSdk call for a position and looked up only when an event
     * arrives.
     */
    HashMap<String, ResultCallback> callbackMap = new HashMap<>();
    private Activity activity;

    public VideoAdSupport(Activity activity) {
        this.activity = activity;
    }

    public void setAdTipView(AdTipView tipView) {
        this.tipView = tipView;
    }

    /**
     * 加载广告
     *
     * @param data     请求参数
     * @param callback 回调
     * @return 广告对象worker
     */
    public ReviewModeAdWorker loadAdSdk(JSONObject data, ResultCallback callback) throws JSONException {
        // Returns null without loading when data is null.
        if (data == null || ads == null) {
            return null;
        }
        final String position = data.optString("position");
        JSONObject result = new JSONObject();  //回调的结果
        result.put("position", position);
        ReviewModeAdWorker fullScreenAd = ads.get(position);
        // Loaded flag is reset on every call, including reloads of an existing worker, so showAd
        // waits for the new load.
        loadedMap.put(position, false);
        callbackMap.put(position, callback);
        // The listener is bound only when the worker is first created. Later loads of the same
        // position reuse the first call's result object; events go to the latest callback.
        if (fullScreenAd == null) {
            SceneAdRequest request = new SceneAdRequest(position);
            // No worker params are passed, unlike feed ads, so no banner container is involved.
            // Status codes 1 to 4 and 6 match FeedAdLoadStatus, 5 and 7 to 10 are video-only, and
            // 9 here means reward finished rather than height confirmed.
            fullScreenAd = new ReviewModeAdWorker(activity, request, null, new IAdListener() {
                @Override
                public void onAdLoaded() {
                    // Set before the callback so a showAd issued from inside it passes the loaded
                    // check.
                    loadedMap.put(position, true);
                    LogUtils.logi(TAG, "onAdLoaded");
                    try {
                        result.put("status", 1);
                        callbackMap.get(position).call(result.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAdFailed(String s) {
                    // A failed load leaves the flag false, so showAd ignores the position.
                    LogUtils.logi(TAG, "onAdFailed " + s);
                    try {
                        result.put("status", 2);
                        callbackMap.get(position).call(result.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAdClicked() {
                    LogUtils.logi(TAG, "onAdClicked");
                    try {
                        result.put("status", 3);
                        callbackMap.get(position).call(result.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAdShowed() {
                    LogUtils.logi(TAG, "onAdShowed");
                    try {
                        result.put("status", 4);
                        callbackMap.get(position).call(result.toString());
                        // The tip for this position is shown only after the show event has been
                        // reported.
                        if (tipView != null) {
                            tipView.showAdTip(position);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAdShowFailed() {
                    LogUtils.logi(TAG, "onAdShowFailed");
                    try {
                        result.put("status", 5);
                        callbackMap.get(position).call(result.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAdClosed() {
                    LogUtils.logi(TAG, "onAdClosed");
                    try {
                        result.put("status", 6);
                        callbackMap.get(position).call(result.toString());
                        // The tip is hidden after the close has been reported.
                        if (tipView != null) {
                            tipView.hideAdTip();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onSkippedVideo() {
                    LogUtils.logi(TAG, "onSkippedVideo");
                    try {
                        result.put("status", 10);
                        callbackMap.get(position).call(result.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onVideoFinish() {
                    LogUtils.logi(TAG, "onVideoFinish");
                    try {
                        result.put("status", 7);
                        callbackMap.get(position).call(result.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onStimulateSuccess() {
                    LogUtils.logi(TAG, "onStimulateSuccess");
                    try {
                        result.put("status", 8);
                        callbackMap.get(position).call(result.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onRewardFinish() {
                    LogUtils.logi(TAG, "onRewardFinish");
                    try {
                        result.put("status", 9);
                        callbackMap.get(position).call(result.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

				@Override
				public void test03(String ejlb) {

				}
			});
            ads.put(position, fullScreenAd);
        }
        // Load starts on every call, whether the worker is new or reused, and the worker is
        // returned before any result.
        fullScreenAd.load();
        return fullScreenAd;
    }

    /**
     * 显示广告
     *
     * @param data   展示参数
     * @param target 目标Activity
     * @throws JSONException
     */
    public void showAd(JSONObject data, Activity target) throws JSONException {
        if (ads == null) {
            return;
        }
        String position = data.optString("position");
        ReviewModeAdWorker worker = ads.get(position);
        // The loaded check runs on the calling thread; only destroyed is checked again when the
        // runnable executes.
        if (worker == null || !Boolean.TRUE.equals(loadedMap.get(position))) {
            return;
        }
        ThreadUtils2.runInUIThread(new Runnable() {
            @Override
            public void run() {
                // Checked at run time, so a destroy between showAd and the UI thread running this
                // task cancels the show.
                if (destroyed) {
                    return;
                }
                worker.show(target);
            }

			public void test03(String sglx) {

			}
		}, false);
    }

    /**
     * Only sets the flag: maps, workers and listeners stay, so events still reach the callbacks
     * and only pending or later showAd calls are cancelled.
     */
    public void destroy() {
        destroyed = true;
    }

    public void test03(String nvpu) {

    }
}
