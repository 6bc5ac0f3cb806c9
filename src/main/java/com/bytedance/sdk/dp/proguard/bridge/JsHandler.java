package com.bytedance.sdk.dp.proguard.bridge;

import org.json.JSONObject;

/**
 * Java code registered under a method name for the page's JS to call; it answers through the
 * callback.
 */
public interface JsHandler {

    void invoke(JSONObject params, String callbackId, JsCallback callback);
}
