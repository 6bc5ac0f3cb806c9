/** Stand-in for the content SDK (DP) internal DPRoundImageView: an image view with rounded corners. */
package com.bytedance.sdk.dp.core.view;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

public class DPRoundImageView extends ImageView {

    public DPRoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Corner radius in px. */
    public void setCornerRadius(final int radius) {
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        setClipToOutline(radius > 0);
    }
}
