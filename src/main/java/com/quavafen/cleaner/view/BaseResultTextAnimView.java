/*
 * Base class for the text layer of a result animation: a headline and a number block whose
 * positions and sizes subclasses animate as the ad layer scrolls or flies up. After inflation it
 * records each view's starting margins and text sizes as baselines. TextMotion interpolates a
 * position between a start point and an end point for a given progress.
 */
package com.quavafen.cleaner.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavafen.cleaner.R;

/**
 * 结果页文字动画层基类
 */
public abstract class BaseResultTextAnimView extends RelativeLayout {
    protected TextView boostText;
    protected RelativeLayout numberLayout;
    protected TextView numberText;
    protected TextView numberText2;

    protected int numberLayoutTopMargin;
    protected int boostTextTopMargin;

    protected int numberLayoutLeftMargin;
    protected int boostTextLeftMargin;

    protected float boostTextSize;
    protected float numberTextSize;
    protected float numberText2Size;

    public BaseResultTextAnimView(Context context) {
        super(context);
        // Only the one-argument constructor calls initTextAnim. On that path no inflation has
        // happened, so the view fields and baselines are still unset when it runs.
        initTextAnim();
    }

    public BaseResultTextAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseResultTextAnimView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        boostText = (TextView) findViewById(R.id.boost_text);
        numberText = (TextView) findViewById(R.id.number_text);
        numberLayout = (RelativeLayout) findViewById(R.id.number_layout);
        numberText2 = (TextView) findViewById(R.id.number_text2);
        // The casts require these children to sit directly in a RelativeLayout. getTextSize
        // returns pixels, so the size baselines are in the same units as the margins.
        boostTextTopMargin = ((LayoutParams) boostText.getLayoutParams()).topMargin;
        boostTextLeftMargin = ((LayoutParams) boostText.getLayoutParams()).leftMargin;
        numberLayoutTopMargin = ((LayoutParams) numberLayout.getLayoutParams()).topMargin;
        numberLayoutLeftMargin = ((LayoutParams) numberLayout.getLayoutParams()).leftMargin;
        numberText2Size = numberText2.getTextSize();
        boostTextSize = boostText.getTextSize();
        numberTextSize = numberText.getTextSize();
    }

    /**
     * 初始化各种尺寸，位置
     */
    protected abstract void initTextAnim();

    /**
     * 显示文字动画
     */
    protected abstract void showTextAnim();

    /**
     * 文字飞入动画
     *
     * @param interpolatedTime 0：飞入开始，1：飞入完毕
     */
    protected abstract void textFlyUpAnim(float interpolatedTime);

    public void textFlyUpStart() {

    }

    /**
     * 文字滑动动画
     */
    protected abstract void textScrollUpAnim(float interpolatedTime);

    /**
     * TextView 的开始和结束位置，按进度计算当前位置
     */
    public class TextMotion {
        public float startX;
        public float endX;
        public float startY;
        public float endY;

        public float getCurrentX(float interpolatedTime) {
            // Linear interpolation: startX 0, endX 200 and time 0.25 give 0 + 200 × 0.25 = 50;
            // times outside 0 to 1 extrapolate beyond the endpoints.
            return startX + (endX - startX) * interpolatedTime;
        }

        public float getCurrentY(float interpolatedTime) {
            return startY + (endY - startY) * interpolatedTime;
        }
    }

    /**
     * 设置当前进度数字
     */
    public void setProgress(int progress, long currentSize) {
    }

}
