package com.quavafen.cleaner.virus.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.quavafen.cleaner.R;

/**
 * The scan: the radar turns while ScanAppProgressView shows the installed apps one by one; once
 * every app has been shown the scan ends (Listener.onEnd).
 */
public class VirusScanView extends FrameLayout {

    public interface Listener {
        void onStart();

        void onEnd();
    }

    private RadarView radarView;
    private ScanAppProgressView progressView;
    private Listener listener;
    private boolean started;

    private final Runnable endRunnable = new Runnable() {
        @Override
        public void run() {
            progressView.stop();
            setVisibility(View.GONE);
            if (listener != null) {
                listener.onEnd();
            }
        }
    };

    public VirusScanView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        radarView = findViewById(R.id.radar_view);
        progressView = findViewById(R.id.scan_app_progress);
    }

    public void setMListener(Listener listener) {
        this.listener = listener;
    }

    public int getAppSize() {
        return progressView.getAppSize();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (started) {
            return;
        }
        started = true;
        if (listener != null) {
            listener.onStart();
        }
        post(new Runnable() {
            @Override
            public void run() {
                radarView.setCenterPosition(getHeight() / 2f);
            }
        });
        progressView.begin(0);
        postDelayed(endRunnable, Math.max(1, getAppSize()) * progressView.getDuration());
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(endRunnable);
        super.onDetachedFromWindow();
    }
}
