/**
 * Stand-in for the content SDK's swipe-back layout (core.view.swipe.DPSwipeBackLayout): while the
 * gesture is on, a swipe to the right over more than a third of its width finishes it (listeners'
 * onFinish).
 */
package com.bytedance.sdk.dp.core.view.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class DPSwipeBackLayout extends FrameLayout {

    private final List<SwipeListener> listeners = new ArrayList<>();
    private boolean gestureEnabled = true;
    private View contentView;
    private float downX;

    public DPSwipeBackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEnableGesture(boolean enabled) {
        gestureEnabled = enabled;
    }

    public void setContentView(View view) {
        contentView = view;
    }

    public void setEnableShadow(boolean enabled) {
    }

    public void addSwipeListener(SwipeListener listener) {
        listeners.add(listener);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!gestureEnabled || contentView == null) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
        } else if (event.getAction() == MotionEvent.ACTION_UP && event.getX() - downX > getWidth() / 3f) {
            for (SwipeListener listener : listeners) {
                listener.onFinish();
            }
        }
        return true;
    }

    public interface SwipeListener {
        void onStateChanged(int state);

        void onFinish();

        void onScrollOverThreshold();

        void onScroll(int edgeFlag, float scrollPercent);
    }
}
