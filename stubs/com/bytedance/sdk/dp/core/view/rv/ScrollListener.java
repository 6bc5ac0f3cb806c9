/**
 * Stand-in for the content SDK (DP) internal ScrollListener: asks for more when the list is
 * scrolled to within getThreshold() items of its end, and tells when scrolling stops.
 */
package com.bytedance.sdk.dp.core.view.rv;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class ScrollListener extends RecyclerView.OnScrollListener {

    protected void onLoadMore() {
    }

    protected void onScrollStop() {
    }

    protected int getThreshold() {
        return 3;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            onScrollStop();
        }
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        if (dy <= 0 || !(lm instanceof LinearLayoutManager)) {
            return;
        }
        int last = ((LinearLayoutManager) lm).findLastVisibleItemPosition();
        if (last >= lm.getItemCount() - getThreshold()) {
            onLoadMore();
        }
    }
}
