package com.quavafen.cleaner.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * A vertical layout whose first child is a header that collapses as the content is dragged up and
 * opens again when dragged down while the content gives the touch up.
 */
public class StickyLayout extends LinearLayout {

    public interface OnGiveUpTouchEventListener {
        boolean giveUpTouchEvent(MotionEvent event);
    }

    public interface HeadHeightChangeListener {
        void headHeightChange(int headHeight);
    }

    private final int touchSlop;
    private int originalHeaderHeight;
    private int headerHeight;
    private float lastY;
    private float downY;
    private OnGiveUpTouchEventListener giveUpTouchEventListener;
    private HeadHeightChangeListener headHeightChangeListener;

    public StickyLayout(Context context) {
        this(context, null);
    }

    public StickyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public View getHeader() {
        return getChildAt(0);
    }

    public void initData(int headerHeight) {
        this.originalHeaderHeight = headerHeight;
        this.headerHeight = headerHeight;
    }

    public int getHeaderHeight() {
        return headerHeight;
    }

    public void setOnGiveUpTouchEventListener(OnGiveUpTouchEventListener listener) {
        giveUpTouchEventListener = listener;
    }

    public void setOnHeaderHeightListener(HeadHeightChangeListener listener) {
        headHeightChangeListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = y;
                lastY = y;
                return false;
            case MotionEvent.ACTION_MOVE:
                float deltaY = y - downY;
                if (headerHeight > 0 && deltaY <= -touchSlop) {
                    return true;
                }
                return giveUpTouchEventListener != null && deltaY >= touchSlop
                        && giveUpTouchEventListener.giveUpTouchEvent(event);
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float y = event.getY();
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            setHeaderHeight(headerHeight + (int) (y - lastY));
        }
        lastY = y;
        return true;
    }

    private void setHeaderHeight(int height) {
        height = Math.max(0, Math.min(originalHeaderHeight, height));
        if (height == headerHeight) {
            return;
        }
        headerHeight = height;
        ViewGroup.LayoutParams params = getHeader().getLayoutParams();
        params.height = height;
        getHeader().setLayoutParams(params);
        if (headHeightChangeListener != null) {
            headHeightChangeListener.headHeightChange(height);
        }
    }
}
