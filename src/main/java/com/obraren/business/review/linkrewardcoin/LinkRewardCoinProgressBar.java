/*
 * Draws a rounded orange ring arc whose length follows an integer percentage. The paint and bounds
 * object are built once in the constructor, and onSizeChanged recomputes the bounds. setProgress
 * stores the value and invalidates, so onDraw redraws the arc.
 */
package com.obraren.business.review.linkrewardcoin;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SizeUtils;

public class LinkRewardCoinProgressBar extends View {

    private Paint paint;
    private RectF arcBounds;
    private int progress;


    public LinkRewardCoinProgressBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    private void initPaint() {
        paint = new Paint();
        paint.setColor(0xFFFF8800);
        paint.setStrokeWidth(SizeUtils.dp2px(4));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setDither(true);
        paint.setAntiAlias(true);
        arcBounds = new RectF();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Insets the oval by 2dp on each side, half the 4dp stroke width, so the stroke stays
        // inside the view's edges.
        arcBounds.set(SizeUtils.dp2px(2), SizeUtils.dp2px(2), getMeasuredWidth() - SizeUtils.dp2px(2), getMeasuredHeight() - SizeUtils.dp2px(2));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawProgressArc(canvas);
    }

    private void drawProgressArc(Canvas canvas) {
        // Starts at -90 degrees, the top, and sweeps clockwise 3.6 degrees per unit: progress 25
        // gives 90 degrees, a quarter ring, and 100 gives a full circle.
        canvas.drawArc(arcBounds, -90, progress * 3.6f, false, paint);
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }
}
