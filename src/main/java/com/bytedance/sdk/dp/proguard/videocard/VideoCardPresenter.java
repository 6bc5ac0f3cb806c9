/*
 * Loads the video card list and merges ad placeholders into it. load calls requestCards, which
 * registers an ad-load listener, rebuilds the ad request for the card style and asks ApiClient for
 * videos. If the first ad slot can be filled, or ads are already off, the list goes to the
 * callback at once. Otherwise the response is parked in PendingAd until message 1 arrives, either
 * after 500 ms or at once when an ad with the matching code id is reported. Only itemIndex
 * survives a reset, so the positions reported for fill failures keep growing across loads.
 */
package com.bytedance.sdk.dp.proguard.videocard;

import android.os.Looper;
import android.os.Message;

import androidx.annotation.Nullable;

import com.bytedance.sdk.dp.DPWidgetVideoCardParams;
import com.bytedance.sdk.dp.IDPWidgetFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AdManager;
import unnamed.AdPlaceholder;
import unnamed.AdReporter;
import unnamed.ApiClient;
import unnamed.BaseBuilder;
import unnamed.ConfigManager;
import unnamed.ErrorMessages;
import unnamed.EventBus;
import unnamed.FieldInfo;
import unnamed.Logger5;
import unnamed.NewsResponse;
import unnamed.ResultCallback2;
import unnamed.ResultCallback5;
import unnamed.ValueBuilder;
import unnamed.VideoInfo2;
import unnamed.WeakHandler;

class VideoCardPresenter implements WeakHandler.MessageCallback {
    /**
     * Blocks overlapping requests. It is cleared on error, on immediate delivery and when message
     * 1 is handled.
     */
    private boolean loading = false;
    private DPWidgetVideoCardParams params;
    private IDPWidgetFactory.Callback callback;
    private String adCodeId;
    /**
     * Videos seen since the last ad placeholder or reset; addAdPlaceholder sets it back to 0.
     */
    private int itemCount = 0;
    /**
     * Running position in the merged list, counting videos and ads. It starts at -1 so the first
     * video is 0, is never reset, and is reported on fill failure.
     */
    private int itemIndex = -1;
    /**
     * Rebuilt by every setParams call; null until the first one.
     */
    private FieldInfo adRequest;
    /**
     * True until the first ad slot has been tried; after that the second-slot and repeating rules
     * apply.
     */
    private boolean adEnabled = true;
    /**
     * True until the second ad slot has been tried.
     */
    private boolean awaitingSecondAd = true;
    private int cardStyle;

    /**
     * Posts to the main looper and hands messages back to onMessage; what 1 means deliver the
     * parked response.
     */
    private WeakHandler handler = new WeakHandler(Looper.getMainLooper(), this);
    /**
     * Response waiting for the first ad; cleared on reset and once delivered.
     */
    private PendingAd pendingAd;


    public void load(final IDPWidgetFactory.Callback callback, int layoutType) {
        requestCards(true, callback, layoutType);
    }

    private void requestCards(final boolean reset, final IDPWidgetFactory.Callback callback, final int style) {
        if (callback == null) {
            Logger5.debug("VideoCardPresenter", "IDPWidgetFactory.Callback is null");
            return;
        }
        // Registered on every call, including one that returns early because a load is already
        // running.
        EventBus.getInstance().register(adLoadListener);
        cardStyle = style;
        // The ad slot is sized for this card style.
        setParams(params);
        // onMessage uses this field for delayed delivery, while the response handlers below use
        // the callback captured from this call.
        this.callback = callback;
        // A second request during a load only updates the style, params and callback, then
        // returns.
        if (loading) {
            return;
        }
        loading = true;
        notifyRequestStart();

        ApiClient.getInstance().requestVideoCard(new ResultCallback5<NewsResponse>() {
            @Override
            public void onSuccess(NewsResponse response) {
                List<VideoInfo2> videos = response.getItems();
                Logger5.debug("VideoCardPresenter", "video card response: " + videos.size());
                // An empty result is error -3. The method returns before notifySuccess, so the
                // params listener is not told.
                if (videos.size() == 0) {
                    loading = false;
                    callback.onError(-3, ErrorMessages.getMessage(-3));
                    return;
                }
                // A reset restarts the ad spacing: both slot flags on, counter at zero, nothing
                // parked.
                if (reset) {
                    adEnabled = true;
                    awaitingSecondAd = true;
                    itemCount = 0;
                    pendingAd = null;
                }
                // If the first ad cannot be placed yet, the response is parked. Delivery then
                // waits up to 500 ms, or less if adLoadListener reports the ad sooner.
                if (adEnabled && !AdManager.getInstance().shouldInsertAd(adRequest, 0)) {
                    pendingAd = new PendingAd(reset, response);
                    handler.sendEmptyMessageDelayed(1, 500);
                } else {
                    // Immediate path: stop listening for ads and drop any queued message before
                    // delivering.
                    cleanup();
                    loading = false;
                    callback.onSuccess(new VideoCardResult(insertAds(videos), params, style));
                }
                // Runs in both branches, so when a response is parked the listener hears of
                // success before the cards are delivered.
                notifySuccess(response);
            }

            @Override
            public void onResult(int code, String message, @Nullable NewsResponse response) {
                Logger5.debug("VideoCardPresenter", "video card error: " + code + ", " + message);
                // The error path ends the load, stops ad listening and reports to both the
                // callback and the params listener.
                loading = false;
                cleanup();
                callback.onError(code, message);
                notifyFail(code, message, response);
            }
        });
    }

