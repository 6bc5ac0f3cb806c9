/*
 * Draws a filled, anti-aliased and dithered circle centered in the view and sized to its shorter
 * side, using one Paint that every constructor builds through initPaint.
 */
package com.test.rommatch.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class ClickView extends View {

    /**
     * Shared by every onDraw call; each constructor sets it up once so drawing only reuses it.
     */
    private Paint paint;

    public ClickView(Context context) {
        super(context);
        initPaint();
    }

    public ClickView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public ClickView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#99FF86D4"));
    }



    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width = getWidth();
        int height = getHeight();
        // Half the shorter side keeps the circle inside the bounds: for 200x100 the radius is 50,
        // centered at (100, 50). Integer division drops odd pixels, so a width of 101 still
        // centers at 50.
        int radius = width<height?width/2:height/2;
        canvas.drawCircle(width/2,height/2,radius,paint);
    }

}
