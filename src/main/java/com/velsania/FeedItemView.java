/*
 * Row view that keeps one holder per bound item, keyed by the item object. On each bind it shows
 * that holder's view and makes its other children invisible. setItemData creates a holder the
 * first time it sees an item and reuses it afterwards. release frees every holder and drops the
 * map, so it must be the last call on the view.
 */
package com.velsania;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * 文章
 *
 */
public final class FeedItemView extends RelativeLayout {

    /**
     * Keys use StringItem identity, since StringItem has no equals override, so two items with the
     * same text get separate holders.
     */
    private Map<ContentItem, FeedItemHolder> holders = new HashMap<>();

    private ItemClickListener listener;

    public FeedItemView(Context context) {
        this(context, null);
    }

    public FeedItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FeedItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public interface ItemClickListener {
        void onItemClick(ContentItem item);
    }

    /**
     * 释放资源
     */
    public void release() {
        if (holders != null) {
            for (ContentItem key : holders.keySet()) {
                FeedItemHolder holder = holders.get(key);
                if (holder != null) {
                    holder.release();
                }
            }
            holders.clear();
            holders = null;

        }

        listener = null;
    }

    /**
     * 数据源
     */
    public void setItemData(StringItem item) {
        if (item == null) {
            return;
        }

        FeedItemHolder holder = holders.get(item);
        if (holder == null) {
            holder = new FeedItemHolder(this, item);
            // The listener is handed over only when a holder is created. A later setListener does
            // not reach holders that already exist.
            holder.setListener(this.listener);
            holders.put(item, holder);
        }

        View itemView = holder.getItemView();

        // 隐藏除当前条目外的其他子视图
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (itemView != child) {
                if (child != null && child.getVisibility() != INVISIBLE) {
                    child.setVisibility(INVISIBLE);
                }
            }
        }

        holder.show();
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }
}
