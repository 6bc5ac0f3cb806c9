/*
 * Presenter that loads the grid feed and mixes ad placeholders into each page. requestData allows
 * one request in flight and labels it "open", "refresh" or "loadmore". On success it either
 * renders at once through insertAds or, when the first ad cannot yet be placed, stores the
 * response and waits. The wait ends when a 500 ms timer fires or a matching EventBus event
 * arrives; both post message 1 to onMessage, which renders the stored data. Ad-rule state carries
 * across load-more pages and resets on refresh. Ad checks and event matching read adSlot and
 * adCodeId, which only setGridParams assigns.
 */
package com.bytedance.sdk.dp.proguard.grid;

import android.os.Looper;
import android.os.Message;

import androidx.annotation.Nullable;

import com.bytedance.sdk.dp.DPWidgetGridParams;
import com.bytedance.sdk.dp.proguard.base.BasePresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.BaseBuilder;
import unnamed.ResultCallback2;
import unnamed.ConfigManager;
import unnamed.EventBus;
import unnamed.ValueBuilder;
import unnamed.FieldInfo;
import unnamed.AdReporter;
import unnamed.ResultCallback5;
import unnamed.ErrorMessages;
import unnamed.AdPlaceholder;
import unnamed.AdManager;
import unnamed.VideoInfo2;
import unnamed.DisplayUtils;
import unnamed.AppContext;
import unnamed.ApiClient;
import unnamed.RequestBuilder2;
import unnamed.NewsResponse;
import unnamed.WeakHandler;
import unnamed.Logger5;

class GridPresenter extends BasePresenter<GridContract.GridView> implements GridContract.GridPresenterContract, WeakHandler.MessageCallback {

    /**
     * Built in setGridParams and passed to every shouldInsertAd call and fill-failure report.
     */
    private FieldInfo adSlot;
    /**
     * Stays true while a response is stored awaiting the first ad; cleared on error, on immediate
     * render, or in onMessage.
     */
    private boolean requesting = false;
    /**
     * True until the first success, which forces the request type to "open".
     */
    private boolean firstLoad;
    private String adCodeId;
    private WeakHandler handler;
    /**
     * Together with secondAdPending, selects which of the three spacing rules insertAds applies
     * next.
     */
    private boolean firstAdPending;
    private boolean secondAdPending;
    /**
     * Items added since the last placeholder, counted across pages until refresh resets it.
     */
    private int itemsSinceAd;
    /**
     * Running index over items and placeholders; it starts at -1, so the first item is 0. It is
     * reported on fill failure.
     */
    private int itemPosition;
    private PendingResponse pendingResponse;
    private DPWidgetGridParams gridParams;

    /**
     * A ValueBuilder event whose value equals adCodeId cancels the pending timer and posts message
     * 1 immediately. It then unregisters itself, so only the first match counts.
     */
    private ResultCallback2 eventListener = new ResultCallback2() {
        @Override
        public void onResult(BaseBuilder builder) {
            if (builder instanceof ValueBuilder) {
                ValueBuilder valueBuilder = (ValueBuilder) builder;
                if (adCodeId != null && adCodeId.equals(valueBuilder.getValue())) {
                    handler.removeMessages(1);
                    EventBus.getInstance().unregister(this);
                    handler.sendEmptyMessage(1);
                }
            }
        }
    };

    GridPresenter() {
        firstAdPending = true;
        secondAdPending = true;
        itemsSinceAd = 0;
        itemPosition = -1;
        firstLoad = true;
        // Main looper, so onMessage and the rendering it triggers run on the main thread.
        handler = new WeakHandler(Looper.getMainLooper(), this);
    }

    public void loadMore() {
        requestData(false);
    }

    public void refresh() {
        requestData(true);
    }

