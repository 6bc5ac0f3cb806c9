package com.obraren.sceneadsdk.adcore.core;

import android.app.Activity;

import com.obraren.sceneadsdk.adcore.ad.data.ua59;
import com.obraren.sceneadsdk.adcore.global.AdSourceType;
import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest;

/**
 * Stand-in for the ad SDK's ad worker of an activity: the plain placeholder ad of AdWorker, with
 * its position and (once loaded) an info of kind FEED and eCPM 0.
 */
public class u2d58 extends AdWorker implements AdGlobalInfo {

    private final SceneAdRequest request;
    private final AdWorkerParams params;
    private ua59 adInfo;

    public u2d58(Activity activity, SceneAdRequest request) {
        this(activity, request, null, null);
    }

    public u2d58(Activity activity, SceneAdRequest request, AdWorkerParams params) {
        this(activity, request, params, null);
    }

    public u2d58(Activity activity, SceneAdRequest request, AdWorkerParams params, IAdListener listener) {
        super(activity, request, params, listener);
        this.request = request;
        this.params = params;
    }

    @Override
    protected void onPlaceholderLoaded() {
        adInfo = new ua59(AdSourceType.FEED, 0);
    }

    public AdWorkerParams getParams() {
        return params;
    }

    @Override
    public ua59 getAdInfo() {
        return adInfo;
    }

    @Override
    public String getPosition() {
        return request != null ? request.getAdProductId() : null;
    }

    public void test03(String text) {
    }
}
