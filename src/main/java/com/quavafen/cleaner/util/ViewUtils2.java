package com.quavafen.cleaner.util;

import android.content.Context;

/**
 * dp to pixels for the drawn WeChat views, with the screen density kept from a context.
 */
public class ViewUtils2 {

    private static float density;

    /**
     * Keeps the density of the context's screen, once.
     */
    public static void resetIfCache(Context context) {
        if (density == 0) {
            density = context.getResources().getDisplayMetrics().density;
        }
    }

    public static int dip2px(float dp) {
        return (int) (dp * density + 0.5f);
    }
}
