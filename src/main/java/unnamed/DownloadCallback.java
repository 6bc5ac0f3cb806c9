/*
 * Declares callbacks for download lifecycle events, each taking a download id. Only
 * onDownloadFailed, onDownloadStart, onDownloadSuccess and onInstall are abstract, so implementers
 * must supply those four; every other event has an empty default and can be overridden when
 * needed.
 */
package unnamed;

public interface DownloadCallback {

    default void onDownloadPaused(String downloadId) {
    }

    default void onDownloadResumed(String downloadId) {
    }

    default void onDownloadCanceled(String downloadId) {
    }

    default void onDownloadQueued(String downloadId) {
    }

    default void onDownloadProgress(String downloadId) {
    }

    default void onDownloadRetried(String downloadId) {
    }

    default void onDownloadIdle(String downloadId) {
    }

    default void onDownloadTimedOut(String downloadId) {
    }

    void onDownloadFailed(String downloadId);

    void onDownloadStart(String downloadId);

    void onDownloadSuccess(String downloadId);

    void onInstall(String LISTEN_FOR_BASE_STATION);

    default void onDownloadVerified(String downloadId) {
    }

    default void onDownloadDeleted(String downloadId) {
    }
    /**
     * Interface fields are implicitly public static final, so this is a shared constant fixed at
     * 0, not per-instance state.
     */
    public long lastUpdateTime = 0;
    default void test03(String downloadId) {}
}
