/*
 * Loads news pages for the list view, mixes ad placeholders into them, and reports timing and
 * results. refresh and loadMore share requestNews, which blocks overlapping loads with the loading
 * flag and times each request under its callback's hash. On success the page is shown at once
 * through insertAds. If the first ad slot is due but AdManager has no ad, the page is instead held
 * as a PendingResponse until an EventBus event for this ad code or a 500 ms main-thread timeout,
 * both of which end in onMessage. Ad spacing state carries across pages and is reset only by a
 * successful refresh.
 */
package com.bytedance.sdk.dp.proguard.news;

import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.sdk.dp.DPWidgetNewsParams;
import com.bytedance.sdk.dp.proguard.base.BasePresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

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
import unnamed.RequestBuilder2;
import unnamed.ResultCallback2;
import unnamed.ResultCallback5;
import unnamed.ValueBuilder;
import unnamed.VideoInfo2;
import unnamed.WeakHandler;

class NewsPresenter extends BasePresenter<NewsContract.NewsListCallback> implements NewsContract.NewsPresenterApi, WeakHandler.MessageCallback {

    /**
     * Sent both as the 500 ms timeout and early by eventSubscriber when the awaited ad arrives.
     * Either way, onMessage releases the held page.
     */
    private static final int MSG_AD_TIMEOUT = 1;
    private NewsTracker adapter;
    /**
     * True from a request's start until its page is delivered, including while a page is held for
     * the first ad. Requests made during that time are dropped.
     */
    private boolean loading = false;
    /**
     * Ad placement state carried across pages. adFirstPending stays set until the first slot is
     * handled and adMidPending until the second; after that, slots repeat every adInterval.
     * itemsSinceLastAd counts items since the last placeholder.
     */
    private boolean adFirstPending = true;
    private boolean adMidPending = true;
    private int itemsSinceLastAd = 0;
    private DPWidgetNewsParams params;
    private String adCodeId;
    private FieldInfo adParams;
    /**
     * Counts every item and placeholder across pages and is never reset, so the first item is 0.
     * It is sent with fill-failure reports.
     */
    private int positionCounter = -1;
    private boolean firstLoad = true;
    private WeakHandler mainHandler = new WeakHandler(Looper.getMainLooper(), this);
    private PendingResponse pendingResult;
    private boolean showAds = false;
    /**
     * Request timers keyed by the hash of the callback that owns each request.
     */
    private Map<Integer, RequestTimer> requestTimers = new ConcurrentHashMap<>();

    private ResultCallback2 eventSubscriber = new ResultCallback2() {
        @Override
        public void onResult(BaseBuilder builder) {
            // Only an event carrying this list's ad code id counts. It cancels the pending timeout
            // and sends the same message at once, so delivery goes through onMessage in both
            // cases.
            if (builder instanceof ValueBuilder && adCodeId != null
                    && adCodeId.equals(((ValueBuilder) builder).getValue())) {
                mainHandler.removeMessages(MSG_AD_TIMEOUT);
                EventBus.getInstance().unregister(eventSubscriber);
                mainHandler.sendEmptyMessage(MSG_AD_TIMEOUT);
            }
        }
    };

    @Override
    public void onMessage(Message msg) {
        if (msg.what == MSG_AD_TIMEOUT) {
            mainHandler.removeMessages(MSG_AD_TIMEOUT);
            // loading is cleared even when no page is held, so the message also unblocks new
            // requests.
            loading = false;
            if (mView != null && pendingResult != null) {
                Logger5.log("NewsPresenter", "news msg: first ad come");
                mView.onResult(pendingResult.fromRefresh, insertAds(pendingResult.response.getData()));
                pendingResult = null;
            }
        }
    }

    @Override
    public void attachView(NewsContract.NewsListCallback view) {
        super.attachView(view);
        EventBus.getInstance().register(eventSubscriber);
    }

    @Override
    public void detachView() {
        super.detachView();
        EventBus.getInstance().unregister(eventSubscriber);
        // Removing all messages drops a held page without delivering it.
        mainHandler.removeCallbacksAndMessages(null);
    }

    public void refresh(String categoryName, int feedType) {
        requestNews(true, categoryName, feedType);
    }

    public void loadMore(String categoryName, int feedType) {
        requestNews(false, categoryName, feedType);
    }

