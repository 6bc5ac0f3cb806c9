package com.bytedance.sdk.dp.proguard.videocard;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.dp.proguard.adapter.ItemDelegate;
import com.bytedance.sdk.dp.proguard.adapter.ViewHolder;

import unnamed.AppContext;
import unnamed.DisplayUtils;

/**
 * The blank space in front of the first card of the video-card list.
 */
class PermissionRequestBuilder extends ItemDelegate {

    /** The item that stands for the space. */
    static final Object SPACE = new Object();

    @Override
    public Object createView() {
        View space = new View(AppContext.getContext());
        space.setLayoutParams(new RecyclerView.LayoutParams(DisplayUtils.dpToPx(12.0F),
                RecyclerView.LayoutParams.MATCH_PARENT));
        return space;
    }

    @Override
    public boolean isFeedItem(Object item, int position) {
        return item == SPACE;
    }

    @Override
    public void bindView(ViewHolder holder, Object item, int position) {
    }
}
