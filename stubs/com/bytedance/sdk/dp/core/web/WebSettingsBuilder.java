/** Stand-in for the content SDK's WebView settings builder (core.web.WebSettingsBuilder): JavaScript on, zoom and cache as set. */
package com.bytedance.sdk.dp.core.web;

import android.content.Context;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class WebSettingsBuilder {

    private boolean zoomEnabled = true;
    private boolean cacheEnabled = true;

    public static WebSettingsBuilder with(Context context) {
        return new WebSettingsBuilder();
    }

    public WebSettingsBuilder setZoomEnabled(boolean enabled) {
        zoomEnabled = enabled;
        return this;
    }

    public WebSettingsBuilder setCacheEnabled(boolean enabled) {
        cacheEnabled = enabled;
        return this;
    }

    public void apply(WebView webView) {
        if (webView == null) {
            return;
        }
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(zoomEnabled);
        settings.setBuiltInZoomControls(zoomEnabled);
        settings.setCacheMode(cacheEnabled ? WebSettings.LOAD_DEFAULT : WebSettings.LOAD_NO_CACHE);
    }
}