    private void requestNews(final boolean refresh, String categoryName, int feedType) {
        if (loading) {
            return;
        }
        loading = true;
        if (params != null && params.mListener != null) {
            params.mListener.onDPRequestStart(null);
        }

        String requestType;
        int timerId;
        // The first request is sent as open even when it comes through refresh. It stays open
        // until one succeeds, because firstLoad is cleared only in onSuccess. Timer ids are 0 for
        // open, 1 for refresh and 2 for loadmore.
        if (firstLoad) {
            requestType = "open";
            timerId = 0;
        } else if (refresh) {
            requestType = "refresh";
            timerId = 1;
        } else {
            requestType = "loadmore";
            timerId = 2;
        }
        ResultCallback5<NewsResponse> callback = new ResultCallback5<NewsResponse>() {
            @Override
            public void onSuccess(NewsResponse data) {
                firstLoad = false;
                Logger5.log("NewsPresenter", "news response: " + (data.getData() == null ? 0 : data.getData().size()));
                loading = false;
                if (refresh) {
                    // A refresh restarts ad placement, so the new first page gets its first slot
                    // again. positionCounter is not reset.
                    adFirstPending = true;
                    adMidPending = true;
                    itemsSinceLastAd = 0;
                    pendingResult = null;
                }
                if (adapter != null) {
                    // hashCode here is the callback's own, which is the same key the timer was
                    // stored under when the request started.
                    RequestTimer timer = getTimer(hashCode());
                    removeTimer(hashCode());
                    adapter.report(timer.elapsed(), timer.id, showAds ? 1 : 0, 0);
                }
                // Without a first ad yet, hold the list for up to 500 ms or until the ad arrives
                if (adFirstPending && !AdManager.getInstance().shouldInsertAd(adParams, 0)) {
                    EventBus.getInstance().register(eventSubscriber);
                    pendingResult = new PendingResponse(refresh, data);
                    // loading is set again so no other request starts while the page waits for its
                    // ad.
                    loading = true;
                    mainHandler.sendEmptyMessageDelayed(MSG_AD_TIMEOUT, 500);
                } else {
                    // With an ad ready, or the first slot already handled, the page is shown at
                    // once and the subscriber is dropped.
                    EventBus.getInstance().unregister(eventSubscriber);
                    loading = false;
                    if (mView != null) {
                        mView.onResult(refresh, insertAds(data.getData()));
                    }
                }

                // The host hears of success here even while the page is still held for an ad.
                notifyRequestSuccess(data);
            }

            @Override
            public void onResult(int code, String desc, @Nullable NewsResponse data) {
                Logger5.log("NewsPresenter", "news error: " + code + ", " + desc);
                loading = false;
                if (adapter != null) {
                    RequestTimer timer = getTimer(hashCode());
                    removeTimer(hashCode());
                    adapter.report(timer.elapsed(), timer.id, showAds ? 1 : 0, code);
                }
                if (mView != null) {
                    // A null list tells the view the load failed.
                    mView.onResult(refresh, null);
                }

                notifyRequestFail(code, desc, data);
            }
        };
        // The timer starts before the request is sent, keyed by the same callback hash that
        // onSuccess and onResult look up.
        getTimer(callback.hashCode()).start().withId(timerId);


        RequestBuilder2 builder = RequestBuilder2.getInstance()
                .setCategory(categoryName)
                .setRequestType(requestType);
        // feedType 2 asks for the single_feed variant, and 1 sends the builder unchanged.
        if (feedType == 2) {
            ApiClient.getInstance().request(callback, builder.withFeedType("single_feed"));
        } else if (feedType == 1) {
            ApiClient.getInstance().request(callback, builder);
        }
    }

    /**
     * Walks the page in order and may add an AdPlaceholder before an item. The first goes in when
     * itemsSinceLastAd reaches firstAdAfter, the second at secondAdAfter - 1, then every
     * adInterval - 1. The minus one is needed because addAdPlaceholder resets the count before the
     * current item is added, so that item goes uncounted. With firstAdAfter 3 and secondAdAfter 5
     * the result is A, B, ad, C, D, E, F, ad, G: the first ad is third and the second five places
     * later.
     */
    private List<Object> insertAds(List<VideoInfo2> videos) {
        if (videos == null) {
            return null;
        }

        int firstAdAfter = ConfigManager.getInstance().getFirstAdPosition();
        int adInterval = ConfigManager.getInstance().getAdInterval();
        int secondAdAfter = ConfigManager.getInstance().getSecondAdPosition();
        List<Object> items = new ArrayList<>();
        int adCount = 0;
        for (VideoInfo2 item : videos) {
            itemsSinceLastAd += 1;
            positionCounter += 1;

            // Each stage flag is cleared even when no ad is available, so a missing first or
            // second ad is reported once and placement moves to the next stage.
            if (adFirstPending && itemsSinceLastAd >= firstAdAfter) {
                adFirstPending = false;
                // adCount counts only the ads added in this page and is what AdManager is asked
                // about.
                if (AdManager.getInstance().shouldInsertAd(adParams, adCount)) {
                    addAdPlaceholder(items);
                    adCount += 1;
                    positionCounter += 1;
                } else {
                    reportAdFillFail(firstAdAfter, adInterval, secondAdAfter);
                }
            } else if (!adFirstPending && adMidPending && itemsSinceLastAd >= secondAdAfter -1) {
                adMidPending = false;
                if (AdManager.getInstance().shouldInsertAd(adParams, adCount)) {
                    addAdPlaceholder(items);
                    adCount += 1;
                    positionCounter += 1;
                } else {
                    reportAdFillFail(firstAdAfter, adInterval, secondAdAfter);
                }
            } else if (!adFirstPending && !adMidPending && itemsSinceLastAd >= adInterval -1) {
                if (AdManager.getInstance().shouldInsertAd(adParams, adCount)) {
                    addAdPlaceholder(items);
                    adCount += 1;
                    positionCounter += 1;
                } else {
                    reportAdFillFail(firstAdAfter, adInterval, secondAdAfter);
                }
            }

            items.add(item);
        }
        return items;
    }

