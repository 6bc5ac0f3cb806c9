/*
 * Fixed update strategy: every item asks for both the download dialog and the update dialog, and
 * automatic install is always turned off.
 */
package com.obraren.business.download.update;

import unnamed.AdItem;
import unnamed.UpdateStrategy;

public class UpdateDialogConfig extends UpdateStrategy {

    @Override
    public boolean isShowDownloadDialog() {
        return true;
    }

    @Override
    public boolean isShowUpdateDialog(AdItem downloadUrl) {
        return true;
    }

    @Override
    public boolean isAutoInstall() {
        return false;
    }

    public long configTimestamp;
}
