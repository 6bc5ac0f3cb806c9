/** Stand-in for the content SDK's WebView helper (core.web.WebViewHelper): stops and frees a WebView. */
package com.bytedance.sdk.dp.core.web;

import android.content.Context;
import android.view.ViewGroup;
import android.webkit.WebView;

public class WebViewHelper {

    public static void release(Context context, WebView webView) {
        if (webView != null) {
            webView.stopLoading();
            if (webView.getParent() instanceof ViewGroup) {
                ((ViewGroup) webView.getParent()).removeView(webView);
            }
        }
    }

    public static void destroy(WebView webView) {
        if (webView != null) {
            webView.destroy();
        }
    }
}
