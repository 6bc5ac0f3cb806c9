package com.bytedance.sdk.dp.proguard.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of feed items shown through the delegates of createDelegates() (called from the
 * constructor): an item's view type is the index of the first delegate that takes it.
 */
public abstract class BaseAdapter2 extends RecyclerView.Adapter<ViewHolder> {

    protected final Context context;
    private final List<ItemDelegate> delegates;
    private final List<Object> items = new ArrayList<>();
    private ItemEventListener itemListener;

    public BaseAdapter2(Context context) {
        this.context = context;
        this.delegates = createDelegates();
    }

    protected abstract List<ItemDelegate> createDelegates();

    public void setItemListener(ItemEventListener listener) {
        this.itemListener = listener;
    }

    public void addItems(List items) {
        if (items == null || items.isEmpty()) {
            return;
        }
        int start = this.items.size();
        this.items.addAll(items);
        notifyItemRangeInserted(start, items.size());
        notifyItemRangeChanged(start, items.size());
    }

    public void clearItems() {
        int count = items.size();
        items.clear();
        notifyItemRangeRemoved(0, count);
        notifyItemRangeChanged(0, count);
    }

    public void removeItem(int position) {
        if (position < 0 || position >= items.size()) {
            return;
        }
        items.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, items.size() - position);
    }

    public List<Object> getItems() {
        return items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        Object item = items.get(position);
        for (int i = 0; i < delegates.size(); i++) {
            if (delegates.get(i).isFeedItem(item, position)) {
                return i;
            }
        }
        throw new IllegalStateException("no delegate for item at " + position + ": " + item);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Object view = delegates.get(viewType).createView();
        if (view instanceof View) {
            return new ViewHolder((View) view);
        }
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate((Integer) view, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        final ItemDelegate delegate = delegates.get(getItemViewType(position));
        final Object item = items.get(position);
        delegate.bindView(holder, item, position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                delegate.onItemClick(holder, item, pos);
                if (itemListener != null) {
                    itemListener.onItemClick(v, item, holder, pos);
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return itemListener != null && itemListener.onItemLongClick(v, item, holder, holder.getAdapterPosition());
            }
        });
    }

    public interface ItemEventListener {
        void onItemClick(View view, Object data, ViewHolder holder, int position);

        boolean onItemLongClick(View view, Object data, ViewHolder holder, int position);
    }
}
