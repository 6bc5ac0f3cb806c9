package com.quavafen.view;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.quavafen.flash.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FlashSeekbarTest {

    @Test
    public void dragSnapsTheKnobToTheNearestStep() {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        FlashSeekbar seekbar = new FlashSeekbar(RuntimeEnvironment.getApplication());
        parent.addView(seekbar);
        seekbar.setMax(100).setInterval(10);
        parent.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        parent.layout(0, 0, 1000, 100);
        View fill = seekbar.findViewById(R.id.bg2);
        int trackWidth = seekbar.findViewById(R.id.bg1).getWidth();

        // 24% of the track: below the middle of 20 and 30, so the knob snaps back to 20
        long now = SystemClock.uptimeMillis();
        seekbar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, trackWidth * 0.24f, 10, 0));
        assertEquals(20, seekbar.getProgress());
        assertEquals(fill.getLeft() + trackWidth * 20 / 100, fill.getRight());

        // 27%: at or past the middle, so it snaps forward to 30
        seekbar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, trackWidth * 0.27f, 10, 0));
        assertEquals(30, seekbar.getProgress());
        assertEquals(fill.getLeft() + trackWidth * 30 / 100, fill.getRight());
    }
}
