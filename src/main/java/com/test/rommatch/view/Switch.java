package com.test.rommatch.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A switch drawn as a rounded track with a round thumb, left when off and right when on, in the
 * colours given to setColor. It only shows a state; the guide toast sets it.
 */
public class Switch extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();
    private boolean checked;
    private int trackOffColor = 0xffdddddd;
    private int trackOnColor = 0xff2f7bff;
    private int thumbOffColor = 0xffffffff;
    private int thumbOnColor = 0xffffffff;

    public Switch(Context context) {
        this(context, null);
    }

    public Switch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        invalidate();
    }

    public void setColor(int trackOffColor, int trackOnColor, int thumbOffColor, int thumbOnColor) {
        this.trackOffColor = trackOffColor;
        this.trackOnColor = trackOnColor;
        this.thumbOffColor = thumbOffColor;
        this.thumbOnColor = thumbOnColor;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight();
        float w = getWidth();
        float radius = h / 2f;
        track.set(0, 0, w, h);
        paint.setColor(checked ? trackOnColor : trackOffColor);
        canvas.drawRoundRect(track, radius, radius, paint);
        paint.setColor(checked ? thumbOnColor : thumbOffColor);
        canvas.drawCircle(checked ? w - radius : radius, radius, radius * 0.8f, paint);
    }
}
