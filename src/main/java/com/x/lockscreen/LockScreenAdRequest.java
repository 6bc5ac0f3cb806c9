/*
 * Builds and fires JSON requests to a lock-screen ad backend on top of the base network
 * controller. noCache must run first, because it creates the shared params object and request
 * builder that every other method writes into; calling a setter or send before it fails on null.
 * Setters add fields and listeners, then send, cancel or setTag picks an endpoint and dispatches.
 */
package com.x.lockscreen;

import android.content.Context;

import com.android.volley.Response;
import com.obraren.sceneadsdk.base.net.BaseNetController;
import com.obraren.sceneadsdk.base.net.NetRequest;
import com.obraren.sceneadsdk.base.net.NetUrlUtils;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

final class LockScreenAdRequest extends BaseNetController implements RequestBuilder2 {
    private JSONObject params;
    private NetRequest.Builder builder;

    LockScreenAdRequest(Context context) {
        super(context);
    }

    @Override
    public RequestBuilder2 noCache() {
        // Each call starts a fresh params object and builder, so any fields and listeners set
        // earlier are dropped.
        params = new JSONObject();
        builder = requestBuilder();
        return this;
    }

    @Override
    protected String getFunName() {
        return "scenead_core_service";
    }

    @Override
    public void send() {
        String url = getUrl("/api/lockScreenAd/priority");
        // send uses method code 0 while cancel uses 1, and both reuse the same builder and params,
        // so every field set beforehand goes with either request.
        builder.Url(url).Json(params).Method(0).build().request();
    }

    @Override
    public void cancel() {
        String url = getUrl("/api/lockScreenAd/modifyStatus");
        builder.Url(url).Json(params).Method(1).build().request();
    }

    @Override
    public RequestBuilder2 setShouldCache(boolean cache) {
        try {
            params.put("openAd", cache);
        } catch (JSONException e) {
            LogUtils.loge(LockScreenAdRequest.class.getSimpleName(), e);
        }
        return this;
    }

    @Override
    public RequestBuilder2 setSuccessListener(Response.Listener<JSONObject> listener) {
        builder.Success(listener);
        return this;
    }

    @Override
    public RequestBuilder2 setErrorListener(Response.ErrorListener listener) {
        builder.Fail(listener);
        return this;
    }

    @Override
    public void setTag(String tag) {
        try {
            params.put("position", tag);
        } catch (JSONException e) {
            // no-op
        }

        // setTag dispatches at once to a separate config endpoint, carrying any openAd flag
        // already in params.
        String url = NetUrlUtils.getUrl(NetUrlUtils.getJPush(), "commerce_content_service", "/api/content/config/sdkConfig");

        builder.Url(url).Json(params).Method(1).build().request();
    }
}
