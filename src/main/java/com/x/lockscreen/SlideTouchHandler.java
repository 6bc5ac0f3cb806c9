/*
 * Turns a touch stream on the lock-screen panel into slides. On DOWN it stores the start point and
 * records whether the left or right button was hit. On MOVE it picks a direction once the finger
 * passes the touch slop and scrolls the view to follow. On UP or CANCEL it snaps the view fully
 * open or back depending on how far it moved. The state field is shared with
 * SlideAnimationListener, and while it reads STATE_ANIMATING all touches are swallowed. Completed
 * slides and button taps reach the H callback through onScroll codes 0, 1 and 2.
 */
package com.x.lockscreen;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

public class SlideTouchHandler {


    /**
     * IDLE and ANIMATING are package-visible because SlideAnimationListener writes them.
     */
    static final int STATE_IDLE = 0;
    private static final int STATE_HORIZONTAL = 1;
    private static final int STATE_VERTICAL = 2;
    static final int STATE_ANIMATING = 3;

    private static final int MILLIS_PER_SECOND = 1000;
    /**
     * A slide must cover more than one third of the view's measured size to complete.
     */
    private static final float THRESHOLD_RATIO = 1f / 3f;

    static final long DELAY_MILLIS = 500;

    final H callback;
    private final int touchSlop;
    /**
     * Pixel distance from a dimension resource that a tap on a button nudges the view upward.
     */
    private final int moveDistance;

    private float dragStartX;
    private float dragStartY;
    private float downX;
    private float downY;
    private float offsetX;
    private float offsetY;

    int state = STATE_IDLE;
    /**
     * Set on every DOWN and read by SlideAnimationListener to choose the onScroll code.
     */
    boolean touchedLeft = false;
    boolean touchedRight = false;

