/*
 * Custom View that draws a spinning indicator: a translucent halo, a filled green core with a thin
 * light outline, and a white gradient arc around them. start() creates a 1-second ValueAnimator
 * the first time, then runs it on an endless loop. Each update writes 0 to 360 degrees into
 * rotation and requests a redraw, and onDraw turns the canvas by that angle before drawing the
 * arc. stop() cancels the animator and redraws, leaving the arc at its last angle. All sizes are
 * dp converted by ViewUtils2.dip2px, centred in the view.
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

public class WechatCleaningView extends View {

    private static final String TAG = WechatCleaningView.class.getSimpleName();
    private int startAngle = 90;
    private int sweepAngle = 180;
    private int rotation = 0;
    private int state;
    private ValueAnimator animator;

    private Paint paint;

    public WechatCleaningView(Context context) {
        this(context, null);
    }

    public WechatCleaningView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WechatCleaningView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        ViewUtils2.resetIfCache(getContext());
        // A single Paint is shared by every draw step. Each step calls reset() first, so the
        // style, stroke and shader from the previous step do not carry over.
        paint = new Paint();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Order matters: the core paints over the halo, and the arc goes last so it sits on top.
        // drawSweep also rotates the canvas without restoring it, so nothing unrotated may be
        // drawn after it.
        drawHalo(canvas);
        drawCore(canvas);
        drawSweep(canvas);
    }

    private void drawHalo(Canvas canvas) {
        paint.reset();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStyle(Paint.Style.FILL);
        // The #AARRGGBB colour has alpha 0x1a, roughly 10% opaque white.
        paint.setColor(Color.parseColor("#1affffff"));

        float x = getWidth();
        float y = getHeight();
        // A 70dp halo around the 60dp core leaves a 10dp translucent band. The 61dp outline drawn
        // later sits just outside the core.
        float radius = ViewUtils2.dip2px(70);
        float xO = x / 2;
        float yO = y / 2;

        canvas.drawCircle(xO, yO, radius, paint);
    }

    private void drawCore(Canvas canvas) {
        paint.reset();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#2cc766"));

        float x = getWidth();
        float y = getHeight();
        float radius = ViewUtils2.dip2px(60);
        float xO = x / 2;
        float yO = y / 2;

        canvas.drawCircle(xO, yO, radius, paint);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1);
        paint.setColor(Color.parseColor("#d1fbe1"));
        canvas.drawCircle(xO, yO, ViewUtils2.dip2px(61), paint);
    }

    private void drawSweep(Canvas canvas) {
        paint.reset();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStyle(Paint.Style.STROKE);
        // A 5dp stroke centred on the 65dp radius spans 62.5 to 67.5dp. That keeps it inside the
        // 70dp halo and clear of the 61dp outline.
        paint.setStrokeWidth(ViewUtils2.dip2px(5));

        float x = getWidth();
        float y = getHeight();
        float radius = ViewUtils2.dip2px(65);
        float xO = x / 2;
        float yO = y / 2;
        // The gradient runs clockwise from transparent at 0° (3 o'clock) to opaque white at 360°.
        // The arc covers 90° to 270°, which is gradient positions 0.25 to 0.75, so it fades from
        // about quarter to three-quarter opacity along its length.
        SweepGradient sweepGradient =
                new SweepGradient(xO, yO, Color.parseColor("#00ffffff"),
                        Color.parseColor("#ffffffff"));
        paint.setShader(sweepGradient);
        RectF rectF = new RectF(xO - radius, yO - radius, xO + radius, yO + radius);
        // The rotation applies to both the arc and its shader, so the whole faded arc spins as one
        // piece.
        canvas.rotate(rotation, xO, yO);
        canvas.drawArc(rectF, startAngle, sweepAngle, false, paint);
    }

    public void start() {
        startAnimator();
    }

    public void stop() {
        stopAnimator();
    }

    private void startAnimator() {

        // Built only on the first start(), so the update listener is never added twice.
        if (animator == null) {
            animator = ValueAnimator.ofInt(0, 360);
            animator.setInterpolator(new LinearInterpolator());
            animator.setDuration(1000);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setRepeatMode(ValueAnimator.RESTART);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // The value moves linearly over 1000 ms, so at 250 ms the canvas is turned
                    // 90°. postInvalidate asks for a redraw without needing the UI thread.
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
        // rotation keeps its last value, so the redraw shows the arc stopped where the animation
        // left it.
        invalidate();
    }
}
