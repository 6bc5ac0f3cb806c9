/*
 * A DSBridge web view that passes every scroll change to one optional callback. In debug builds it
 * also adds a debug console to the page after running any script.
 */
package com.obraren.business.view;

import android.content.Context;
import android.util.AttributeSet;

import com.obraren.base.utils.DebugUtils;

import wendu.dsbridge.DWebView;

/**
 * 支持滚动回调的WebView
 */
public class BaseWebView extends DWebView {

    private OnScrollChangedCallback scrollCallback;
    public long lastScrollTime;

    public BaseWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseWebView(Context context) {
        super(context);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The callback runs after the base handling and receives the new offsets first, then the
        // old ones.
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollCallback != null) {
            scrollCallback.onScroll(l, t, oldl, oldt);
        }
    }

    public OnScrollChangedCallback getOnScrollChangedCallback() {
        return scrollCallback;
    }

    public void setOnScrollChangedCallback(OnScrollChangedCallback onScrollChangedCallback) {
        this.scrollCallback = onScrollChangedCallback;
    }

    public interface OnScrollChangedCallback {
        long defaultDelay = 0;

        void onScroll(int l, int t, int oldl, int oldt);
    }

    @Override
    public void evaluateJavascript(String script) {
        // The caller's script always runs first; the console injection only follows it.
        super.evaluateJavascript(script);

        if (DebugUtils.isDebug()) {
            String jsUrl = "http://testgame.example/idiom-cocos/vconsole.min.bac6b.js";
            // The element id guards against a second insertion, so repeated calls on one page add
            // the script once, and VConsole is constructed only after the script loads.
            String jsCode = "if(!document.getElementById('vconsole')){var script = document.createElement('script');"
                                    + "script.id='vconsole';"
                                    + "script.type = \"text/javascript\";"
                                    + "script.src = '" + jsUrl + "';"
                                    + "script.addEventListener('load', function (){new VConsole();}, false);"
                                    + "document.body.appendChild(script);}";
            super.evaluateJavascript(jsCode);
        }
    }
}
