package com.example.flow.weight;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The operator tabs of the coverage map (移动, 电信, 联通); a tap selects a tab and reports its
 * position.
 */
public class OperatorTablayout extends LinearLayout {

    private static final String[] TABS = {"中国移动", "中国电信", "中国联通"};

    public interface TabChangeListener {
        void onTab(int position);
    }

    private TabChangeListener listener;

    public OperatorTablayout(Context context) {
        this(context, null);
    }

    public OperatorTablayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < TABS.length; i++) {
            final int position = i;
            TextView tab = new TextView(context);
            tab.setText(TABS[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, 24, 0, 24);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(position);
                    if (listener != null) {
                        listener.onTab(position);
                    }
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        select(0);
    }

    private void select(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i == position ? 0xFF0090FF : Color.GRAY);
        }
    }

    public void setOnTabChangeListener(TabChangeListener listener) {
        this.listener = listener;
    }
}
