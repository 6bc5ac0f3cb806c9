/*
 * Fills a colour behind a top background image. While animating, it slides a scan image from left
 * to right across the width once per second. Both images and the paint are loaded in
 * onFinishInflate, so the view must be inflated from XML before setBgColor or any drawing. Redraws
 * keep coming from onDraw itself for as long as animating is true.
 */
package com.quavafen.cleaner.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.quavafen.cleaner.R;

/**
 * 描述：带有扫描效果的背景View
 */
public class CleanerScaningView extends View {
    private Drawable bgDrawable;                         // 背景图
    private int bgHeight;                                // 背景图高度
    private Drawable scanSource;                         // 扫描图
    private Paint paint;                                 // 画图工具
    private long startTime;                              // 动画开始时间
    private boolean animating = false;                   // 是否播放背景动画
    /**
     * Milliseconds for one left-to-right sweep.
     */
    private final long duration = 1000;                  // 动画时长

    public CleanerScaningView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        Resources resources = getResources();

        // Both resources are cast to BitmapDrawable. bgHeight is the bitmap's pixel height and
        // sets how tall the background band is.
        bgDrawable = resources.getDrawable(R.mipmap.junk_clean_scan_bg);
        bgHeight = ((BitmapDrawable)bgDrawable).getBitmap().getHeight();
        scanSource = resources.getDrawable(R.mipmap.junk_clean_scan_source);
        Bitmap scanBitmap = ((BitmapDrawable)scanSource).getBitmap();
        // The scan image keeps its own size at the origin; onDraw moves it by translating the
        // canvas.
        scanSource.setBounds(0, 0, scanBitmap.getWidth(), scanBitmap.getHeight());

        paint = new Paint();
        paint.setColor(resources.getColor(R.color.junk_clean_size_color));
    }

    public void setBgColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void startAnimation() {
        animating = true;
        startTime = System.currentTimeMillis();
        invalidate();
    }

    public void stopAnimation() {
        animating = false;
        invalidate();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The background spans the full width but only the bitmap's height, and is resized only
        // when the layout changes.
        if (changed) {
            bgDrawable.setBounds(0, 0, getWidth(), bgHeight);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The colour fill uses the background's bounds and lies beneath the image, so the colour
        // from setBgColor shows through its transparent parts.
        canvas.drawRect(bgDrawable.getBounds(), paint);
        bgDrawable.draw(canvas);

        if (animating) {
            int width = getWidth();
            // Example: a width of 1080 with 1250 ms elapsed gives 250 % 1000 = 250, a fraction of
            // 0.25, and a shift of 270 px.
            float percent = ((System.currentTimeMillis() - startTime) % duration) * 1f / duration;
            canvas.translate(width * percent, 0);
            scanSource.draw(canvas);
            // The translation is undone before the next frame is requested, so the canvas is left
            // as it was found.
            canvas.translate(-width * percent, 0);
            invalidate();
        }
    }
}