    public SlideTouchHandler(H callback) {
        this.callback = callback;
        Context context = LockScreenUtils.getAppContext();
        moveDistance = context.getResources().getDimensionPixelSize(R.dimen.ls_sdk_function_button_click_move_distance);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public boolean onTouch(View view, MotionEvent ev) {
        // 防止动画未完成时重复触发
        if (state == STATE_ANIMATING) {
            // Returns true so the event is still consumed while ignored.
            return true;
        }
        float px = ev.getX();
        float py = ev.getY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = px;
                downY = py;
                // The button the finger went down on decides later whether a vertical drag or a
                // tap may move the view. Buttons are hit-tested in screen coordinates.
                touchedLeft = LockScreenUtils.isTouchInside(callback.getScrollLeftView(), ev.getRawX(), ev.getRawY());
                touchedRight = LockScreenUtils.isTouchInside(callback.getScrollRightView(), ev.getRawX(), ev.getRawY());
                break;
            case MotionEvent.ACTION_MOVE:
                // Only a rightward move or an upward move counts; leftward and downward drags
                // never leave IDLE. When both thresholds are passed at once, horizontal wins
                // because it is checked first.
                if (state == STATE_IDLE) {
                    // 检测滑动方向
                    if (px - downX > touchSlop) {
                        state = STATE_HORIZONTAL;
                        // The drag origin is taken where the slop was crossed, so the view starts
                        // from offset 0 instead of jumping by the slop.
                        dragStartX = px;
                    } else if (downY - py > touchSlop) {
                        state = STATE_VERTICAL;
                        dragStartY = py;
                    }
                } else if (state == STATE_HORIZONTAL) {
                    // Scrolling can be disabled mid-gesture; dropping to IDLE lets a later move
                    // pick a direction again from a new origin.
                    if (!callback.scrollEnable()) {
                        state = STATE_IDLE;
                        break;
                    }
                    offsetX = px - dragStartX;
                    // Clamped at zero so the view can only be pulled right, never left of its rest
                    // position.
                    if (offsetX < 0) offsetX = 0;
                    // A negative scroll x shifts the content to the right, following the finger.
                    view.scrollTo(-((int) offsetX), 0);
                } else if (state == STATE_VERTICAL) {
                    if (!callback.scrollEnable()) {
                        state = STATE_IDLE;
                        break;
                    }
                    //判断能滑的方向
                    if (!touchedLeft && !touchedRight) {
                        state = STATE_IDLE;
                        break;
                    }
                    offsetY = dragStartY - py;
                    if (offsetY < 0) offsetY = 0;
                    // A positive scroll y shifts the content upward.
                    view.scrollTo(0, ((int) offsetY));
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                //最终判定整个滑屏操作是否成功
                if (state == STATE_IDLE) {
                    // A tap with no drag on a button bumps the view up by moveDistance and,
                    // through needResetInEnd, slides it back afterwards.
                    if (touchedLeft || touchedRight) {
                        animateToY(callback.getScrollView(), moveDistance, false, true);
                    }
                } else if (state == STATE_HORIZONTAL) {
                    int viewWidth = callback.getScrollView().getMeasuredWidth();
                    // For example, with width 1080, offsetX 300 gives 0.28 and snaps back, while
                    // 400 gives 0.37 and completes to 1080, reporting onScroll(2).
                    if (offsetX / viewWidth < THRESHOLD_RATIO) {
                        // Skipping a move to the current position avoids a zero-length animation.
                        if (offsetX != 0) {
                            animateToX(view, 0, false);
                        }
                    } else {
                        if (offsetX != viewWidth) {
                            animateToX(view, viewWidth, true);
                        }
                    }
                } else if (state == STATE_VERTICAL) {
                    int viewHeight = callback.getScrollView().getMeasuredHeight();
                    if (offsetY / viewHeight < THRESHOLD_RATIO) {
                        if (offsetY != 0) {
                            animateToY(view, 0, false, false);
                        }
                    } else {
                        if (offsetY != viewHeight) {
                            // A completed vertical slide notifies through SlideAnimationListener
                            // with code 0 or 1, then slides back after the delay.
                            animateToY(view, viewHeight, true, false);
                        }
                    }
                }
                // The gesture state is cleared here; the animation listeners switch it to
                // ANIMATING once an animation actually starts.
                state = STATE_IDLE;
                break;
            default:
        }
        // Every event is consumed, so views below never receive this touch stream.
        return true;
    }


    /**
     * Animates offsetX from its current value to target, scrolling the view on each frame. The
     * duration scales with the distance, so a full-width move takes 1000 ms.
     */
    private void animateToX(View view, int target, boolean animateEnd) {
        if (view == null) {
            return;
        }
        long duration;
        final float startOffset = offsetX;
        Animation anim = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // Writes offsetX each frame, so a later animation or drag starts from where this
                // one stopped.
                offsetX = startOffset + (target - startOffset) * interpolatedTime;
                view.scrollTo(-((int) offsetX), 0);
            }
        };
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                state = STATE_ANIMATING;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                state = STATE_IDLE;
                if (animateEnd) {
                    callback.onScroll(2);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // Uses the callback's scroll view width even when another view is animated. For example,
        // 400 to 1080 on width 1080 takes about 629 ms.
        duration = (long) (Math.abs(target - startOffset) / callback.getScrollView().getMeasuredWidth() * MILLIS_PER_SECOND);
        anim.setDuration(duration);
        anim.setInterpolator(new LinearOutSlowInInterpolator());
        callback.startScroll(anim);
    }


    /**
     * Vertical counterpart of animateToX. It is package-visible so SlideAnimationListener and
     * ResetSlideRunnable can slide back to zero. The listener handles the edge report when
     * animateEnd is set, and the immediate reset when needResetInEnd is set.
     */
    final void animateToY(View view, int target, final boolean animateEnd, final boolean needResetInEnd) {
        if (view == null) {
            return;
        }
        long duration;
        final float startOffset = offsetY;
        Animation anim = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                offsetY = startOffset + (target - startOffset) * interpolatedTime;
                view.scrollTo(0, ((int) offsetY));
            }
        };
        anim.setAnimationListener(new SlideAnimationListener(this, animateEnd, view, needResetInEnd));
        // Duration is the distance as a share of the measured height times 1000 ms. For example, a
        // 60 px bump on a 1920 px view lasts about 31 ms.
        duration = (long) (Math.abs(target - startOffset) / callback.getScrollView().getMeasuredHeight() * MILLIS_PER_SECOND);
        anim.setDuration(duration);
        anim.setInterpolator(new LinearOutSlowInInterpolator());
        callback.startScroll(anim);
    }


}
