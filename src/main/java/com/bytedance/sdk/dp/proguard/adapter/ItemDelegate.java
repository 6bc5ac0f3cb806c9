package com.bytedance.sdk.dp.proguard.adapter;

/**
 * One kind of cell of a BaseAdapter2: which items it shows, its view (a View or a layout id) and
 * how it binds and handles a click.
 */
public abstract class ItemDelegate {

    public abstract Object createView();

    public abstract boolean isFeedItem(Object item, int position);

    public abstract void bindView(ViewHolder holder, Object item, int position);

    public void onItemClick(ViewHolder holder, Object item, int position) {
    }
}
