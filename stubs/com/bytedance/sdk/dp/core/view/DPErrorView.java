/** Stand-in for the content SDK (DP) internal DPErrorView: a "load failed, tap to retry" view. */
package com.bytedance.sdk.dp.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class DPErrorView extends FrameLayout {

    private final TextView retry;

    public DPErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        retry = new TextView(context);
        retry.setText("加载失败，点击重试");
        retry.setGravity(Gravity.CENTER);
        addView(retry, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setVisibility(GONE);
    }

    public void setShown(boolean shown) {
        setVisibility(shown ? VISIBLE : GONE);
    }

    public void show(boolean shown) {
        setShown(shown);
    }

    public void setRetryListener(View.OnClickListener listener) {
        retry.setOnClickListener(listener);
    }

    /** The tip and the retry button are one line here: its text, colours and background. */
    public void setTipText(String text) {
        retry.setText(text);
    }

    public void setTipColor(int color) {
        retry.setTextColor(color);
    }

    public void setBtnTvColor(int color) {
        retry.setTextColor(color);
    }

    public void setBtnBackground(int drawableId) {
        retry.setBackgroundResource(drawableId);
    }
}
