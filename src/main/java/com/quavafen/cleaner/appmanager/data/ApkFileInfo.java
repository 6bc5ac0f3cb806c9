package com.quavafen.cleaner.appmanager.data;

import com.obraren.business.utils.FileSizeUtils;

/**
 * An APK file found on the shared storage.
 */
public class ApkFileInfo {

    private final String path;
    private final long size;

    public ApkFileInfo(String path, long size) {
        this.path = path;
        this.size = size;
    }

    public String getPath() {
        return path;
    }

    public long getSize() {
        return size;
    }

    public String getSizeString() {
        return FileSizeUtils.computeFileSize(size);
    }
}
