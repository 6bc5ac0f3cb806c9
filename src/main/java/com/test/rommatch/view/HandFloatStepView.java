/*
 * Row of numbered indicators for a step sequence, with one highlighted at a time. initData builds
 * the indicators and selects the first; setCurrentIndex moves the highlight by clearing the old
 * indicator and setting the new one. initData must run before setCurrentIndex, since
 * indicatorViews stays null until then.
 */
package com.test.rommatch.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.test.rommatch.R;
import com.test.rommatch.util.ScreenUtils2;

import java.util.ArrayList;
import java.util.List;

public class HandFloatStepView extends LinearLayout {

    private List<TextView> indicatorViews;
    private int currentIndex;

    public HandFloatStepView(Context context) {
        super(context);
    }

    public HandFloatStepView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HandFloatStepView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * stepCount must be at least 1: with 0 the list is empty and selecting index 0 throws. Each
     * indicator is 24dp square with an 8dp gap before all but the first, so 3 steps take 88dp.
     */
    public void initData(int stepCount) {
        indicatorViews = new ArrayList<>();
        for (int i = 0; i < stepCount; i++) {
            TextView tv = createIndicator(i + 1);
            LayoutParams lp = new LayoutParams(ScreenUtils2.dp2px(24), ScreenUtils2.dp2px(24));
            lp.leftMargin = (i == 0 ? 0 : ScreenUtils2.dp2px(8));
            addView(tv, lp);
            indicatorViews.add(tv);
        }

        currentIndex = 0;
        updateIndicator(0, true);
    }

    /**
     * The index must lie within 0 to stepCount - 1 or the list lookup throws; passing the current
     * index just selects it again.
     */
    public void setCurrentIndex(int currentIndex) {
        if (this.currentIndex != currentIndex) {
            updateIndicator(this.currentIndex, false);
        }
        this.currentIndex = currentIndex;

        updateIndicator(this.currentIndex, true);
    }

    private TextView createIndicator(int index) {
        TextView tv = new TextView(getContext());
        tv.setText(String.valueOf(index));
        // The same blue that updateIndicator restores on deselect; white marks the selected
        // indicator.
        tv.setTextColor(0xFF0090FF);
        tv.setTextSize(18);
        tv.setBackgroundResource(R.drawable.bg_hand_open_step);
        tv.setGravity(Gravity.CENTER);

        tv.setSelected(false);
        return tv;
    }

    private void updateIndicator(int index, boolean isSelected) {
        TextView tv = indicatorViews.get(index);
        if (tv != null) {
            tv.setTextColor(isSelected ? 0xFFFFFFFF : 0xFF0090FF);
            tv.setSelected(isSelected);
        }
    }
}
