/*
 * Adapter for the grid that holds one delegate for video items and one for ad placeholders, and
 * hands both the fragment's click listener and RecyclerView. The ad delegate also gets its slot
 * from the grid params, with an empty code id and id 0 when params are null.
 */
package com.bytedance.sdk.dp.proguard.grid;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.dp.DPWidgetGridParams;
import com.bytedance.sdk.dp.proguard.adapter.BaseAdapter2;
import com.bytedance.sdk.dp.proguard.adapter.ItemDelegate;

import java.util.ArrayList;
import java.util.List;

import unnamed.VideoInfo2;

class GridAdapter extends BaseAdapter2 {

    private GridVideoItem itemDelegate;
    private AdItemDelegate adDelegate;

    public GridAdapter(Context context, ItemClickListener listener, DPWidgetGridParams params,
                       RecyclerView recyclerView) {
        super(context);
        // The delegate fields have no initializers, so values set by createDelegates during the
        // superclass constructor are kept. Setup here runs only for delegates that already exist
        // at this point.
        if (itemDelegate != null) {
            itemDelegate.setClickListener(listener);
            itemDelegate.setRecyclerView(recyclerView);
            itemDelegate.setGridParams(params);
        }
        if (adDelegate != null) {
            adDelegate.setSlot(params == null ? "" : params.mGridAdCodeId,
                    params == null ? 0 : params.hashCode());
            adDelegate.setRecyclerView(recyclerView);
            adDelegate.setListener(listener);
        }
    }

    @Override
    protected List<ItemDelegate> createDelegates() {
        List<ItemDelegate> delegates = new ArrayList<>();
        itemDelegate = new GridVideoItem();
        adDelegate = new AdItemDelegate();
        delegates.add(itemDelegate);
        delegates.add(adDelegate);
        return delegates;
    }

    public interface ItemClickListener {
        void onItemClick(VideoInfo2 item, int position);

        void onDislike(View anchor, int position);
    }
}
