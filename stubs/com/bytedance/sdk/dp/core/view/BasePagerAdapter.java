/**
 * Stand-in for the content SDK's pager adapter base (core.view.BasePagerAdapter): a PagerAdapter
 * over a list of items. Each page is made by a ViewHolder of the item's view type (its layout, a
 * layout id or a View), bound once, told when it becomes the primary page (onVisible) and recycled
 * when the pager drops it.
 */
package com.bytedance.sdk.dp.core.view;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BasePagerAdapter<VH extends BasePagerAdapter.ViewHolder> extends PagerAdapter {

    protected final Context context;
    private final List<Object> items = new ArrayList<>();
    private final SparseArray<VH> holders = new SparseArray<>();
    private Object primary;

    public BasePagerAdapter(Context context) {
        this.context = context;
    }

    protected abstract int getItemViewType(int position);

    protected abstract VH createViewHolder(int viewType, int position);

    protected Object getItem(int position) {
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    public void addItems(List<Object> list) {
        items.addAll(list);
        notifyDataSetChanged();
    }

    public void resetItems(List<Object> list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    /** The holder of the page at position while the pager keeps that page, else null. */
    public VH getViewHolder(int position) {
        return holders.get(position);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        VH created = createViewHolder(getItemViewType(position), position);
        ViewHolder holder = created;
        Object layout = holder.getLayoutId();
        holder.itemView = layout instanceof View ? (View) layout
                : LayoutInflater.from(container.getContext()).inflate((Integer) layout, container, false);
        holder.bindView(items.get(position), position, holder.itemView);
        container.addView(holder.itemView);
        holders.put(position, created);
        return holder;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        ViewHolder holder = (ViewHolder) object;
        container.removeView(holder.itemView);
        if (holders.get(position) == holder) {
            holders.remove(position);
        }
        if (primary == holder) {
            primary = null;
        }
        holder.onRecycle();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return ((ViewHolder) object).itemView == view;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        if (object != primary) {
            primary = object;
            ViewHolder holder = (ViewHolder) object;
            holder.onVisible(!holder.shown, items.get(position), position, holder.itemView);
            holder.shown = true;
        }
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    /** One page: its layout, bound to its item once, then told each time it becomes primary. */
    public abstract static class ViewHolder<T> {

        private View itemView;
        private boolean shown;

        /** A layout id or a View. */
        protected abstract Object getLayoutId();

        protected abstract void bindView(T item, int position, @NonNull View itemView);

        /** reset: the first time this page is shown. */
        protected void onVisible(boolean reset, T item, int position, @NonNull View itemView) {
        }

        protected void onRecycle() {
        }
    }
}
