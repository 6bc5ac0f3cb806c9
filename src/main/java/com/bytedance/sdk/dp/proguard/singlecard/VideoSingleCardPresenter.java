/*
 * Requests a single-card video feed through ApiClient and turns the first returned item into a
 * VideoSingleCardElement for the caller's IDPWidgetFactory.Callback, while mirroring start,
 * success and failure to the optional listener on the params. setParams should come before load,
 * because the position and params fields are read when the request starts and again when the
 * response arrives. The requesting flag lets only one request run at a time; a second load during
 * a request returns without ever calling its callback.
 */
package com.bytedance.sdk.dp.proguard.singlecard;

import androidx.annotation.Nullable;

import com.bytedance.sdk.dp.DPWidgetVideoSingleCardParams;
import com.bytedance.sdk.dp.IDPWidgetFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ApiClient;
import unnamed.ErrorMessages;
import unnamed.Logger5;
import unnamed.NewsResponse;
import unnamed.ResultCallback5;
import unnamed.VideoInfo2;

class VideoSingleCardPresenter {

    /**
     * Set before the request is sent and cleared on each response path, including the empty-list
     * error, so that a later load can start again.
     */
    private boolean requesting = false;
    private DPWidgetVideoSingleCardParams params;
    private int position = 0;

    public void load(IDPWidgetFactory.Callback callback) {
        requestCard(true, callback);
    }

    private void requestCard(boolean refresh, final IDPWidgetFactory.Callback callback) {
        // Without a callback there is nowhere to deliver the result, so nothing is sent and
        // requesting stays false.
        if (callback == null) {
            Logger5.debug("VideoSingleCardPresenter", "VideoSingleCardPresenter IDPWidgetFactory.Callback is null");
            return;
        }
        if (requesting) {
            return;
        }
        requesting = true;
        if (params != null && params.mListener != null) {
            params.mListener.onDPRequestStart(null);
        }
        ApiClient.getInstance().requestSingleCard(new ResultCallback5<NewsResponse>() {
            @Override
            public void onSuccess(NewsResponse data) {
                List<VideoInfo2> videoInfos = data.getItems();
                Logger5.debug("VideoSingleCardPresenter", "video single card response: " + videoInfos.size());
                // An empty item list goes to the callback as error -3, and the listener is not
                // told on this path.
                if (videoInfos.size() == 0) {
                    requesting = false;
                    callback.onError(-3, ErrorMessages.getMessage(-3));
                    return;
                }
                requesting = false;
                // Only the first item becomes the element, while notifySuccess still reports every
                // item to the listener.
                callback.onSuccess(new VideoSingleCardElement(position, videoInfos.get(0), params));
                notifySuccess(data);
            }

            @Override
            public void onResult(int code, String msg, @Nullable NewsResponse data) {
                Logger5.debug("VideoSingleCardPresenter", "video single card error: " + code + ", " + msg);
                requesting = false;
                callback.onError(code, msg);
                notifyError(code, msg, data);
            }
        });
    }

    public void setParams(int position, DPWidgetVideoSingleCardParams params) {
        this.position = position;
        this.params = params;
    }

    /**
     * When the response is present its request id is passed in the extra map under req_id;
     * otherwise the extra argument is null.
     */
    private void notifyError(int code, String message, NewsResponse data) {
        if (params != null && params.mListener != null) {
            if (data == null) {
                params.mListener.onDPRequestFail(code, message, null);
                return;
            }
            Map<String, Object> extra = new HashMap<>();
            extra.put("req_id", data.getRequestId());
            params.mListener.onDPRequestFail(code, message, extra);
        }
    }

    /**
     * Builds one map per item, so a three-item response yields a list of three maps, each with the
     * shared req_id plus values read from that item, e.g. group_id from getDuration and
     * video_duration from getScore. author_name is added only when the item has a target. A null
     * response or empty list is reported as failure -3 instead.
     */
    private void notifySuccess(NewsResponse data) {
        if (params != null && params.mListener != null) {
            if (data == null) {
                params.mListener.onDPRequestFail(-3, ErrorMessages.getMessage(-3), null);
                return;
            }
            List<VideoInfo2> videoInfos = data.getItems();
            if (videoInfos == null || videoInfos.isEmpty()) {
                params.mListener.onDPRequestFail(-3, ErrorMessages.getMessage(-3), null);
                return;
            }
            List<Map<String, Object>> videoInfoList = new ArrayList<>();
            Map<String, Object> item = new HashMap<>();
            for (VideoInfo2 video : videoInfos) {
                item.put("req_id", data.getRequestId());
                item.put("group_id", video.getDuration());
                item.put("title", video.getDescription());
                item.put("video_duration", video.getScore());
                item.put("video_size", video.getExpireTime());
                item.put("category", video.getWidth());
                if (video.getTarget() != null) {
                    item.put("author_name", video.getTarget().getName());
                }
                videoInfoList.add(item);
                // A fresh map is made after each add so the list entries do not share one
                // instance.
                item = new HashMap<>();
            }
            params.mListener.onDPRequestSuccess(videoInfoList);
        }
    }

}
