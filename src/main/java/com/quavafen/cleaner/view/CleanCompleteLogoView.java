/*
 * Draws one star bitmap at three points, and each star grows and shrinks forever. The second and
 * third stars start 300 ms and 600 ms after the first. Star sizes and centres come from a
 * 202-pixel-wide design scaled to the view width at the first non-empty size change. showStar can
 * be called before layout: it sets a pending flag, and onSizeChanged uses that flag to start the
 * animation. The animators only resize rects. draw() paints the rects and calls invalidate() again
 * on every pass, and detaching the view cancels the animators.
 */
package com.quavafen.cleaner.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.quavafen.cleaner.R;

/**
 *
 * 清理完成————闪光动画，自定义view
 */
public class CleanCompleteLogoView extends View {
    /** true：表示已经计算完宽高值 */
    private boolean sizeReady;

    /**
     * Covers the whole bitmap, so each star is the full image scaled into its target rect.
     */
    private Bitmap starBitmap;
    private Rect starBitmapRect;
    /**
     * The three rects are created on their animator's first update, and draw() skips any that are
     * still null, so no star shows before its first tick.
     */
    private Rect firstRect;
    private int firstSize;
    private int firstCenterX;
    private int firstCenterY;
    private Rect secondRect;
    private int secondSize;
    private int secondCenterX;
    private int secondCenterY;
    private Rect thirdRect;
    private int thirdSize;
    private int thirdCenterX;
    private int thirdCenterY;

    private ValueAnimator firstAnimator;
    private ValueAnimator secondAnimator;
    private ValueAnimator thirdAnimator;
    private Paint paint;

    private boolean starPending;

    public CleanCompleteLogoView(Context context) {
        super(context);
        initResources();
    }

    public CleanCompleteLogoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initResources();
    }

    public CleanCompleteLogoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initResources();
    }

    /**
     * The bitmap is decoded once per view and shared by all three stars.
     */
    private void initResources() {
        starBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.common_cleam_complete_star);
        starBitmapRect = new Rect(0, 0, starBitmap.getWidth(), starBitmap.getHeight());

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setFilterBitmap(false);
    }

    @Override
    protected void onSizeChanged(int w, int h, int odlw, int oldh) {
        super.onSizeChanged(w, h, odlw, oldh);
        // Sizes are computed only once; later resizes keep the first scale. Zero or negative sizes
        // are ignored and do not set sizeReady.
        if (sizeReady) {
            return;
        }

        if (w <= 0 || h <= 0) {
            return;
        }

        computeSizes(w);

        sizeReady = true;

        // Starting only here means the animators never run with zero star sizes.
        if (starPending) {
            startAnimation();
            starPending = false;
        }
    }

    /**
     * 根据外部宽度计算内部各个矩形位置的大小和中心点位置
     *
     * @param w 外部大背景宽度
     */
    private void computeSizes(int w) {
        //以外部宽202为基准的设计稿尺寸，需要根据外部宽度进行缩放
        //第一个星形：(17 X 17)中心点(80,72)，第二个星形：(8.76 X 8.76)中心点(61,86)，第三个星形(8.76 X 8.76)中心点(147,117)
        final float scale = w * 1.0f / 202;

        // Example: w = 404 gives scale 2.0, firstSize 34, second and third size (int) 17.52 = 17,
        // first centre (160, 144), third centre (294, 234).
        firstSize = (int) (17 * scale);
        secondSize = thirdSize = (int)(8.76 * scale);

        firstCenterX = (int) (80 * scale);
        firstCenterY = (int) (72 * scale);

        secondCenterX = (int) (61 * scale);
        secondCenterY = (int) (86 * scale);

        thirdCenterX = (int) (147 * scale);
        thirdCenterY = (int) (117 * scale);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        if (firstAnimator != null) {
            firstAnimator.cancel();
            firstAnimator = null;
        }

        if (secondAnimator != null) {
            secondAnimator.cancel();
            secondAnimator = null;
        }

        if (thirdAnimator != null) {
            thirdAnimator.cancel();
            thirdAnimator = null;
        }
    }

    /**
     * 开始动画
     */
    public void showStar() {
        // When sizes are already known, the animators start at once.
        if (sizeReady) {
            startAnimation();
        } else {
            //还没算完大小，先存起来，等算完了在开始动画
            starPending = true;
        }
    }

    private void startAnimation() {
        //从0到1从0，代表放大、缩小
        firstAnimator = ValueAnimator.ofFloat(0, 1, 0);
        firstAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float percent = (float) animation.getAnimatedValue();
                int size = (int) (percent * firstSize);
                if (firstRect == null) {
                    firstRect = new Rect();
                }
                updateRect(firstRect, size, firstCenterX, firstCenterY);
            }
        });
        // Each cycle ends at 0, so restarting from 0 causes no visible jump.
        firstAnimator.setRepeatCount(ValueAnimator.INFINITE);
        firstAnimator.setDuration(800);
        firstAnimator.start();

        //从0到1从0，代表放大、缩小，延迟300毫秒
        secondAnimator = ValueAnimator.ofFloat(0, 1, 0);
        secondAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float percent = (float) animation.getAnimatedValue();
                int size = (int) (percent * secondSize);
                if (secondRect == null) {
                    secondRect = new Rect();
                }
                updateRect(secondRect, size, secondCenterX, secondCenterY);
            }
        });
        secondAnimator.setRepeatCount(ValueAnimator.INFINITE);
        secondAnimator.setDuration(800);
        // The start delay applies only to the first run. Repeats then follow every 800 ms, so the
        // 300 ms offset from the first star lasts.
        secondAnimator.setStartDelay(300);
        secondAnimator.start();

        //从0到1从0，代表放大、缩小，延迟600毫秒
        thirdAnimator = ValueAnimator.ofFloat(0, 1, 0);
        thirdAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float percent = (float) animation.getAnimatedValue();
                int size = (int) (percent * thirdSize);
                if (thirdRect == null) {
                    thirdRect = new Rect();
                }
                updateRect(thirdRect, size, thirdCenterX, thirdCenterY);
            }
        });
        thirdAnimator.setRepeatCount(ValueAnimator.INFINITE);
        thirdAnimator.setDuration(800);
        thirdAnimator.setStartDelay(600);
        thirdAnimator.start();
    }

    private void updateRect(Rect rect, int size, int centerX, int centerY) {
        if (rect == null) {
            rect = new Rect();
        }

        // Halving with integers drops one pixel for odd sizes: size 17 gives an offset of 8, so
        // the rect is 16 wide.
        int xOffset = size / 2;
        int yOffset = size / 2;

        rect.set(centerX - xOffset, centerY - yOffset, centerX + xOffset, centerY + yOffset);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (!sizeReady) {
            //还没算完大小
            return;
        }

        if (firstRect != null) {
            canvas.drawBitmap(starBitmap, starBitmapRect, firstRect, paint);
        }

        if (secondRect != null) {
            canvas.drawBitmap(starBitmap, starBitmapRect, secondRect, paint);
        }

        if (thirdRect != null) {
            canvas.drawBitmap(starBitmap, starBitmapRect, thirdRect, paint);
        }

        // Asks for another frame on every draw, so the view keeps redrawing for as long as it is
        // shown.
        invalidate();
    }
}
