/*
 * A text view used as a back-to-top button that scales itself in and out from its centre and lets
 * one click through at a time. A click runs the caller's listener only while the backing-to-top
 * flag is clear, then sets the flag. The flag is cleared again when the show animation starts or
 * through setBackingToTop, so repeated taps are swallowed in between. Callers show the button with
 * showSelfWithAnim and hide it with hideSelfWithAnim, and each call starts a fresh animation on
 * this view.
 */
package com.obraren.business.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 回到顶部
 */
public class CommonBackTopView extends AppCompatTextView {
    /**
     * Set after a click has been passed on and cleared when the show animation starts; while it is
     * set, further clicks do not reach the listener.
     */
    private boolean mIsBackingToTop = false;
    /**
     * Duration in milliseconds shared by the show and hide scale animations.
     */
    private static final long ANIM_TIME = 300L;

    public CommonBackTopView(Context context) {
        super(context);
    }

    public CommonBackTopView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CommonBackTopView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    /**
     *
     * 显示动画
     */
    public void showSelfWithAnim() {
        // Scales from 0 to 1 on both axes around the view's centre, with the pivot at half of its
        // own width and height.
        Animation scaleAnim = new ScaleAnimation(0, 1, 0, 1,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnim.setDuration(ANIM_TIME);
        scaleAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // The view is shown at animation start, not at the end, so the growth can be seen;
                // clearing the flag here lets the next click through.
                ViewUtils.showView(CommonBackTopView.this);
                mIsBackingToTop = false;
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        startAnimation(scaleAnim);
    }

    /**
     * 隐藏动画
     */
    public void hideSelfWithAnim() {
        // The reverse of the show animation: it shrinks from full size to 0 around the centre.
        Animation scaleAnim = new ScaleAnimation(1, 0, 1, 0,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnim.setDuration(ANIM_TIME);
        scaleAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Hiding waits for the end of the animation; hiding at the start would remove the
                // view before the shrink could be seen.
                ViewUtils.hideView(CommonBackTopView.this);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        startAnimation(scaleAnim);
    }

    /**
     * 点击
     */
    public void setBackToTopOnClickListener(final OnClickListener listener) {
        // The caller's listener is wrapped instead of set directly so the flag can gate it; the
        // listener must not be null, because it is called without a check.
        setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (!mIsBackingToTop) {
                    listener.onClick(v);
                    mIsBackingToTop = true;
                }
                // The click is reported to analytics tracking even when the flag swallowed it.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    public boolean isBackingToTop() {
        return mIsBackingToTop;
    }

    /**
     * Lets the owner re-arm or block clicks directly, independent of the show animation.
     */
    public void setBackingToTop(boolean isBackingToTop) {
        mIsBackingToTop = isBackingToTop;
    }
}
