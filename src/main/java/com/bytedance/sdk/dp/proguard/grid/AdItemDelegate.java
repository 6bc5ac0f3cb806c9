/*
 * Supplies the grid cell for ad placeholder items: it inflates a cell sized like a video cell, and
 * at bind time fetches a native ad for its slot and places the ad's view, centered, in the cell's
 * frame. setSlot, setRecyclerView and setListener must run before views are created or bound,
 * because createView reads the RecyclerView and bindView reads the slot. If the ad reports a
 * failure, the delegate asks the listener to drop the cell at its current adapter position.
 */
package com.bytedance.sdk.dp.proguard.grid;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.dp.R;
import com.bytedance.sdk.dp.proguard.adapter.ItemDelegate;
import com.bytedance.sdk.dp.proguard.adapter.ViewHolder;

import unnamed.AdManager;
import unnamed.AdPlaceholder;
import unnamed.AppContext;
import unnamed.DisplayUtils;
import unnamed.FieldInfo;
import unnamed.NativeAd2;

class AdItemDelegate extends ItemDelegate {

    private FieldInfo adInfo;
    private GridAdapter.ItemClickListener listener;
    private RecyclerView recyclerView;

    public void setListener(GridAdapter.ItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * The slot descriptor is built from the code id, half the screen width converted to dp (a 1080
     * px screen gives 540 px before conversion), and the id. GridFragment.initData loads and
     * caches ads with a FieldInfo built from the same arguments.
     */
    public void setSlot(String adCodeId, int id) {
        int gridAdWidth = DisplayUtils.pxToDp(DisplayUtils.getScreenWidth(AppContext.getContext()) / 2.0F);
        adInfo = new FieldInfo(adCodeId, gridAdWidth, 0,
                "hotsoon_video", id);
    }

    public void setRecyclerView(RecyclerView rv) {
        this.recyclerView = rv;
    }

    @Override
    public Object createView() {
        // The cell is inflated with the RecyclerView as parent but not attached, so it gets layout
        // params of the parent's type that can be resized below.
        View root = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.ttdp_item_grid_ad,
                recyclerView, false);
        ViewGroup.LayoutParams lp = root.getLayoutParams();
        if (lp != null) {
            int recyclerWidth = recyclerView.getWidth();
            // Before the RecyclerView has been laid out its width is 0, and the cell keeps the
            // layout's own size.
            if (recyclerWidth > 0) {
                lp.width = GridVideoItem.gridItemWidth(recyclerWidth);
                lp.height = GridVideoItem.gridItemHeight(recyclerWidth);
            }
            root.setLayoutParams(lp);
        }
        return root;
    }

    @Override
    public boolean isFeedItem(Object o, int position) {
        return o instanceof AdPlaceholder;
    }

    @Override
    public void bindView(ViewHolder holder, Object o, int position) {
        FrameLayout adFrame = (FrameLayout) holder.findViewById(R.id.ttdp_grid_item_ad_frame);
        NativeAd2 ad = AdManager.getInstance().getNativeAd(adInfo);
        // When no loaded ad is available for the slot, the cell's frame is cleared.
        if (ad == null) {
            adFrame.removeAllViews();
            return;
        }
        // The ad is bound to an Activity before its view is taken, and the view then replaces
        // whatever the frame held.
        bindAdView(holder, ad, position);
        View adView = ad.getAdView();
        if (adView != null) {
            adFrame.removeAllViews();
            adFrame.addView(adView);
            centerAdChild(adFrame);
        }
    }

    private void bindAdView(final ViewHolder holder, NativeAd2 ad, final int position) {
        if (ad == null || holder == null) {
            return;
        }
        // The item view's context is tried first and the RecyclerView's second. With no Activity
        // in either, the ad is not bound, but bindView still shows its view.
        Activity activity = null;
        if (holder.getItemView() != null && holder.getItemView().getContext() instanceof Activity) {
            activity = (Activity) holder.getItemView().getContext();
        } else if (recyclerView != null && recyclerView.getContext() != null && recyclerView.getContext() instanceof Activity) {
            activity = (Activity) recyclerView.getContext();
        }
        if (activity != null) {
            ad.bindToActivity(activity, new NativeAd2.AdStateListener() {
                @Override
                public void onAdReady() {
                }

                @Override
                public void onAdDismiss() {
                }

                @Override
                public void onAdFailed(int code, String msg) {
                    // The position is read when the failure arrives rather than kept from bind
                    // time, because earlier removals can have shifted the cell. NO_POSITION means
                    // the cell is no longer in the adapter, and nothing is removed.
                    int current = recyclerView.getChildAdapterPosition(holder.getItemView());
                    if (listener != null && current != RecyclerView.NO_POSITION) {
                        // On error the cell is removed through onDislike with a null anchor, using
                        // the cell's current position.
                        listener.onDislike(null, current);
                    }
                }
            });
        }
    }

    private void centerAdChild(FrameLayout adFrame) {
        if (adFrame == null) {
            return;
        }
        // Any failure here, such as the child's params not being FrameLayout params, is swallowed
        // so binding still finishes.
        try {
            View view = adFrame.getChildAt(0);
            if (view == null) {
                return;
            }
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) view.getLayoutParams();
            lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.CENTER;
            view.setLayoutParams(lp);
        } catch (Throwable ignore) {

        }
    }
}
