package com.obraren.business.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The pages' web view holder: a BaseWebView filling the view (getRefreshableView).
 */
public class CommonPullToRefreshWebView extends FrameLayout {

    private final BaseWebView webView;

    public CommonPullToRefreshWebView(@NonNull Context context) {
        this(context, null);
    }

    public CommonPullToRefreshWebView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        webView = new BaseWebView(context);
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public BaseWebView getRefreshableView() {
        return webView;
    }

    /** Where the web view is on the screen: {x, y}. */
    public int[] getWebViewLocationOnScreen() {
        int[] location = new int[2];
        webView.getLocationOnScreen(location);
        return location;
    }
}
