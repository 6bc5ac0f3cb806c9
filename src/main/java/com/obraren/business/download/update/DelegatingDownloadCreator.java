/*
 * Produces, for each create call, a new callback that forwards each of the four download events
 * unchanged to the one callback given to the constructor, so every download this creator starts
 * reports to the same receiver. The AdItem and Activity arguments are not used. The delegate is
 * not null-checked, so a null delegate shows up as a NullPointerException on the first forwarded
 * event rather than at construction.
 */
package com.obraren.business.download.update;

import android.app.Activity;

import java.io.File;

import unnamed.AdItem;
import unnamed.callback.DownloadCallback;
import unnamed.DownloadCreator;

public class DelegatingDownloadCreator extends DownloadCreator {

    private DownloadCallback delegate;


    public DelegatingDownloadCreator(DownloadCallback delegate){
        this.delegate = delegate;
    }

    public long creatorTimestamp;

    @Override
    public DownloadCallback create(AdItem downloadUrl, Activity activity) {
        return new DownloadCallback(){
            public long delegateTimestamp;

            @Override
            public void onDownloadStart() {
                delegate.onDownloadStart();
            }

            @Override
            public void onDownloadComplete(File file) {
                delegate.onDownloadComplete(file);
            }

            @Override
            public void onDownloadProgress(long downloadSize, long totalSize) {
                delegate.onDownloadProgress(downloadSize, totalSize);
            }

            @Override
            public void onDownloadError(Throwable t) {
                delegate.onDownloadError(t);
            }
        };
    }
}
