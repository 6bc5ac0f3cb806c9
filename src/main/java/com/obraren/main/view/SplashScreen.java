package com.obraren.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.obraren.main.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AdState;

/**
 * The splash: the slogan with the skip ring counting down. A tap on the ring ends it early. While
 * a splash ad overlays it, the ring stays on top of the ad.
 */
public class SplashScreen extends FrameLayout {

    private final SplashCountTimeView countTimeView;
    private Runnable onFinished;

    public SplashScreen(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.splash_screen, this);
        countTimeView = findViewById(R.id.splash_count_time_view);
        countTimeView.setOnClickListener(v -> {
            countTimeView.pass();
            finish();
        });
    }

    public void start(long duration, Runnable onFinished) {
        this.onFinished = onFinished;
        EventBus.getDefault().register(this);
        countTimeView.show(duration, this::finish);
    }

    private void finish() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (onFinished != null) {
            Runnable callback = onFinished;
            onFinished = null;
            callback.run();
        }
    }

    /** Left before the countdown ends (the launcher closed): no finish comes to unregister it. */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void overlayAd(AdState state) {
        if (state.overlayAd) {
            countTimeView.bringToFront();
        }
    }
}
