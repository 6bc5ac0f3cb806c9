/**
 * Stand-in for the ad SDK's URL helper (com.obraren.sceneadsdk): every service lives on the app's
 * server, whose host is the "app.server" setting (ApiUrlHelper).
 */
package com.obraren.sceneadsdk.base.net;

import com.obraren.business.net.ApiUrlHelper;

public final class NetUrlUtils {

    private NetUrlUtils() {
    }

    /** host + "/" + service + path, e.g. http://127.0.0.1:18080/scenead_core_service/api/x */
    public static String getUrl(String host, String funName, String path) {
        return host + "/" + funName + path;
    }

    /** The host of the push and content services: the app's server. */
    public static String getJPush() {
        return ApiUrlHelper.getHost(false);
    }
}
