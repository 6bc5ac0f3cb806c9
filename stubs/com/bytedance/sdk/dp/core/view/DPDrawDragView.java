/**
 * Stand-in for the content SDK's drag-to-close panel (core.view.DPDrawDragView): a vertical panel
 * that tells its listener to close when dragged down by more than a third of its height.
 */
package com.bytedance.sdk.dp.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public class DPDrawDragView extends LinearLayout {

    private DragListener listener;
    private float downY;

    public DPDrawDragView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setListener(DragListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_UP && event.getY() - downY > getHeight() / 3f && listener != null) {
            listener.onDragClose();
        }
        return true;
    }

    public interface DragListener {
        void onDragClose();
    }
}