    private void requestData(final boolean refresh) {
        // Calls made while a request is active are dropped, not queued.
        if (requesting) {
            return;
        }
        requesting = true;
        if (gridParams != null && gridParams.mListener != null) {
            gridParams.mListener.onDPRequestStart(null);
        }
        String type = "loadmore";
        if (firstLoad) {
            type = "open";
        } else {
            if (refresh) {
                type = "refresh";
            }
        }
        ApiClient.getInstance().request(new ResultCallback5<NewsResponse>() {

            @Override
            public void onSuccess(NewsResponse data) {
                firstLoad = false;
                Logger5.log("GridPresenter", "grid response: " + (data.getItems() == null ? 0 : data.getItems().size()));
                // A refresh starts a new list, so the first-ad rule applies again and any stored
                // response is discarded.
                if (refresh) {
                    firstAdPending = true;
                    secondAdPending = true;
                    itemsSinceAd = 0;
                    pendingResponse = null;
                }
                // 首个广告未就绪时，暂存数据并延迟 500ms 等待广告
                if (firstAdPending && !AdManager.getInstance().shouldInsertAd(adSlot, 0)) {
                    pendingResponse = new PendingResponse(refresh, data);
                    EventBus.getInstance().unregister(eventListener);
                    EventBus.getInstance().register(eventListener);
                    handler.sendEmptyMessageDelayed(1, 500);
                } else {
                    EventBus.getInstance().unregister(eventListener);
                    // requesting is released here only on the immediate path; the deferred path
                    // releases it in onMessage.
                    requesting = false;
                    if (mView != null) {
                        mView.renderItems(refresh, insertAds(data.getItems()));
                    }
                }
                // Runs on both paths, so the listener hears success before a deferred render.
                notifySuccess(data);
            }

            @Override
            public void onResult(int code, String message, @Nullable NewsResponse response) {
                Logger5.log("GridPresenter", "grid error: " + code + ", " + message);
                requesting = false;
                if (mView != null) {
                    // The view receives null on failure.
                    mView.renderItems(refresh, null);
                }
                notifyRequestFail(code, message, response);
            }
        }, RequestBuilder2.getInstance().forType(type));
    }

    public void setGridParams(DPWidgetGridParams gridParams) {
        this.gridParams = gridParams;
        adCodeId = gridParams == null ? "" : gridParams.mGridAdCodeId;
        // Slot width is half the screen width converted to dp.
        int width = DisplayUtils.pxToDp(DisplayUtils.getScreenWidth(AppContext.getContext()) / 2.0F);
        adSlot = new FieldInfo(adCodeId, width, 0, "hotsoon_video", gridParams == null ? 0 : gridParams.hashCode());
    }

    @Override
    public void attachView(GridContract.GridView view) {
        super.attachView(view);
        EventBus.getInstance().register(eventListener);
        // Rearms the timer for a response stored while detached, since detachView cancelled the
        // earlier one.
        if (pendingResponse != null) {
            handler.sendEmptyMessageDelayed(1, 500);
        }
    }

