/*
 * Slides a view back to offset zero after a vertical slide. SlideAnimationListener posts it with a
 * delay, and it animates without edge notice or further reset.
 */
package com.x.lockscreen;

class ResetSlideRunnable implements Runnable {

    final SlideAnimationListener listener;

    ResetSlideRunnable(SlideAnimationListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.handler.animateToY(listener.view, 0, false, false);
    }
}
