/*
 * Tracks the life of one vertical slide animation started by SlideTouchHandler.animateToY and
 * writes the handler's shared state field. At start it sets the handler to animating so new
 * touches are ignored, and at end it returns it to idle. When requested it then reports which
 * button started the gesture and schedules a delayed slide back, or slides back at once.
 */
package com.x.lockscreen;

import android.view.View;
import android.view.animation.Animation;

import unnamed.ThreadUtils2;

class SlideAnimationListener implements Animation.AnimationListener {
    final SlideTouchHandler handler;
    final boolean notifyEdge;
    final View view;
    final boolean resetOnEnd;

    SlideAnimationListener(SlideTouchHandler handler, boolean notifyEdge, View view, boolean resetOnEnd) {
        this.handler = handler;
        this.notifyEdge = notifyEdge;
        this.view = view;
        this.resetOnEnd = resetOnEnd;
    }


    @Override
    public void onAnimationStart(Animation animation) {
        handler.state = SlideTouchHandler.STATE_ANIMATING;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        handler.state = SlideTouchHandler.STATE_IDLE;
        if (notifyEdge) {
            if (handler.touchedLeft) {
                // Reports 0 for the left button and 1 for the right. If neither was touched,
                // nothing is reported, but the delayed reset is still scheduled.
                handler.callback.onScroll(0);
            } else if (handler.touchedRight) {
                handler.callback.onScroll(1);
            }
            // After DELAY_MILLIS (500 ms) ResetSlideRunnable animates the view back to offset
            // zero.
            ThreadUtils2.runInUIThreadDelayed(new ResetSlideRunnable(this), SlideTouchHandler.DELAY_MILLIS);
        }
        if (resetOnEnd) {
            // Used for the tap bump: the view returns to zero right after reaching moveDistance.
            handler.animateToY(view, 0, false, false);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }



}