    @Override
    public void detachView() {
        super.detachView();
        EventBus.getInstance().unregister(eventListener);
        // Cancels the wait timer; any stored response is kept until the view reattaches.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Returns null for null input. With firstAd 3, thirdAdSept 5 and secondAdSept 4 on a fresh
     * state, ads go before items 3, 7 and 10, then before every third item. This holds because
     * addAdPlaceholder zeroes itemsSinceAd before the item itself is added. If a fill fails, the
     * pending flag still clears but the count is not reset, so the next rule is tested from the
     * same count.
     */
    private List<Object> insertAds(List<VideoInfo2> dramas) {
        if (dramas == null) {
            return null;
        }
        int firstAd = ConfigManager.getInstance().getFirstAdIndex();
        int secondAdSept = ConfigManager.getInstance().getSecondAdInterval();
        int thirdAdSept = ConfigManager.getInstance().getThirdAdInterval();
        List<Object> list = new ArrayList<>();
        // Counts ads placed in this call; passed to shouldInsertAd as the ad index.
        int dramaPosition = 0;
        for (VideoInfo2 info : dramas) {
            itemsSinceAd++;
            itemPosition++;
            if (firstAdPending && itemsSinceAd >= firstAd) {
                firstAdPending = false;
                if (AdManager.getInstance().shouldInsertAd(adSlot, dramaPosition)) {
                    addAdPlaceholder(list);
                    dramaPosition++;
                    itemPosition++;
                } else {
                    notifyAdFillFail(firstAd, secondAdSept, thirdAdSept);
                }
            } else if (!firstAdPending && secondAdPending && itemsSinceAd >= thirdAdSept - 1) {
                secondAdPending = false;
                if (AdManager.getInstance().shouldInsertAd(adSlot, dramaPosition)) {
                    addAdPlaceholder(list);
                    dramaPosition++;
                    itemPosition++;
                } else {
                    notifyAdFillFail(firstAd, secondAdSept, thirdAdSept);
                }
            } else if (!firstAdPending && !secondAdPending && itemsSinceAd >= secondAdSept - 1) {
                if (AdManager.getInstance().shouldInsertAd(adSlot, dramaPosition)) {
                    addAdPlaceholder(list);
                    dramaPosition++;
                    itemPosition++;
                } else {
                    notifyAdFillFail(firstAd, secondAdSept, thirdAdSept);
                }
            }
            list.add(info);
        }
        return list;
    }

    private void addAdPlaceholder(List<Object> list) {
        itemsSinceAd = 0;
        list.add(new AdPlaceholder());
    }

    @Override
    public void onMessage(Message message) {
        if (message.what == 1) {
            // Removing queued copies stops a timer message and an event message from both
            // rendering.
            handler.removeMessages(1);
            requesting = false;
            // If the view is detached, the stored response stays for attachView to reschedule.
            if (mView != null && pendingResponse != null) {
                Logger5.log("GridPresenter", "FeedApi.onApiSuccess: first ad come");
                // The first ad may still be unavailable here; insertAds then reports a fill
                // failure.
                mView.renderItems(pendingResponse.refresh, insertAds(pendingResponse.response.getItems()));
                pendingResponse = null;
            }
        }
    }

    private void notifyRequestFail(int errorCode, String message, NewsResponse response) {
        if (gridParams != null) {
            if (gridParams.mListener != null) {
                // req_id is added only when the failed call returned a response.
                if (response == null) {
                    gridParams.mListener.onDPRequestFail(errorCode, message, null);
                } else {
                    Map<String, Object> extra = new HashMap<>();
                    extra.put("req_id", response.getRequestId());
                    gridParams.mListener.onDPRequestFail(errorCode, message, extra);
                }
            }
        }
    }

    private void notifySuccess(NewsResponse response) {
        if (gridParams != null) {
            if (gridParams.mListener != null) {
                // A missing response or an empty item list is reported to the listener as failure
                // code -3, even though the request succeeded.
                if (response == null) {
                    gridParams.mListener.onDPRequestFail(-3, ErrorMessages.getMessage(-3), null);
                    return;
                }
                List<VideoInfo2> videoList = response.getItems();
                if (videoList == null || videoList.isEmpty()) {
                    gridParams.mListener.onDPRequestFail(-3, ErrorMessages.getMessage(-3), null);
                    return;
                }
                List<Map<String, Object>> dataList = new ArrayList<>();
                Map<String, Object> map = new HashMap<>();
                for (VideoInfo2 video : videoList) {
                    map.put("req_id", response.getRequestId());
                    map.put("group_id", video.getDuration());
                    map.put("title", video.getDescription());
                    map.put("video_duration", video.getScore());
                    map.put("video_size", video.getExpireTime());
                    map.put("category", video.getWidth());
                    if (video.getTarget() != null) {
                        map.put("author_name", video.getTarget().getName());
                    }
                    dataList.add(map);
                    // A new map per item, so entries in dataList do not share one instance.
                    map = new HashMap<>();
                }
                gridParams.mListener.onDPRequestSuccess(dataList);
            }
        }
    }

    private void notifyAdFillFail(int ad, int second, int third) {
        // Always reported with itemPosition. The ad listener is called only when both it and
        // adSlot exist; ad_follow_sep carries secondAdSept and ad_follow_pos carries thirdAdSept.
        AdReporter.getInstance().reportFillFail(adSlot, ad, second, third, itemPosition);
        if (gridParams != null) {
            if (gridParams.mAdListener != null) {
                if (adSlot != null) {
                    Map<String, Object> extra = new HashMap<>();
                    extra.put("ad_id", adSlot.getName());
                    extra.put("ad_first_pos", ad);
                    extra.put("ad_follow_sep", second);
                    extra.put("ad_follow_pos", third);
                    gridParams.mAdListener.onDPAdFillFail(extra);
                }
            }
        }
    }

    /**
     * Keeps the refresh flag with the stored response, so the deferred render uses the same mode
     * as the request.
     */
    private static class PendingResponse {
        boolean refresh;
        NewsResponse response;

        PendingResponse(boolean refresh, NewsResponse response) {
            this.refresh = refresh;
            this.response = response;
        }
    }
}
