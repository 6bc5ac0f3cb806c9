/*
 * AnimDrawable wraps one Drawable with its own translation, rotation, scale and alpha, and draws
 * it with those values applied. The get*Anim methods return linear ValueAnimators that only write
 * these fields each frame. A caller adds them to the single internal AnimatorSet through play,
 * playSequentially or playTogether, and then calls startAnim. Nothing here redraws a view, so the
 * owner must keep calling draw to show the current values. cleanAnim replaces the set so new
 * animations can be queued, while clean releases both the set and the drawable.
 */
package com.quavafen.cleaner.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.animation.LinearInterpolator;

public class AnimDrawable {

    /**
     * Scale factor applied about the drawable's centre; 1 means intrinsic size.
     */
    private float scale = 1f;
    /**
     * Alpha in the 0..255 range expected by Drawable.setAlpha, pushed to the drawable on every
     * draw.
     */
    private int alpha = 255;
    /**
     * Only stored and read back through isNeedDraw; draw itself does not check it.
     */
    private boolean needDraw = false;
    /**
     * Top-left offset of the drawable on the canvas, written by setPosition and by the translate
     * animator.
     */
    protected float transX;
    protected float transY;
    private float rotate;
    /**
     * One set shared by every animator queued through play*; it is replaced by cleanAnim and
     * nulled by clean.
     */
    private AnimatorSet animatorSet;
    Drawable drawable;

    public AnimDrawable(Context context, int drawableId) {
        drawable = getResDrawableWithBounds(context, drawableId);
        animatorSet = new AnimatorSet();
    }

    public AnimDrawable(Context context, Drawable resourceId) {
        // Bounds are set on the passed object itself, so draw paints it at the origin before the
        // translate moves it.
        resourceId.setBounds(0, 0, resourceId.getIntrinsicWidth(), resourceId.getIntrinsicHeight());
        drawable = resourceId;
        animatorSet = new AnimatorSet();
    }

    public void setNeedDraw(boolean needDraw) {
        this.needDraw = needDraw;
    }

    public boolean isNeedDraw(){
       return this.needDraw;
    }

