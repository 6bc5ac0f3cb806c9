/*
 * A LinearLayout that adds a CleanResultAdView's root view only when showAd is called, and calls
 * clean() on it when the layout is detached.
 */
package com.quavafen.cleaner.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

public class CleanResultView  extends LinearLayout {
    private CleanResultAdView utils;
    public CleanResultView(Context context) {
        super(context);
    }

    public CleanResultView(Context context, @Nullable AttributeSet attrs){
        super(context, attrs);
    }

    public CleanResultView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Each call builds a new CleanResultAdView and appends another child. The getter returns only
     * the latest one, and it returns null before showAd and after detach.
     */
    public void showAd(){
        initUtils(getContext());
    }

    private void initUtils(Context context) {
        utils = new CleanResultAdView(context);
        addView(utils.getRootView());
    }

    public CleanResultAdView getCleanResultViewUtils(){
        return utils;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The helper is cleaned and the reference dropped, so the getter returns null after
        // detach.
        if (utils!=null) {
            utils.clean();
            utils = null;
        }
    }
}
