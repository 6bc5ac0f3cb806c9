/*
 * LineDrawable is one short-lived streak for the speed-up animation, either a drawn line segment
 * or a lightning image. Each factory picks a random start on the top edge or the right edge. It
 * then starts a 500 ms linear movement down and to the left and sets ended when that movement
 * finishes. The owner calls draw every frame and drops the object once isEnd returns true.
 */
package com.quavafen.cleaner.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.animation.LinearInterpolator;

import com.quavafen.cleaner.R;

import java.util.Random;

public class LineDrawable {

    /**
     * For plain lines these hold the current position; for image streaks they keep the start
     * point, because the AnimDrawable moves itself.
     */
    private float lineX;
    private float lineY;
    /**
     * Stays 0 for lines from prduceLineDrawable; it is √3 for image streaks.
     */
    private float slopeFactor;
    private float lineLength;
    private Paint paint = new Paint();
    private boolean ended;
    private AnimDrawable drawable;
    private float offset;
    private float rotation;

    // 闪电的图片帧
    private static final int[] lightningFrames = new int[]{R.mipmap.boost_anim_lighting_1,
            R.mipmap.boost_anim_lighting_2, R.mipmap.boost_anim_lighting_3, R.mipmap.boost_anim_lighting_4, R.mipmap.boost_anim_lighting_5, R.mipmap.boost_anim_lighting_6};

    public LineDrawable() {
        // 7f alpha gives a half-transparent white line.
        paint.setColor(Color.parseColor("#7fffffff"));
        paint.setAntiAlias(true);
    }

    /**
     * 用于加速动画
     */
    public static LineDrawable prduceLineDrawable(int boundWidth, int boundHeight, boolean fromTop) {
        LineDrawable lineDrawable = new LineDrawable();
        Random random = new Random();
        // Length is 10% to 30% of the bound width; with width 1000 it falls between 100 and 300.
        lineDrawable.lineLength = (random.nextFloat() * 0.2f + 0.1f) * boundWidth;
        // Stroke width is drawn at random from 6 up to 11 px.
        lineDrawable.paint.setStrokeWidth(random.nextFloat() * 5f + 6f);
        if (fromTop) {
            lineDrawable.lineX = boundWidth * random.nextFloat();
            lineDrawable.lineY = 0;
        } else {
            lineDrawable.lineX = boundWidth;
            lineDrawable.lineY = boundHeight * random.nextFloat();
        }
        lineDrawable.startAnim(boundWidth, boundHeight);
        return lineDrawable;
    }

    /**
     * 用于一键加速动画
     */
    public static LineDrawable prduceLineDrawableForBoost(Context context, int boundWidth, int boundHeight, boolean fromTop) {

        Random random = new Random();
        // One of the six lightning frames is picked at random for each streak.
        AnimDrawable animDrawable = new AnimDrawable(context, lightningFrames[random.nextInt(lightningFrames.length)]);
        return prduceLineDrawableForBoost(animDrawable, boundWidth, boundHeight, fromTop);
    }

    public static LineDrawable prduceLineDrawableForBoost(AnimDrawable animDrawable, int boundWidth, int boundHeight, boolean fromTop) {

        final LineDrawable lineDrawable = new LineDrawable();
        Random random = new Random();
        lineDrawable.drawable = animDrawable;
        if (fromTop) {
            lineDrawable.lineX = boundWidth * random.nextFloat();
            // Starting one image height above the top keeps the streak hidden until it moves in.
            lineDrawable.lineY = -lineDrawable.drawable.getIntrinsicHeight();
        } else {
            lineDrawable.lineX = boundWidth;
            // The side start y is a random fraction of boundHeight, moved up by the image height.
            lineDrawable.lineY = -lineDrawable.drawable.getIntrinsicHeight() + (boundHeight * random.nextFloat());
        }

        //斜率 tan60 = √3
        lineDrawable.slopeFactor = (float) Math.sqrt(3);
        // x moves left by boundWidth while y moves down by boundWidth·√3, a 60° path. With width
        // 720 that is 720 px left and about 1247 px down.
        ValueAnimator valueAnimator = lineDrawable.drawable.getTranslateAnim(lineDrawable.lineX, lineDrawable.lineX - boundWidth, lineDrawable.lineY, lineDrawable.lineY + boundWidth * lineDrawable.slopeFactor, 500);
        // Scale is drawn at random from 0.5 to 1.0 and applied about the image centre.
        lineDrawable.drawable.setScale(random.nextFloat() * 0.5f + 0.5f);
        lineDrawable.drawable.play(valueAnimator);
        lineDrawable.drawable.startAnim(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // ended is set from the AnimDrawable's set, since this path never calls startAnim
                // of this class.
                lineDrawable.ended = true;
            }
        });
        return lineDrawable;
    }

    public void startAnim(int boundWidth, int boundHeight) {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1f);
        // The start point is copied because lineX and lineY are overwritten on every frame.
        final float cacheX = lineX;
        final float cacheY = lineY;
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float factor = (float) animation.getAnimatedValue();
                // The line travels its own length past boundWidth, so with width 1000 and length
                // 200 it moves 1200 px left and ends clear of the left edge.
                lineX = cacheX - (boundWidth + lineLength) * factor;
                // With slope 0, x and y change by the same amount, giving a 45° path down and to
                // the left.
                if (slopeFactor == 0) {
                    lineY = cacheY + (boundWidth + lineLength) * factor;
                } else {
                    lineY = cacheY + (boundWidth + lineLength * slopeFactor) * factor;
                }
            }
        });
        valueAnimator.setDuration(500);
        valueAnimator.setRepeatCount(0);
        valueAnimator.setInterpolator(new LinearInterpolator());
        final AnimatorSet set = new AnimatorSet();
        set.play(valueAnimator);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                ended = true;
            }
        });
        set.start();
    }

    public boolean isEnd() {
        return ended;
    }

    public void draw(Canvas canvas) {
        canvas.save();
        if (drawable == null) {
            // The segment runs from the current point up and to the right, trailing behind the
            // point as it moves down-left.
            canvas.drawLine(lineX, lineY, lineX + lineLength, lineY - lineLength, paint);
        } else {
            // Image streaks are drawn at the AnimDrawable's own animated position, not at lineX
            // and lineY.
            drawable.draw(canvas);
        }
        canvas.restore();
    }


}
