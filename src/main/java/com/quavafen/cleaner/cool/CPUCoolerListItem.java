package com.quavafen.cleaner.cool;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * One row of the running-app grid: child slots each holding an app icon.
 */
public class CPUCoolerListItem extends LinearLayout {

    public CPUCoolerListItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Clears the icons before the row is reused.
     */
    public void cleanup() {
        for (int i = 0; i < getChildCount(); i++) {
            ((ImageView) ((ViewGroup) getChildAt(i)).getChildAt(0)).setImageDrawable(null);
        }
    }
}