    @Override
    public void onMessage(Message msg) {
        // Clears loading even when nothing is parked. If callback is null, the parked response is
        // dropped without delivery.
        if (msg.what == 1) {
            // Drops any other queued message 1, so one load delivers once.
            handler.removeMessages(1);
            this.loading = false;
            if (pendingAd != null) {
                Logger5.debug("VideoCardPresenter", "video card msg: first ad come");
                if (callback != null) {
                    cleanup();
                    callback.onSuccess(new VideoCardResult(insertAds(pendingAd.response.getItems()), params, cardStyle));
                }
                pendingAd = null;
            }
        }
    }

    /**
     * Walks the videos in order and adds an AdPlaceholder before a video when a slot is due and
     * shouldInsertAd agrees. The first slot comes when itemCount reaches the first position, the
     * second at follow-pos minus one, and later ones each time it reaches follow-sep minus one.
     * Each rule counts from the last placed ad. E.g. first pos 3, follow pos 5, follow sep 4 and
     * every ad available put ads before videos 3, 7, 10 and 13. A null list returns null.
     */
    private List<Object> insertAds(List<VideoInfo2> resources) {
        if (resources == null) {
            return null;
        }
        int startIndex = ConfigManager.getInstance().getVideoCardAdFirstPos();
        int endIndex = ConfigManager.getInstance().getVideoCardAdFollowSep();
        int repeatIndex = ConfigManager.getInstance().getVideoCardAdFollowPos();
        List<Object> data = new ArrayList<>();
        // Number of ads placed in this call. It is passed to shouldInsertAd as the ad index.
        int index = 0;
        for (VideoInfo2 item : resources) {
            itemCount++;
            itemIndex++;
            if (adEnabled && itemCount >= startIndex) {
                adEnabled = false;
                if (AdManager.getInstance().shouldInsertAd(adRequest, index)) {
                    addAdPlaceholder(data);
                    index++;
                    // itemIndex also counts the placeholder, so it keeps tracking the position in
                    // the merged list.
                    itemIndex++;
                } else {
                    // A failed slot is reported but itemCount is not reset. The first two slots
                    // have already cleared their flag, so the next rule takes over; the repeating
                    // rule is tried again on the next video.
                    reportAdFillFail(startIndex, endIndex, repeatIndex);
                }
            } else if (!adEnabled && awaitingSecondAd && itemCount >= repeatIndex - 1) {
                awaitingSecondAd = false;
                if (AdManager.getInstance().shouldInsertAd(adRequest, index)) {
                    addAdPlaceholder(data);
                    index++;
                    itemIndex++;
                } else {
                    reportAdFillFail(startIndex, endIndex, repeatIndex);
                }
            } else if (!adEnabled && !awaitingSecondAd && itemCount >= endIndex - 1) {
                if (AdManager.getInstance().shouldInsertAd(adRequest, index)) {
                    addAdPlaceholder(data);
                    index++;
                    itemIndex++;
                } else {
                    reportAdFillFail(startIndex, endIndex, repeatIndex);
                }
            }
            data.add(item);
        }
        return data;
    }

    private void addAdPlaceholder(List<Object> data) {
        // Resetting here makes every spacing rule count from the last placed ad.
        itemCount = 0;
        data.add(new AdPlaceholder());
    }