    private void addAdPlaceholder(List<Object> list) {
        itemsSinceLastAd = 0;
        list.add(new AdPlaceholder());
    }

    public void init(DPWidgetNewsParams params, String categoryName, NewsTracker adapter, boolean showAds) {
        this.showAds = showAds;
        this.adapter = adapter;
        // Without params, the ad code id is an empty string and the FieldInfo uses 0 in place of
        // the params hash.
        this.adCodeId = params == null ? "" : params.mNewsListAdCodeId;
        this.adParams = new FieldInfo(this.adCodeId, categoryName, params == null ? 0 : params.hashCode());
        this.params = params;
    }

    private void notifyRequestFail(int errCode, String errTips, NewsResponse response) {
        if (params == null || params.mListener == null) {
            return;
        }

        // The host gets the request id only when a response body came with the error.
        if (response == null) {
            params.mListener.onDPRequestFail(errCode, errTips, null);
        } else {
            Map<String, Object> map = new HashMap<>();
            map.put("req_id", response.getRequestId());
            params.mListener.onDPRequestFail(errCode, errTips, map);
        }
    }

    private void notifyRequestSuccess(NewsResponse response) {
        if (params == null || params.mListener == null) {
            return;
        }
        // A missing or empty page is reported to the host as error -3 rather than as a success.
        if (response == null) {
            params.mListener.onDPRequestFail(-3, ErrorMessages.getMessage(-3), null);
        } else {
            List<VideoInfo2> data = response.getData();
            if (data == null || data.isEmpty()) {
                params.mListener.onDPRequestFail(-3, ErrorMessages.getMessage(-3), null);
            } else {
                List<Map<String ,Object>> video = new ArrayList<>();
                Map<String, Object> map = new HashMap<>();
                // A new map is made after each add, so every item's entry is separate.
                for (VideoInfo2 videoInfo2 : data) {
                    map.put("req_id", response.getRequestId());
                    map.put("group_id", videoInfo2.getDuration());
                    map.put("title", videoInfo2.getDescription());
                    map.put("video_duration", videoInfo2.getScore());
                    map.put("video_size", videoInfo2.getExpireTime());
                    map.put("category", videoInfo2.getWidth());
                    if (videoInfo2.getTarget() != null) {
                        map.put("author_name", videoInfo2.getTarget().getName());
                    }
                    video.add(map);
                    map = new HashMap<>();
                }
                params.mListener.onDPRequestSuccess(video);
            }
        }
    }

    private void reportAdFillFail(int adFirstPos, int adFollowSep, int adFollowPos) {
        // The report carries positionCounter, the feed position reached when the slot failed.
        AdReporter.getInstance().reportFillFail(adParams, adFirstPos, adFollowSep, adFollowPos, positionCounter);

        // The host ad listener is told only when ad params exist.
        if (params != null && params.mAdListener != null && adParams != null) {
            Map<String, Object> map = new HashMap<>();
            map.put("ad_id", adParams.getName());
            map.put("ad_first_pos", adFirstPos);
            map.put("ad_follow_sep", adFollowSep);
            map.put("ad_follow_pos", adFollowPos);
            params.mAdListener.onDPAdFillFail(map);
        }
    }

    /**
     * Creates and stores a timer on first lookup, so it never returns null.
     */
    @NonNull
    private RequestTimer getTimer(int callbackKey) {
        RequestTimer timer = requestTimers.get(callbackKey);
        if (timer == null) {
            timer = new RequestTimer();
            requestTimers.put(callbackKey, timer);
        }
        return timer;
    }

    private void removeTimer(int callbackKey) {
        requestTimers.remove(callbackKey);
    }

    /**
     * A page held for the first ad, together with whether it came from a refresh, so delivery
     * keeps that flag.
     */
    private static class PendingResponse {

        boolean fromRefresh;
        NewsResponse response;

        PendingResponse(boolean fromRefresh, NewsResponse result) {
            this.fromRefresh = fromRefresh;
            response = result;
        }
    }

    /**
     * Times a request with elapsedRealtime, which keeps counting through deep sleep and ignores
     * wall-clock changes. id records the request kind.
     */
    private static class RequestTimer {

        long startTime;
        int id;

        RequestTimer start() {
            startTime = SystemClock.elapsedRealtime();
            return this;
        }

        RequestTimer withId(int id) {
            this.id = id;
            return this;
        }

        long elapsed() {
            return SystemClock.elapsedRealtime() - startTime;
        }
    }
}
