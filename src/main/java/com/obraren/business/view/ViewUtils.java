package com.obraren.business.view;

import android.view.View;

/**
 * Shows and hides views; a null view is left alone.
 */
public class ViewUtils {

    public static void showView(View view) {
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

    public static void hideView(View view) {
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }
}
