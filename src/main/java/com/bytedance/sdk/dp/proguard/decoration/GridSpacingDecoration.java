package com.bytedance.sdk.dp.proguard.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.DisplayUtils;

/**
 * Spacing of the two-column grid: 1 dp between the columns and 2 dp between the rows.
 */
public class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    public GridSpacingDecoration(Context context) {
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int space = DisplayUtils.dpToPx(1.0F);
        if (position % 2 == 0) {
            outRect.right = space / 2;
        } else {
            outRect.left = space - space / 2;
        }
        outRect.bottom = space * 2;
    }
}
