/*
 * Converts dp to pixels and reads screen size, using either a given context or the one stored in
 * AutoPermissionManager, which must first be given a non-null context through init.
 */
package com.test.rommatch.util;

import android.content.Context;

public class ScreenUtils2 {
    public static int dp2px(int dp) {
        float density = AutoPermissionManager.getInstance().getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 gives
        // 27.5 + 0.5 = 28.
        return (int) (dp * density + 0.5f);
    }

    public static int dp2px(Context context, int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    public static int getScreenWidth() {
        return AutoPermissionManager.getInstance().getContext().getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return AutoPermissionManager.getInstance().getContext().getResources().getDisplayMetrics().heightPixels;
    }
}
