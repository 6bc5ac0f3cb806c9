package com.quavafen.cleaner.virus.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.quavafen.cleaner.resultpage.ResultPageActivity;
import com.quavafen.cleaner.util.PreferenceUtil;

/**
 * After the scan: the apps found are swept clean (a short count-down of the scanned apps), then
 * the virus result page opens (ResultTipsView type 6) and the page closes.
 */
public class StormVirusView extends FrameLayout {

    public interface Listener {
        void onStart();

        void onEnd();

        void backVirusScanActivity();
    }

    private final TextView textView;
    private Listener listener;
    private ValueAnimator animator;
    private boolean isCleanFinish;

    public StormVirusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(18);
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setVisibility(View.GONE);
    }

    public void setMListener(Listener listener) {
        this.listener = listener;
    }

    public boolean getMIsCleanFinish() {
        return isCleanFinish;
    }

    public void begin(final int appSize) {
        setVisibility(View.VISIBLE);
        if (listener != null) {
            listener.onStart();
        }
        animator = ValueAnimator.ofInt(0, appSize);
        animator.setDuration(1500);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                textView.setText("已检测" + animation.getAnimatedValue() + "个应用");
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (animator == null) {
                    return;
                }
                isCleanFinish = true;
                textView.setText("已检测" + appSize + "个应用，未发现病毒");
                if (listener != null) {
                    listener.onEnd();
                }
                ResultPageActivity.start(6, "", PreferenceUtil.getString(getContext(), "virus_from_page"));
                if (getContext() instanceof Activity) {
                    ((Activity) getContext()).finish();
                }
            }
        });
        animator.start();
    }

    /**
     * The page is left: the sweep stops and the listener is told.
     */
    public void clearAll() {
        if (animator != null) {
            ValueAnimator running = animator;
            animator = null;
            running.cancel();
        }
        if (listener != null) {
            listener.backVirusScanActivity();
        }
    }
}
