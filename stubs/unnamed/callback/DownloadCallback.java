package unnamed.callback;

import java.io.File;

/**
 * Stand-in for the update library's download callback: the start, progress, end and failure of
 * the update file's download.
 */
public interface DownloadCallback {
    void onDownloadStart();

    void onDownloadComplete(File file);

    void onDownloadProgress(long downloadSize, long totalSize);

    void onDownloadError(Throwable t);
}
