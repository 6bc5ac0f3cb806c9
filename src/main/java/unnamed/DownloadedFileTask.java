/*
 * Base class for checks around a downloaded file: attach() must first supply the item and the
 * file. checkBeforeDownload() then returns false for a missing file or when the subclass check
 * throws, and otherwise returns the subclass's answer.
 */
package unnamed;

import java.io.File;

public abstract class DownloadedFileTask {
    protected AdItem downloadTask;
    protected File file;

    final void attach(AdItem downloadTask, File file) {
        this.downloadTask = downloadTask;
        this.file = file;
    }

    /**
     * 下载完成之后，使用这个方法来判断是否通过校验。
     */
    protected abstract void onCheckBeforeInstall() throws Exception;

    /**
     * 下载之前，先判断这个文件是否已经下载过的了。
     */
    protected abstract boolean onCheckBeforeDownload() throws Exception;


    final boolean checkBeforeDownload() {
        if (file == null || !file.exists()) {
            return false;
        }

        try {
            return onCheckBeforeDownload();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
