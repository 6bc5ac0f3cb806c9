package com.obraren.business.utils;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Opens what a route string names: a web address in the web page, an ARouter path ("/group/Page")
 * or an app link ("vipgift://host/group/Page") through ARouter.
 */
public class RouterUtils {

    public static void navigation(String route, Context context) {
        if (TextUtils.isEmpty(route)) {
            return;
        }
        if (route.startsWith("http://") || route.startsWith("https://")) {
            ARouter.getInstance().build("/web/CommonWebViewActivity")
                    .withString("title", "")
                    .withString("htmlUrl", route)
                    .navigation(context);
        } else if (route.startsWith("/")) {
            ARouter.getInstance().build(route).navigation(context);
        } else {
            ARouter.getInstance().build(Uri.parse(route)).navigation(context);
        }
    }
}
