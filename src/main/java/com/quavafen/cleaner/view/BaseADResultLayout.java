/*
 * Base class for result pages that slide an ad layer up over a results view. initLayout inflates
 * the ad layer below a 200dp top margin, stacks an empty full-size frame over it, hides the ad
 * layer and queues the ad load. Height changes of the sticky header are turned into a 0-to-1
 * scroll progress for subclasses. startFlyUpAnim, once its flags allow it, shows the ad layer and
 * slides it up from below over one second, feeding onFlyUpProgress on each frame and calling
 * goResult at the end.
 */
package com.quavafen.cleaner.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.quavafen.cleaner.R;

import java.util.ArrayList;

/**
 * 广告结果页基类
 */
public abstract class BaseADResultLayout extends RelativeLayout {
    protected ArrayList<String> dataList;
    protected long totalSize;
    protected ADLayout adLayout;
    /**
     * These gates are checked by startFlyUpAnim; nothing in this class sets adReady or canFlyUp to
     * true, so a subclass must.
     */
    protected boolean adReady;
    //是否强制飞入
    protected boolean forceFlyUp;
    protected boolean canFlyUp = false;
    public boolean isDestroy = false;
    public String mAnimType;
    public boolean mIsCleanAnimFinish = false;
    private FrameLayout contentFrame;


    public BaseADResultLayout(Context context) {
        // Only this constructor builds the layers; the two inflation constructors do not call
        // initLayout.
        super(context);
        initLayout();
    }

    public BaseADResultLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseADResultLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    protected void initLayout() {
        setFocusableInTouchMode(true);
        setFocusable(true);
        // getResultViewType runs while this superclass constructor is still executing, so a
        // subclass override must not rely on its own instance fields, which are not yet
        // initialised.
        adLayout = (ADLayout) LayoutInflater.from(getContext()).inflate(R.layout.base_ad_layout, null);
        adLayout.setResultViewType(getResultViewType());
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.topMargin = getResources().getDimensionPixelOffset(R.dimen.dimen_200dp);
        this.addView(adLayout, layoutParams);
        // The frame is added after the ad layer, so it is drawn on top of it wherever the two
        // overlap.
        contentFrame = new FrameLayout(getContext());
        this.addView(contentFrame, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        adLayout.setVisibility(View.INVISIBLE);
        final int totalHeight = getResources().getDimensionPixelSize(R.dimen.dimen_200dp);
        StickyLayout stickyLayout = adLayout.findViewById(R.id.base_ad_sticky_layout);
        stickyLayout.setOnHeaderHeightListener(new StickyLayout.HeadHeightChangeListener() {
            @Override
            public void headHeightChange(int headHeight) {
                onHeaderHeightChanged(totalHeight, headHeight);
            }
        });
        // A zero-delay post defers loadAd until after the whole constructor chain, the subclass's
        // included, has returned.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                loadAd();
            }
        }, 0);
    }

    private void onHeaderHeightChanged(int totalHeight, int headHeight) {
        // Progress rises as the header shrinks: with totalHeight 600 and headHeight 150, 150/600 =
        // 0.25, so the offset is 0.75; a fully open header gives 0 and a collapsed one gives 1.
        float offset = (float) headHeight / totalHeight;
        offset = 1.0f - offset;
        onScrollProgress(offset);
    }

    /**
     * 填充界面
     */
    protected abstract void updateViews();

    /**
     * 滑动进度
     */
    protected abstract void onScrollProgress(float offset);

    /**
     * 飞入进度
     *
     * @param offset 0:开始飞入，1：飞入完毕
     */
    protected abstract void onFlyUpProgress(float offset);

    public void setData(ArrayList<String> dataList, long totalSize) {
        this.totalSize = totalSize;
        this.dataList = dataList;
        updateViews();
    }

    protected boolean isAdReady() {
        return true;
    }

    public void onADLayoutFlyUpStart() {
    }

    public void setProgress(int progress, long size, int process) {
    }

    private void resetState() {
    }

    protected abstract String getAnimType();

    /**
     * Loads the result card's ad into the ad layer, to be shown when it flies up.
     */
    public void loadAd() {
        if (adLayout != null && adLayout.getCleanResultViewUtils() != null) {
            adLayout.getCleanResultViewUtils().loadAd();
        }
    }

    protected abstract int getResultViewType();

    public CleanResultAdView getCleanResultViewUtils() {
        return adLayout.getCleanResultViewUtils();
    }

    private boolean flyUpStarted = false;

    protected void startFlyUpAnim() {
        // flyUpStarted is never reset, so the animation runs at most once per instance.
        if (!canFlyUp) {
            return;
        }
        if (!adReady) {
            return;
        }
        if (flyUpStarted) {
            return;
        }
        // Without forceFlyUp the method continues only when isAdReady() returns false; the local
        // adReady here shadows the field of the same name.
        if (!forceFlyUp) {
            boolean adReady = isAdReady();
            if (adReady) {
                return;
            }
        }

        flyUpStarted = true;
        // Y moves from one full height of the ad layer below its place (1, relative to self) to
        // its place (0); X stays fixed.
        TranslateAnimation trans = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
            Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1,
            Animation.RELATIVE_TO_SELF, 0) {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                super.applyTransformation(interpolatedTime, t);
                onFlyUpProgress(interpolatedTime);
            }
        };
        trans.setDuration(1000);
        trans.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                onADLayoutFlyUpStart();
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                goResult();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // initLayout made the layer invisible, so it has to be made visible here or it would slide
        // unseen.
        adLayout.setVisibility(View.VISIBLE);
        adLayout.startAnimation(trans);
    }

    /**
     * 切换到结果显示，在飞入动画结束后调用
     */
    public void goResult() {
    }

    public void cleanUp() {
        adLayout.cleanUp();
    }

    public boolean isCanFinishActivity() {
        if (adLayout != null && adLayout.getCleanResultViewUtils() != null) {
            return adLayout.getCleanResultViewUtils().isIsCanFinishActivity();
        }
        return true;
    }

    public void setIsCanFinishActivity(boolean canFinish) {
        if (adLayout != null && adLayout.getCleanResultViewUtils() != null) {
            adLayout.getCleanResultViewUtils().setIsCanFinishActivity(canFinish);
        }
    }

    public abstract void issueEnd();

    public interface AnimListener {
        void onStartAnimEnd();

        void onAnimEnd();
    }

}
