/*
 * Builds a reply for the JS bridge by chaining create(), setCallbackId() and putParam(). respond()
 * serializes it with toJsonString() and passes the string to a JsCallback. dispatch() instead
 * records the method name and hands over the object itself. Each of the two send methods does
 * nothing when the callback is null.
 */
package com.bytedance.sdk.dp.proguard.bridge;

import android.text.TextUtils;

import org.json.JSONObject;

/**
 * JS Response.
 */
public final class JsResponse {

    /**
     * Sent as the "code" key and left at 0 unless a caller assigns it.
     */
    public int code = 0;
    public String callbackId;
    public String methodName;
    public JSONObject params;

    private JsResponse() {
    }

    public static JsResponse create() {
        return new JsResponse();
    }

    public JsResponse setCallbackId(String callbackId) {
        this.callbackId = callbackId;
        return this;
    }

    public JsResponse putParam(String name, Object value) {
        // Empty names and null values are skipped, so the chain carries on with nothing added.
        if (TextUtils.isEmpty(name) || value == null) {
            return this;
        }

        // Created only on the first accepted parameter. Until then it stays null, and org.json's
        // put() drops the "__params" key rather than writing it.
        if (params == null) {
            params = new JSONObject();
        }

        try {
            params.putOpt(name, value);
        } catch (Throwable ignored) {
        }

        return this;
    }

    public void respond(JsCallback jsCallback) {
        if (jsCallback != null) {
            jsCallback.respond(toJsonString());
        }
    }

    public void dispatch(String methodName, JsCallback jsCallback) {
        if (jsCallback != null) {
            this.methodName = methodName;
            jsCallback.dispatch(methodName, this);
        }
    }

    public String toJsonString() {
        try {
            final JSONObject jsonObject = new JSONObject();
            jsonObject.put("code", code);
            jsonObject.put("__callback_id", callbackId);
            jsonObject.put("__params", params);
            return jsonObject.toString();
        } catch (Throwable ignored) {
        }
        // Reached only when building the JSON throws, so callers may receive null.
        return null;
    }
}
