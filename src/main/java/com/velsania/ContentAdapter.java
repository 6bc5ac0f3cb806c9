/*
 * List adapter that maps one shared item list onto two row kinds. Wrapped info entries go to
 * BaiduItemView, and every other item goes to FeedItemView. getItemViewType and getView agree on
 * the kind through ItemType ordinals, so the list only hands back recycled rows of the matching
 * kind. setItems stores the list by reference and does not refresh the list view.
 */
package com.velsania;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ScreenUtils;

import java.util.List;

public final class ContentAdapter extends BaseAdapter {

    private FeedItemView.ItemClickListener itemClickListener;
    private List<ContentItem> items;

    public ContentAdapter() {
    }

    /**
     * Ordinals serve as view type numbers. getView maps them back through values(), and
     * getViewTypeCount returns the enum size, so the two always stay in step.
     */
    public enum ItemType {
        BAIDU,
        XIAOMAI_AD,
    }

    public void setItems(List<ContentItem> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Nullable
    @Override
    public Object getItem(int position) {
        return getItemAt(position);
    }

    @Override
    public int getItemViewType(int position) {
        Object item = getItemAt(position);
        // Any other entry, including null, counts as the second type.
        if (item instanceof InfoDataWrapper) {
            return ItemType.BAIDU.ordinal();

        } else {
            return ItemType.XIAOMAI_AD.ordinal();
        }
    }

    @Override
    public int getViewTypeCount() {
        return ItemType.values().length;
    }

    @Nullable
    public ContentItem getItemAt(int position) {
        // A null list gives null, while a position outside a non-null list throws.
        return items == null ? null : items.get(position);
    }

    public void setListener(FeedItemView.ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int itemType = getItemViewType(position);
        Context context = parent.getContext();

        if (ItemType.BAIDU == ItemType.values()[itemType]) {
            if (convertView == null) {
                convertView = new BaiduItemView(context);
            }

        } else {
            if (convertView == null) {
                convertView = new FeedItemView(context);

                // Gives a newly created row horizontal bounds spanning the full app screen width
                // before its first layout.
                convertView.setLeft(0);
                convertView.setRight(ScreenUtils.getAppScreenWidth());
            }
        }

        Object itemAt = getItemAt(position);
        // Style is applied again on every bind, with a white background and 18 sp text.
        if (convertView instanceof BaiduItemView) {
            ((BaiduItemView) convertView).applyStyle(Color.WHITE, 18);

            if (itemAt instanceof InfoDataWrapper) {
                InfoDataWrapper wrapper = (InfoDataWrapper) itemAt;
                ((BaiduItemView) convertView).setItemData(wrapper);
                // An impression is reported each time the row is bound, including rebinds while
                // scrolling.
                wrapper.onImpression(convertView);
            }
        } else {
            if (itemAt instanceof StringItem) {
                FeedItemView itemView = (FeedItemView) convertView;
                StringItem item = (StringItem) itemAt;
                // The listener is set before the data, so a holder created inside setItemData
                // receives it.
                itemView.setListener(itemClickListener);
                itemView.setItemData(item);
            }
        }

        return convertView;
    }
}
