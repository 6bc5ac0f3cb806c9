/*
 * Draws a round skip button: a translucent dark disc with centered text and a red ring that
 * shrinks from a full circle to nothing while a ValueAnimator runs. show starts the countdown and
 * reports countDownFinished when it ends. pass hides the button early and suppresses that report,
 * and clean, also run on detach, drops the listener and stops the animation. Geometry is computed
 * in onSizeChanged and reused by every onDraw.
 */
package com.obraren.main.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SizeUtils;
import com.obraren.base.utils.DensityUtils;

public class SplashCountTimeView extends View {



    private final String skipText = "跳过";

    private int width;
    private int height;
    private int strokeWidth;

    private Paint circlePaint;
    private TextPaint textPaint;

    /**
     * Current ring length in degrees, driven from 360 down to 0 by the animator.
     */
    private float sweepAngle;
    private RectF arcBounds;
    private ValueAnimator animator;
    private float textBaseline;
    private float textX;
    private CountDownListener countDownListener;
    /**
     * Set by pass so that the end callback, which a cancel also triggers, does not report a
     * finish.
     */
    private boolean passed = false;

    public SplashCountTimeView(@NonNull Context context) {
        super(context);
        initPaints();
    }

    public SplashCountTimeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public SplashCountTimeView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    private void initPaints(){
        circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        circlePaint.setStrokeCap(Paint.Cap.ROUND);
        // Stroke width in pixels; it also sets how far the ring and the disc are inset from the
        // edges.
        strokeWidth = SizeUtils.dp2px(2);

        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(DensityUtils.sp2px(11));
        textPaint.setColor(Color.WHITE);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        width = w;
        height = h;

        // Centers the text vertically: ascent is negative, so subtracting half of descent plus
        // ascent moves the baseline below the middle. For example, height 100, ascent -30 and
        // descent 8 give 50 + 11 = 61.
        this.textBaseline = height/2 - (textPaint.descent() + textPaint.ascent())/2f;

        float textWidth = textPaint.measureText(skipText);
        // Horizontal start that centers the measured skip text.
        this.textX = width/2 - textWidth/2f;

        // Inset by half the stroke so the ring's stroke stays inside the view. strokeWidth/2 is
        // integer division, so a 5 px stroke gives an inset of 2.
        arcBounds = new RectF(strokeWidth/2, strokeWidth/2, width-strokeWidth/2, height-strokeWidth/2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Skips drawing before the first size is known, while arcBounds is still null.
        if (width <= 0 || height <= 0) {
            return;
        }
        canvas.save();

        float cx = width/2;
        float cy = height/2;
        // The radius is taken from width only and inset by half the stroke to match arcBounds.
        float radius = width/2 - strokeWidth/2;

        circlePaint.setStyle(Paint.Style.FILL);
        circlePaint.setStrokeWidth(0);
        circlePaint.setColor(0x4c000000);
        canvas.drawCircle(cx, cy, radius, circlePaint);

        canvas.drawText(skipText, textX, textBaseline, textPaint);

        circlePaint.setColor(Color.RED);
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setStrokeWidth(strokeWidth);

        // Rotating by -90 minus the sweep makes the arc end at 12 o'clock. With sweepAngle 90 the
        // canvas turns -180, so the arc starts at 9 o'clock and runs clockwise to the top; restore
        // below undoes the rotation.
        canvas.rotate(-90-sweepAngle, cx, cy);
        canvas.drawArc(arcBounds, 0, sweepAngle, false, circlePaint);

        canvas.restore();
    }

    public void show(long duration, CountDownListener countDownListener){
        this.passed = false;
        this.countDownListener = countDownListener;

        // Counts from 360 down to 0, so the ring starts full and empties over the duration.
        animator = ValueAnimator.ofFloat(360, 0);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // A ValueAnimator cancel also ends the animation, so this guard keeps pass from
                // reporting a finish.
                if (passed){
                    return;
                }
                if (SplashCountTimeView.this.countDownListener != null){
                    // Hides the view only when a listener is present, right before notifying it.
                    setVisibility(INVISIBLE);
                    SplashCountTimeView.this.countDownListener.countDownFinished();
                }

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                sweepAngle = (float) animation.getAnimatedValue();
                // Redraws each frame with the new angle.
                invalidate();
            }
        });
        animator.setDuration(duration);
        animator.start();
        // The view becomes visible only once the countdown has started.
        setVisibility(VISIBLE);
    }

    public void pass(){
        passed = true;
        if (animator != null){
            animator.cancel();
        }
        setVisibility(INVISIBLE);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        clean();
    }

    public void clean() {
        // Drops the listener so it is not held after the view leaves the window, and first, so the
        // cancel below reports no finish.
        countDownListener = null;
        if (animator != null) {
            animator.cancel();
        }
    }

    /**
     * Receives the single notice that the countdown ran to its end without pass or clean.
     */
    public interface CountDownListener{
        void countDownFinished();
    }
}