    public void setRotate(float rotate) {
        this.rotate = rotate;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public void setPosition(float x, float y) {
        this.transX = x;
        this.transY = y;
    }

    public float getTransY() {
        return transY;
    }

    public float getTransX() {
        return transX;
    }

    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    public Drawable getDrawable(){
        return drawable;
    }

    public void draw(Canvas canvas) {
        if (drawable != null) {
            // save and restore keep the translate, rotate and scale local to this drawable, so
            // other drawings on the same canvas are not shifted.
            canvas.save();
            canvas.translate(transX,transY);
            // The pivot is computed with integer division, so an odd width such as 75 gives a
            // pivot at 37 rather than 37.5.
            canvas.rotate(rotate, drawable.getIntrinsicWidth() / 2, drawable.getIntrinsicHeight() / 2);
            canvas.scale(scale, scale, drawable.getIntrinsicWidth() / 2, drawable.getIntrinsicHeight() / 2);
            // Alpha is applied just before drawing, so the latest animated value takes effect on
            // this frame.
            drawable.setAlpha(alpha);
            drawable.draw(canvas);
            canvas.restore();
        }
    }

    public float getIntrinsicWidth() {
        // Returns 0 once clean has released the drawable.
        return drawable == null ? 0 : drawable.getIntrinsicWidth();
    }

    public float getIntrinsicHeight() {
        return drawable == null ? 0 : drawable.getIntrinsicHeight();
    }

    public static Drawable getResDrawableWithBounds(Context context, int resId) {
        Drawable drawable = context.getResources().getDrawable(resId);
        // Bounds equal to the intrinsic size put the image at 0,0, so position comes only from
        // transX and transY.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        return drawable;
    }

    /**
     * 图片本身旋转，360度～0度，无限重复
     */
    public ValueAnimator getRotateSelfAnim(int duration) {
        // Running from 360 down to 0 turns the image counter-clockwise.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(360, 0);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                rotate = value;
            }
        });
        valueAnimator.setDuration(duration);
        // -1 is ValueAnimator.INFINITE, so this animator repeats until it is cancelled.
        valueAnimator.setRepeatCount(-1);
        valueAnimator.setInterpolator(new LinearInterpolator());
        return valueAnimator;
    }

    /**
     * 图片从起始角度旋转到结束角度
     */
    public ValueAnimator getRotateAnim(final int fromDegrees, final int toDegrees, int duration) {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float factor = ((Float) animation.getAnimatedValue());
                // Linear blend of the two angles; from 0 to 90 at factor 0.5 gives 45 degrees.
                rotate = fromDegrees + (toDegrees - fromDegrees) * factor;
            }
        });
        valueAnimator.setDuration(duration);
        valueAnimator.setInterpolator(new LinearInterpolator());
        return valueAnimator;
    }

    /**
     * 图片位移
     */
    public ValueAnimator getTranslateAnim(final float fromx, final float tox, final float fromy, final float toy, int duration) {
        // Both axes share one 0..1 factor, so the image moves in a straight line and reaches the
        // end point at the same moment on x and y.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1f);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float factor = (float) animation.getAnimatedValue();
                transX = fromx + (tox - fromx) * factor;
                transY = fromy + (toy - fromy) * factor;
            }
        });
        valueAnimator.setDuration(duration);
        valueAnimator.setRepeatCount(0);
        valueAnimator.setInterpolator(new LinearInterpolator());
        return valueAnimator;
    }

    public ValueAnimator getScaleAnimator(final float from, final float to, int duration) {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1f);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                scale = from + (to - from) * (float) animation.getAnimatedValue();
            }
        });
        valueAnimator.setDuration(duration);
        valueAnimator.setRepeatCount(0);
        valueAnimator.setInterpolator(new LinearInterpolator());
        return valueAnimator;
    }

    public ValueAnimator getAlphaAnimator(final float from, final float to, int duration) {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1f);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The int cast truncates, so from 255 to 0 at factor 0.5 gives 127.5 and stores
                // 127.
                alpha = (int) (from + (to - from) * (float) animation.getAnimatedValue());
            }
        });
        valueAnimator.setDuration(duration);
        valueAnimator.setRepeatCount(0);
        valueAnimator.setInterpolator(new LinearInterpolator());
        return valueAnimator;
    }

    public void play(Animator animator) {
        // Queued animators run only after startAnim is called.
        animatorSet.play(animator);
    }

    public void playSequentially(Animator... animator) {
        animatorSet.playSequentially(animator);
    }

    public void playTogether(Animator... animator) {
        animatorSet.playTogether(animator);
    }

    public void startAnim(AnimatorListenerAdapter animatorListenerAdapter) {
        if (animatorSet != null) {
            // The listener is added on every call, so repeated calls pile up listeners until
            // removeListenerAdapter or cleanAnim removes them.
            animatorSet.addListener(animatorListenerAdapter);
            animatorSet.start();
        }
    }

    public void cleanAnim(){
        if (animatorSet != null) {
            // Listeners are removed before cancel so their end callbacks do not fire for this
            // cancellation.
            animatorSet.removeAllListeners();
            animatorSet.cancel();
        }
        // A fresh set is created even when the old one was null, so play* calls made afterwards
        // start from an empty set.
        animatorSet = new AnimatorSet();
    }
    public void startAnim() {
        if (animatorSet != null) {
            animatorSet.start();
        }
    }

    public void removeListenerAdapter(AnimatorListenerAdapter adapter) {
        if (animatorSet != null) {
            animatorSet.removeListener(adapter);
        }
    }

    @Override
    public String toString() {
        return super.toString();
    }

    public void clean() {
        // After this, draw does nothing and the intrinsic size getters return 0.
        animatorSet.cancel();
        animatorSet = null;
        drawable = null;
    }
}
