package com.quavafen.cleaner.view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import com.quavafen.cleaner.R;

import java.util.ArrayList;

/**
 * The CPU result animation: a turning fan while scanning or cooling (action 0 / 1), then the
 * result text; at its end the listener's onAnimEnd starts the ad layer's fly-up, which brings in the
 * back bar.
 */
public class CPUResultAnimView extends BaseResultAnimView {

    private final TextView textView;
    private final ObjectAnimator fanAnimator;
    private int action = CPUResultView.ACTION_SCAN;
    private long temperature;

    public CPUResultAnimView(Context context) {
        super(context);
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.BLACK);
        textView.setTextSize(20);
        // The text stays in the space above the result card that flies up.
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,
                getResources().getDimensionPixelSize(R.dimen.dimen_200dp)
                        + getResources().getDimensionPixelSize(R.dimen.base_ad_sticky_head));
        addView(textView, params);
        fanAnimator = ObjectAnimator.ofFloat(textView, "rotationX", 0f, 360f);
        fanAnimator.setDuration(1000);
        fanAnimator.setInterpolator(new LinearInterpolator());
        fanAnimator.setRepeatCount(ValueAnimator.INFINITE);
    }

    public void setAction(int action) {
        this.action = action;
    }

    /**
     * totalSize is the temperature before cooling, in degrees.
     */
    @Override
    public void initData(ArrayList<String> dataList, long totalSize) {
        temperature = totalSize;
        textView.setText(action == CPUResultView.ACTION_COOLDOWN ? "正在降温..." : "正在检测CPU...");
        onStartAnim();
    }

    @Override
    public void onIssueEnd() {
        fanAnimator.cancel();
        textView.setRotationX(0);
        textView.setText(action == CPUResultView.ACTION_COOLDOWN
                ? "降温完成\n" + temperature + "℃" : "CPU状态良好");
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                onAnimEnd();
            }
        }, 500);
    }

    @Override
    protected void onStartAnim() {
        animRunning = true;
        fanAnimator.start();
    }

    @Override
    protected void onAnimEnd() {
        animRunning = false;
        if (animListener != null) {
            animListener.onAnimEnd();
        }
    }

    @Override
    protected void cleanUp() {
        handler.removeCallbacksAndMessages(null);
        fanAnimator.cancel();
    }

    @Override
    public void onADLayoutScroll(float i) {
        actionBar.setAlpha(i);
    }

    /**
     * The back bar comes in as the result card flies up.
     */
    @Override
    public void onADLayoutFlyUp(float i) {
        actionBar.setAlpha(i);
    }
}
