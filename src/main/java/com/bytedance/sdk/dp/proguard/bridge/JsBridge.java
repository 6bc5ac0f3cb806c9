package com.bytedance.sdk.dp.proguard.bridge;

/**
 * H5 Bridge.
 */
public interface JsBridge {

    /**
     * Register java to JS
     *
     * @param methodName method name for JS
     * @param jsHandler  JS handler
     */
    void register(String methodName, JsHandler jsHandler);

    /**
     * Unregister java from JS
     *
     * @param methodName method name for JS
     * @param jsHandler  JS handler
     */
    void unregister(String methodName, JsHandler jsHandler);
}
