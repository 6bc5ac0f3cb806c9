package wendu.dsbridge;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * Stand-in for the DSBridge library's WebView (JitPack only, no Maven Central release): a plain
 * WebView whose evaluateJavascript runs the script in the page.
 */
public class DWebView extends WebView {

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DWebView(Context context) {
        super(context);
    }

    public void evaluateJavascript(String script) {
        super.evaluateJavascript(script, null);
    }
}
