package com.x.lockscreen;

import android.view.View;
import android.view.animation.Animation;

/**
 * The view side of SlideTouchHandler: the views it moves and hit-tests, and where it reports a
 * finished slide (0 left button, 1 right button, 2 horizontal slide to the edge).
 */
public interface H {

    boolean scrollEnable();

    View getScrollView();

    View getScrollLeftView();

    View getScrollRightView();

    void onScroll(int direction);

    void startScroll(Animation animation);
}
