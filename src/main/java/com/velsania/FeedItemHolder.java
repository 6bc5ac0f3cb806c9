package com.velsania;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * The row of one StringItem in a FeedItemView: a line of its text, added to the view when first
 * shown; a tap reports the item to the listener.
 */
final class FeedItemHolder {

    private final FeedItemView parent;
    private final TextView itemView;
    private FeedItemView.ItemClickListener listener;

    FeedItemHolder(FeedItemView parent, StringItem item) {
        this.parent = parent;
        itemView = new TextView(parent.getContext());
        itemView.setText(item.getText());
        itemView.setTextSize(16);
        int padding = (int) (12 * parent.getResources().getDisplayMetrics().density);
        itemView.setPadding(padding, padding, padding, padding);
        itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(item);
            }
        });
    }

    void setListener(FeedItemView.ItemClickListener listener) {
        this.listener = listener;
    }

    View getItemView() {
        return itemView;
    }

    void show() {
        if (itemView.getParent() == null) {
            parent.addView(itemView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        itemView.setVisibility(View.VISIBLE);
    }

    void release() {
        parent.removeView(itemView);
        listener = null;
    }
}
