/*
 * Custom View that draws a radar-style scan: two outlined translucent discs, a rotating gradient
 * wedge shown only while scanning, and a white centre disc on top. setState switches between
 * State.IDLE and State.SCANING. Scanning starts a 1-second looping ValueAnimator that stores 0 to
 * 360 degrees in rotation and redraws, and onDraw turns the canvas by that angle. Detaching
 * cancels the animator but keeps state. Reattaching restarts the animation if the state is still
 * scanning.
 */
package com.quavafen.cleaner.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;

import com.quavafen.cleaner.util.ViewUtils2;

public class WechatScanView extends View {

    private static final String TAG = WechatScanView.class.getSimpleName();
    private int startAngle = 90;
    private int sweepAngle = 180;
    private int rotation = 0;
    /**
     * Defaults to 0, which is State.IDLE, so no wedge appears until setState(State.SCANING).
     */
    private int state;
    private ValueAnimator animator;

    /**
     * Shared by all draw steps; each step calls reset() before setting its own style.
     */
    private Paint paint;

    public WechatScanView(Context context) {
        this(context, null);
    }

    public WechatScanView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WechatScanView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        ViewUtils2.resetIfCache(getContext());
        paint = new Paint();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawOuterRing(canvas);
        drawInnerRing(canvas);
        // The wedge is drawn before the centre so the 56dp white disc covers its middle. The
        // rotation it leaves on the canvas does not change the circle drawn next, because that
        // circle has the same centre.
        if(state == State.SCANING){
            drawSweep(canvas);
        }
        drawCenter(canvas);
    }

    private void drawOuterRing(Canvas canvas) {
        paint.reset();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1);
        paint.setColor(Color.parseColor("#d1fbe1"));

        float x = getWidth();
        float y = getHeight();
        // Each ring is a 1dp outline with a translucent fill just inside it: 97/96dp here, 81/80dp
        // for the inner ring. Inside 80dp both fills overlap, so that area is brighter.
        float radius = ViewUtils2.dip2px(97);
        float xO = x / 2;
        float yO = y / 2;

        canvas.drawCircle(xO, yO, radius, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#1affffff"));
        canvas.drawCircle(xO, yO, ViewUtils2.dip2px(96), paint);
    }

    private void drawInnerRing(Canvas canvas) {
        paint.reset();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1);
        paint.setColor(Color.parseColor("#d1fbe1"));

        float x = getWidth();
        float y = getHeight();
        float radius = ViewUtils2.dip2px(81);
        float xO = x / 2;
        float yO = y / 2;

        canvas.drawCircle(xO, yO, radius, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#1affffff"));
        canvas.drawCircle(xO, yO, ViewUtils2.dip2px(80), paint);
    }

    private void drawCenter(Canvas canvas) {
        paint.reset();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#ffffff"));

        float x = getWidth();
        float y = getHeight();
        float radius = ViewUtils2.dip2px(56);
        float xO = x / 2;
        float yO = y / 2;

        canvas.drawCircle(xO, yO, radius, paint);
    }

    private void drawSweep(Canvas canvas) {
        paint.reset();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStyle(Paint.Style.FILL);

        float x = getWidth();
        float y = getHeight();
        // Same 97dp radius as the outer outline, so the wedge reaches the ring's edge.
        float radius = ViewUtils2.dip2px(97);

        float xO = x / 2;
        float yO = y / 2;
        SweepGradient sweepGradient =
                new SweepGradient(xO, yO, Color.parseColor("#00ffffff"),
                        Color.parseColor("#ffffffff"));
        paint.setShader(sweepGradient);
        RectF rectF = new RectF(xO - radius, yO - radius, xO + radius, yO + radius);
        canvas.rotate(rotation, xO, yO);
        // useCenter=true fills a pie slice rather than stroking an arc. From 90° over 180° that is
        // a half-disc whose gradient alpha runs from about 25% to 75%, and the whole slice spins
        // with the canvas rotation.
        canvas.drawArc(rectF, startAngle, sweepAngle, true, paint);
    }

    public void setState(int state){
        this.state = state;
        // Any value other than SCANING counts as idle and stops the animation.
        if(this.state == State.SCANING){
            startAnimator();
        }else{
            stopAnimator();
        }
    }

    private void startAnimator() {

        // Built once and reused, so repeated setState(SCANING) calls never add a second listener.
        if (animator == null) {
            animator = ValueAnimator.ofInt(0, 360);
            animator.setInterpolator(new LinearInterpolator());
            animator.setDuration(1000);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setRepeatMode(ValueAnimator.RESTART);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // The value moves linearly over 1000 ms, so at 500 ms the wedge is turned
                    // 180°.
                    rotation = (int) animation.getAnimatedValue();
                    postInvalidate();
                }
            });
        }
        animator.start();
    }

    private void stopAnimator() {
        if (animator != null) {
            animator.cancel();
        }
        // Redrawing after cancel removes the wedge once state is no longer SCANING.
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The isStarted check avoids restarting an animator that is already running. A cancel in
        // onDetachedFromWindow makes it false, so a reattached scanning view resumes.
        if (state == State.SCANING && (animator == null || !animator.isStarted())) {
            startAnimator();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // The looping animator would otherwise keep requesting redraws for a view no longer on
        // screen. state is left unchanged so onAttachedToWindow can resume it.
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }


    public interface State{
        int IDLE = 0;
        int SCANING = 1;
    }
}
