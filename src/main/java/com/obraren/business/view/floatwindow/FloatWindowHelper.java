package com.obraren.business.view.floatwindow;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Floats a view over an activity's content at a given position; the view can be dragged, and
 * let go it can stick to the nearer side.
 */
public final class FloatWindowHelper {

    public static final FloatWindowHelper INSTANCE = new FloatWindowHelper();

    private FloatWindowHelper() {
    }

    /**
     * A view to float, with the size it floats at.
     */
    public static class FloatView {
        private final View view;
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int height = ViewGroup.LayoutParams.WRAP_CONTENT;

        public FloatView(View view) {
            this.view = view;
        }

        public View getView() {
            return view;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public void setHeight(int height) {
            this.height = height;
        }
    }

    /**
     * Shows the view over the activity at (x, y), tagged so a second show with the same tag
     * replaces the first. paramsCallback is told the width, height and gravity it floats with.
     */
    public void show(Activity activity, String tag, FloatView floatView, int x, int y,
                     boolean draggable, boolean stickToSide, boolean dismissOnTouchOutside,
                     Function3<Integer, Integer, Integer, Unit> paramsCallback) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        View old = content.findViewWithTag(tag);
        if (old != null) {
            content.removeView(old);
        }
        View view = floatView.getView();
        view.setTag(tag);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(floatView.width, floatView.height, Gravity.TOP | Gravity.START);
        params.leftMargin = x;
        params.topMargin = y;
        content.addView(view, params);
        if (draggable) {
            view.setOnTouchListener(new DragListener(content, stickToSide));
        }
        if (dismissOnTouchOutside) {
            content.setOnTouchListener((v, event) -> {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    content.removeView(view);
                    content.setOnTouchListener(null);
                }
                return false;
            });
        }
        if (paramsCallback != null) {
            paramsCallback.invoke(params.width, params.height, params.gravity);
        }
    }

    private static class DragListener implements View.OnTouchListener {
        private final ViewGroup parent;
        private final boolean stickToSide;
        private float downX, downY;
        private int startLeft, startTop;
        private boolean moved;

        DragListener(ViewGroup parent, boolean stickToSide) {
            this.parent = parent;
            this.stickToSide = stickToSide;
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) v.getLayoutParams();
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getRawX();
                    downY = event.getRawY();
                    startLeft = params.leftMargin;
                    startTop = params.topMargin;
                    moved = false;
                    return true;
                case MotionEvent.ACTION_MOVE:
                    int dx = (int) (event.getRawX() - downX);
                    int dy = (int) (event.getRawY() - downY);
                    if (Math.abs(dx) > 10 || Math.abs(dy) > 10) {
                        moved = true;
                    }
                    params.leftMargin = startLeft + dx;
                    params.topMargin = startTop + dy;
                    v.setLayoutParams(params);
                    return true;
                case MotionEvent.ACTION_UP:
                    if (!moved) {
                        v.performClick();
                    } else if (stickToSide) {
                        boolean left = params.leftMargin + v.getWidth() / 2 < parent.getWidth() / 2;
                        params.leftMargin = left ? 0 : parent.getWidth() - v.getWidth();
                        v.setLayoutParams(params);
                    }
                    return true;
                default:
                    return false;
            }
        }
    }
}
