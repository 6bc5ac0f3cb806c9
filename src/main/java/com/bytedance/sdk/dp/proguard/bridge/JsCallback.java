package com.bytedance.sdk.dp.proguard.bridge;

/**
 * The page side of the H5 bridge: answers to a JS call (respond) and events sent to the page
 * (dispatch).
 */
public interface JsCallback {

    void respond(String json);

    void dispatch(String methodName, JsResponse response);
}
