package com.obraren.function_page.interf;

import android.os.Handler;
import android.os.Looper;

/**
 * Progress of a response body read on a worker thread, delivered on the main thread: one
 * onUIStart before the first progress, then onUIProgress, and onUIFinish after the last one (eof).
 */
public abstract class UIProgressListener {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean started;

    /**
     * Called by ProgressHelper on the reading thread.
     */
    void onProgress(final int tag, final long progress, final long fileSize, final boolean eof) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!started) {
                    started = true;
                    onUIStart(tag, System.currentTimeMillis(), fileSize, eof);
                }
                onUIProgress(tag, progress, fileSize, eof);
                if (eof) {
                    onUIFinish(tag, System.currentTimeMillis(), fileSize, eof);
                }
            }
        });
    }

    public abstract void onUIProgress(int tag, long progress, long fileSize, boolean eof);

    public void onUIStart(int tag, long startTime, long fileSize, boolean eof) {
    }

    public void onUIFinish(int tag, long endTime, long fileSize, boolean eof) {
    }
}
