package com.bytedance.sdk.dp.proguard.videocard;

import android.view.Gravity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.dp.proguard.adapter.ItemDelegate;
import com.bytedance.sdk.dp.proguard.adapter.ViewHolder;

import unnamed.AppContext;
import unnamed.DisplayUtils;

/**
 * The last cell of the video-card list ("更多"): tapping it opens the list's first video in the
 * player, like a card.
 */
class FooterDelegate extends ItemDelegate {

    /** The item that stands for the footer. */
    static final Object FOOTER = new Object();

    @Override
    public Object createView() {
        TextView more = new TextView(AppContext.getContext());
        more.setText("更多");
        more.setGravity(Gravity.CENTER);
        more.setLayoutParams(new RecyclerView.LayoutParams(DisplayUtils.dpToPx(48.0F),
                RecyclerView.LayoutParams.MATCH_PARENT));
        return more;
    }

    @Override
    public boolean isFeedItem(Object item, int position) {
        return item == FOOTER;
    }

    @Override
    public void bindView(ViewHolder holder, Object item, int position) {
    }
}
