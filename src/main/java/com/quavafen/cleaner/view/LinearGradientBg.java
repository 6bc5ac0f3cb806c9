/*
 * Plain view that fills its whole area with a fixed three-color linear gradient running from the
 * top-left corner to the bottom-right corner. The shader is built when the size is known, and
 * onDraw paints one rectangle with it.
 */
package com.quavafen.cleaner.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class LinearGradientBg extends View {

    private int colorStart;
    private int colorCenter;
    private int colorEnd;
    private int width;
    private int height;
    private Paint paint;

    public LinearGradientBg(Context context) {
        super(context);
        initialize();
    }

    public LinearGradientBg(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public LinearGradientBg(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }

    private void initialize() {
        paint = new Paint();
        // Because null positions are passed to the shader, these three colors are spread evenly,
        // at 0, 0.5 and 1 along the diagonal.
        colorStart = 0xff1b7fff;
        colorCenter = 0xff1c7eff;
        colorEnd = 0xff394cff;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;
        // Shader coordinates are absolute pixels, so the gradient has to be rebuilt on every size
        // change; CLAMP keeps the end colors beyond the endpoints.
        LinearGradient linearGradient = new LinearGradient(0, 0, width, height,
                new int[]{colorStart, colorCenter, colorEnd}, null, Shader.TileMode.CLAMP);
        paint.setShader(linearGradient);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (paint == null) {
            return;
        }
        // Before the first onSizeChanged, width and height are 0, so this draws nothing.
        canvas.drawRect(0, 0, width, height, paint);
    }
}
