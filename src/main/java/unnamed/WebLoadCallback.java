package unnamed;

/**
 * What a content page's WebView clients report: the page finished, or a URL failed to load.
 */
public abstract class WebLoadCallback {

    protected void onPageFinished(String url) {
        Logger5.log("WebLoadCallback", "page finished: " + url);
    }

    protected void onReceivedError(String failedUrl, int errorCode, String description) {
        Logger5.log("WebLoadCallback", "load error " + errorCode + " of " + failedUrl + ": " + description);
    }
}
