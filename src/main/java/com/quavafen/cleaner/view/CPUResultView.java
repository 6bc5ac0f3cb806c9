/*
 * Wraps a CPUResultAnimView in an ad result layout and relays the layout's fly-up, scroll and
 * issue-end events to it. Only the two-argument constructor builds the animation view, and
 * updateViews and the other relaying methods use animView without a null check. When the animation
 * reports its end, the view marks the ad and the clean animation as finished and starts the
 * fly-up. goResult stores the cooling time, opens the result page and closes the hosting activity.
 */
package com.quavafen.cleaner.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.RelativeLayout;

import com.quavafen.cleaner.cool.AnimateService;
import com.quavafen.cleaner.resultpage.ResultPageActivity;
import com.quavafen.cleaner.util.CleanerSettings;
import com.quavafen.cleaner.util.PreferenceUtil;

public class CPUResultView extends BaseADResultLayout {
    /**
     * The constructor passes these values on to CPUResultAnimView.setAction.
     */
    public static final int ACTION_SCAN = 0;    //扫描
    public static final int ACTION_COOLDOWN = 1;

    private CPUResultAnimView animView;
    private String cooldownPage;

    public CPUResultView(Context context, int action) {
        super(context);
        initAnimView(action);
    }

    public CPUResultView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CPUResultView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The full-size animation view and its end listener are set up before the base initLayout
     * runs. The override below is empty, so any other initLayout() call on this object does
     * nothing and the base layout is built only here. The action and canFlyUp are set last.
     */
    protected void initAnimView(int action) {
        animView = new CPUResultAnimView(getContext());
        RelativeLayout.LayoutParams layoutParams =
            new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        addView(animView, layoutParams);
        animView.setAnimListener(new AnimListener() {
            @Override
            public void onStartAnimEnd() {

            }

            @Override
            public void onAnimEnd() {
                // Both flags are set before startFlyUpAnim is called, so the base layout sees the
                // ad as ready and the clean animation as done.
                CPUResultView.this.adReady = true;
                mIsCleanAnimFinish = true;
                PreferenceUtil.getString(getContext(),
                        "cooldown_from_page");
                CPUResultView.this.startFlyUpAnim();
            }
        });

        super.initLayout();
        animView.setAction(action);
        canFlyUp = true;
        mAnimType = "CPU降温";
    }


    /**
     * Left empty so initLayout() calls do nothing; initAnimView calls super.initLayout() directly.
     */
    @Override
    protected void initLayout() {

    }

    /**
     * Marks the layout destroyed and stops the animation view if one was built; super.cleanUp() is
     * not called here.
     */
    public void clearAll() {
        isDestroy = true;
        if (animView != null) {
            animView.clearAnimation();
            animView.cleanUp();
        }
    }

    @Override
    public void goResult() {
        super.goResult();
        CleanerSettings.getInstance().setLastCPUCoolerTime(System.currentTimeMillis());
        cooldownPage = PreferenceUtil.getString(getContext(), "cooldown_from_page");
        //跳转到结果页面
        ResultPageActivity.start(4,
                "", cooldownPage);
        if (getContext() instanceof Activity) {
            ((Activity)getContext()).finish();
        }
    }

    @Override
    protected void updateViews() {
        animView.initData(dataList, totalSize);
    }

    @Override
    protected int getResultViewType() {
        return 1;
    }

    @Override
    protected String getAnimType() {
        return "1815";
    }

    @Override
    protected boolean isAdReady() {
        return false;
    }

    /**
     * Fly-up progress and scroll distance pass through unchanged.
     */
    @Override
    protected void onFlyUpProgress(float progress) {
        animView.onADLayoutFlyUp(progress);
    }

    @Override
    protected void onScrollProgress(float dis) {
        animView.onADLayoutScroll(dis);
    }

    @Override
    public void onADLayoutFlyUpStart() {
        animView.onADLayoutFlyUpStart();
    }

    @Override
    public void issueEnd() {
        // canFlyUp is set back to true before the animation view is told the issue ended.
        canFlyUp = true;
        animView.onIssueEnd();
    }

    @Override
    public void cleanUp() {
        animView.cleanUp();
        animView.clearAnimation();
        super.cleanUp();
    }

    /**
     * On back, the hide-float-view action is sent to AnimateService, and the key is then still
     * passed to the default handling.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Context context = getContext();
            Intent intent = new Intent();
            intent.setClass(context, AnimateService.class);
            intent.setAction("com.gmiles.cleaner.main.CleanerMainService.ACTION_HIDEFLOATVIEW");
            context.startService(intent);
        }
        return super.onKeyUp(keyCode, event);
    }
}
