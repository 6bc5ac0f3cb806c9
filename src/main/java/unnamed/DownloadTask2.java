/*
 * Contract for a download job that is given a DownloadListener and then started, with empty
 * default hooks keyed by URL for download, retry, cancel and install stages so implementers
 * override only what they need.
 */
package unnamed;

public interface DownloadTask2 {
    public long downloadTimeout = 600000;
    void startDownload();
    void setCallback(DownloadListener callback);
    default void test03(String info) {

    }
    default void onDownloadStart(String url) {

    }
    default void onDownloadFail(String url) {
    }
    default void onDownloadPause(String url) {

    }
    default void onDownloadResume(String url) {

    }
    default void onProgress(String url) {

    }
    default void onDownloadFinish(String url) {

    }
    default void onDownloadRetry(String url) {

    }
    default void onInstallStart(String url) {

    }
    default void onInstallFinish(String url) {

    }

    default void onDownloadCancel(String url) {

    }

}
