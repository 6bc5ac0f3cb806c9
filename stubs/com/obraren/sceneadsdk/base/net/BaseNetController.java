/**
 * Stand-in for the ad SDK's base of network controllers (com.obraren.sceneadsdk): a controller
 * names its service (getFunName) and builds NetRequests to the app's server.
 */
package com.obraren.sceneadsdk.base.net;

import android.content.Context;

import com.obraren.business.net.ApiUrlHelper;

public abstract class BaseNetController {

    protected final Context context;

    protected BaseNetController(Context context) {
        this.context = context;
    }

    protected abstract String getFunName();

    protected NetRequest.Builder requestBuilder() {
        return NetRequest.requestBuilder(context);
    }

    protected String getUrl(String path) {
        return NetUrlUtils.getUrl(ApiUrlHelper.getHost(false), getFunName(), path);
    }

    public void test03(String value) {
    }
}
