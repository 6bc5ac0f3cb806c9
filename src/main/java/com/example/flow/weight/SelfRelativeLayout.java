package com.example.flow.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * The mobile/Wi-Fi usage cards of the traffic screen.
 */
public class SelfRelativeLayout extends RelativeLayout {

    public SelfRelativeLayout(Context context) {
        super(context);
    }

    public SelfRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
