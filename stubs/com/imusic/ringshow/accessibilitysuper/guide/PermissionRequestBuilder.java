package com.imusic.ringshow.accessibilitysuper.guide;

import android.content.Context;

/** Stand-in for the accessibility permission-guide SDK's guide builder: only its dp-to-px helper. */
public class PermissionRequestBuilder {

    public static int dip2px(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