    /**
     * Listens on the EventBus for ValueBuilder events; only one whose value equals adCodeId
     * counts. It then cancels the 500 ms timer, unregisters itself and posts message 1 at once, so
     * the parked response is delivered. A null adCodeId ignores every event.
     */
    private ResultCallback2 adLoadListener = new ResultCallback2() {
        @Override
        public void onResult(BaseBuilder builder) {
            if (!(builder instanceof ValueBuilder)) {
                return;
            }
            ValueBuilder valueBuilder = (ValueBuilder) builder;
            if (adCodeId == null) {
                return;
            }
            if (adCodeId.equals(valueBuilder.getValue())) {
                handler.removeMessages(1);
                EventBus.getInstance().unregister(this);
                handler.sendEmptyMessage(1);
            }
        }
    };

    /**
     * requestCards also calls this with the stored params, so each load rebuilds adRequest for its
     * style.
     */
    public void setParams(DPWidgetVideoCardParams params) {
        this.params = params;
        adCodeId = params == null ? "" : params.mVideoCardAdCodeId;
        // The ad size comes from cardStyle as it is when this runs (requestCards sets it again once
        // the style is known). Null params give an empty code id and a hash of 0.
        adRequest = new FieldInfo(adCodeId, PermissionRequest.calcAdWidth(cardStyle),
                PermissionRequest.calcAdHeight(cardStyle), "open_sv_daoliu_card", params == null ? 0 : params.hashCode());
    }

    /**
     * Runs before every delivery or error report, so neither the ad listener nor a queued message
     * 1 remains from this load.
     */
    private void cleanup() {
        EventBus.getInstance().unregister(adLoadListener);
        handler.removeCallbacksAndMessages(null);
    }

    private void notifyRequestStart() {
        if (params == null || params.mListener == null) {
            return;
        }
        params.mListener.onDPRequestStart(null);
    }

    private void notifyFail(int code, String msg, NewsResponse response) {
        if (params == null || params.mListener == null) {
            return;
        }
        // req_id is added only when the failure came with a response.
        if (response == null) {
            params.mListener.onDPRequestFail(code, msg, null);
        } else {
            Map<String, Object> extraMap = new HashMap<>();
            extraMap.put("req_id", response.getRequestId());
            params.mListener.onDPRequestFail(code, msg, extraMap);
        }
    }

    private void notifySuccess(NewsResponse response) {
        if (params == null || params.mListener == null) {
            return;
        }
        // A null or empty response is reported to the listener as failure -3.
        if (response == null) {
            params.mListener.onDPRequestFail(-3, ErrorMessages.getMessage(-3), null);
            return;
        }
        List<VideoInfo2> videoInfos = response.getItems();
        if (videoInfos == null || videoInfos.isEmpty()) {
            params.mListener.onDPRequestFail(-3, ErrorMessages.getMessage(-3), null);
            return;
        }

        Map<String, Object> extraMap = new HashMap<>();
        List<Map<String, Object>> list = new ArrayList<>();
        // Builds one map per video: req_id, group_id from getDuration, title from getDescription,
        // video_duration from getScore, video_size from getExpireTime and category from getWidth.
        // author_name is added when a target exists. A fresh map each time keeps the entries
        // separate.
        for (VideoInfo2 info : videoInfos) {
            extraMap.put("req_id", response.getRequestId());
            extraMap.put("group_id", info.getDuration());
            extraMap.put("title", info.getDescription());
            extraMap.put("video_duration", info.getScore());
            extraMap.put("video_size", info.getExpireTime());
            extraMap.put("category", info.getWidth());
            if (info.getTarget() != null) {
                extraMap.put("author_name", info.getTarget().getName());
            }
            list.add(extraMap);
            extraMap = new HashMap<>();
        }
        params.mListener.onDPRequestSuccess(list);
    }

    private void reportAdFillFail(int startPosition, int standardPositionInterval, int repeatPositionInterval) {
        // Always reports to AdReporter with the running itemIndex. The ad listener is told only
        // when params, its ad listener and adRequest exist. The three ints are the first position,
        // follow separation and follow position, in that order.
        AdReporter.getInstance().reportFillFail(adRequest, startPosition, standardPositionInterval, repeatPositionInterval, itemIndex);
        if (params == null || params.mAdListener == null || adRequest == null) {
            return;
        }
        Map<String, Object> extraMap = new HashMap<>();
        extraMap.put("ad_id", adRequest.getName());
        extraMap.put("ad_first_pos", startPosition);
        extraMap.put("ad_follow_sep", standardPositionInterval);
        extraMap.put("ad_follow_pos", repeatPositionInterval);
        params.mAdListener.onDPAdFillFail(extraMap);
    }

    /**
     * Holds a response parked while waiting for the first ad, along with the reset flag of its
     * request.
     */
    private static class PendingAd {
        boolean reload;
        NewsResponse response;

        PendingAd(boolean reload, NewsResponse response) {
            this.reload = reload;
            this.response = response;
        }
    }
}
