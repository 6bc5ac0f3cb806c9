/*
 * Base class for a results animation page topped by a back bar. Every constructor chains to the
 * three-argument one, which paints the view white and adds an inflated action bar. The bar starts
 * fully transparent, takes its height from a dimension resource and is pushed 100 px down.
 * Subclasses supply the data setup, the start and end animations, the cleanup, and the reactions
 * to the ad layer's scroll and fly-up progress; exit simply runs their cleanUp.
 */
package com.quavafen.cleaner.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quavafen.cleaner.R;
import com.quavafen.cleaner.cool.AnimateService;

import java.util.ArrayList;

/**
 * 扫描结果动画页
 */
public abstract class BaseResultAnimView extends RelativeLayout {
    /**
     * The no-argument Handler binds to the looper of the thread that constructs this view, so work
     * posted to it runs on that thread.
     */
    Handler handler=new Handler();
    protected boolean animRunning = false;

    protected BaseADResultLayout.AnimListener animListener;
    protected CommonActionBar actionBar;

    protected boolean autoHideEnabled = true;
    private boolean actionBarVisible = true;


    public BaseResultAnimView(Context context) {
        this(context, null, 0);
    }

    public BaseResultAnimView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseResultAnimView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initActionBar();
    }

    public void setAnimListener(BaseADResultLayout.AnimListener listener) {
        animListener = listener;
    }

    /**
     * 初始化标题栏
     */
    protected void initActionBar() {
        this.setBackgroundColor(Color.WHITE);
        actionBar = (CommonActionBar) LayoutInflater.from(getContext()).inflate(R.layout.common_actionbar_layout, null);
        // 返回按钮
        actionBar.setTitle("返回");
        actionBar.setBackgroundColor(Color.TRANSPARENT);
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            getResources().getDimensionPixelSize(R.dimen.junk_clean_action_bar_height));
        // Adds 100 to the default zero margin; the value is raw pixels and is not scaled for
        // screen density.
        layoutParams.topMargin += 100;
        actionBar.setBackButtonOnClickListener(new OnClickListener(){
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The back button closes nothing itself: it sends AnimateService an intent
                // carrying the hide-float-view action, then reports the click to the Sensors Data
                // tracking helper.
                Context context = getContext();
                Intent intent = new Intent();
                intent.setClass(context, AnimateService.class);
                intent.setAction("com.gmiles.cleaner.main.CleanerMainService.ACTION_HIDEFLOATVIEW");
                context.startService(intent);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // At alpha 0 the bar is laid out but invisible, so it stays hidden until a subclass raises
        // the alpha.
        actionBar.setAlpha(0);
        this.addView(actionBar, layoutParams);
    }

    /**
     * 关闭结果页
     */
    public void exit() {
        cleanUp();
    }

    /**
     * 初始化数据
     */
    public abstract void initData(ArrayList<String> dataList, long totalSize);

    public abstract void onIssueEnd();

    protected abstract void onStartAnim();

    protected abstract void onAnimEnd();

    protected abstract void cleanUp();

    public abstract void onADLayoutScroll(float i);

    public void onADLayoutFlyUpStart() {
    }

    /**
     * 飞入广告层的进度
     *
     * @param i 0-1
     */
    public abstract void onADLayoutFlyUp(float i);

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
    }


}
