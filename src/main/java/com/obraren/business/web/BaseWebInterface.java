package com.obraren.business.web;

import android.content.Context;

import com.obraren.business.cocos.feed_display_support.FeedAdDisplaySupport;
import com.obraren.business.view.BaseWebView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The bridge between a web page and its host (the page's web view and WebCallback): the page's
 * feed ads load and show through FeedAdDisplaySupport in the host's FeedAdContainerView.
 */
public class BaseWebInterface {

    private final WebCallback callback;
    private FeedAdDisplaySupport feedAdDisplaySupport;

    public BaseWebInterface(Context context, BaseWebView webView, WebCallback callback) {
        this.callback = callback;
    }

    private FeedAdDisplaySupport getFeedAdDisplaySupport() {
        if (feedAdDisplaySupport == null) {
            feedAdDisplaySupport = new FeedAdDisplaySupport(callback.getFeedAdContainer(), callback.getActivity());
        }
        return feedAdDisplaySupport;
    }

    /** 加载信息流广告: position, width (dp) */
    public void loadAdView(JSONObject data) throws JSONException {
        getFeedAdDisplaySupport().loadAdView(data, null);
    }

    /** 展示信息流广告: position, x and y (dp), showMask, showAdClickView */
    public void showAdView(JSONObject data) {
        getFeedAdDisplaySupport().showAdView(data);
    }
}
