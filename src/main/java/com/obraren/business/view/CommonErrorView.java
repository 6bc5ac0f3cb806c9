/*
 * A load-failure panel that switches between a spinner and a refresh button and shows a large and
 * a small error message. Child views are found in onFinishInflate, so the view must be inflated
 * from a layout with those ids; before that, every child field is null.
 */
package com.obraren.business.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.obraren.business.R;

/**
 * 加载失败
 */
public class CommonErrorView extends FrameLayout {
    private View refreshButton;
    private View loadingView;
    private TextView errorText;
    private TextView errorSmallText;


    public CommonErrorView(Context context) {
        super(context);
    }

    public CommonErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommonErrorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        refreshButton = findViewById(R.id.btn_refresh);
        loadingView = findViewById(R.id.loading_view);
        errorText = findViewById(R.id.tv_error);
        errorSmallText = findViewById(R.id.tv_error_small);
    }

    public void setRefrshBtClickListner(OnClickListener listener) {
        refreshButton.setOnClickListener(listener);
    }

    public void startLoading() {
        setVisibility(VISIBLE);
        // INVISIBLE, not GONE, keeps the button's space, so the layout does not shift when
        // switching between loading and error.
        refreshButton.setVisibility(INVISIBLE);
        loadingView.setVisibility(VISIBLE);
    }

    public void show() {
        setVisibility(VISIBLE);
        refreshButton.setVisibility(VISIBLE);
        loadingView.setVisibility(INVISIBLE);
    }

    public void hide() {
        // Stops any animation set directly on the spinner before the whole panel is hidden.
        loadingView.clearAnimation();
        setVisibility(INVISIBLE);
    }

    public void setErrorTip(String errorBitext, String errorMinitext) {
        // An empty or null text keeps the current message, so one line can be updated on its own.
        if (!TextUtils.isEmpty(errorBitext)) {
            errorText.setText(errorBitext);
        }
        if (!TextUtils.isEmpty(errorMinitext)) {
            errorSmallText.setText(errorMinitext);
        }
    }

    public void clean() {
    }

}
