package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * The WebChromeClient of the content pages: a page's load reaching 100% goes to the callback as
 * its end.
 */
public class DPWebChromeClient extends WebChromeClient {

    private final WebLoadCallback callback;

    public DPWebChromeClient(WebLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (newProgress == 100 && callback != null) {
            callback.onPageFinished(view.getUrl());
        }
    }
}
