/*
 * Overrides both hooks of DownloadedFileTask: the pre-download check returns false, and the
 * pre-install check does nothing.
 */
package com.obraren.business.download.update;

import unnamed.DownloadedFileTask;

public class UpdateCheckTask extends DownloadedFileTask {


    public long lastCheckTimestamp;


    @Override
    protected boolean onCheckBeforeDownload() throws Exception {
        return false;
    }

    @Override
    protected void onCheckBeforeInstall() throws Exception {

    }
}
