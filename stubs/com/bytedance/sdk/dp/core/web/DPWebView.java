/** Stand-in for the content SDK's WebView (core.web.DPWebView): a plain WebView. */
package com.bytedance.sdk.dp.core.web;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class DPWebView extends WebView {

    public DPWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
