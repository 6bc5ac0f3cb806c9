package com.bytedance.sdk.dp.proguard.videocard;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.dp.DPWidgetVideoCardParams;
import com.bytedance.sdk.dp.proguard.adapter.ItemDelegate;
import com.bytedance.sdk.dp.proguard.adapter.ViewHolder;

import unnamed.AdManager;
import unnamed.AdPlaceholder;
import unnamed.DisplayUtils;
import unnamed.FieldInfo;
import unnamed.NativeAd2;

/**
 * The ad cell of the video-card list: a card-sized frame holding the next loaded ad of the list's
 * slot. An ad that fails is taken out of the list.
 */
class PermissionRequest extends ItemDelegate {

    private RecyclerView recyclerView;
    private DPWidgetVideoCardParams params;
    private int cardStyle;
    private VideoCardAdapter.ItemClickListener itemClickListener;

    /** Ad width in dp for the card style. */
    static int calcAdWidth(int cardStyle) {
        return DisplayUtils.pxToDp(VideoCardItemDelegate.calcCardWidth(cardStyle));
    }

    /** Ad height in dp for the card style. */
    static int calcAdHeight(int cardStyle) {
        return DisplayUtils.pxToDp(VideoCardItemDelegate.calcCardHeight(cardStyle));
    }

    void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    void setParams(DPWidgetVideoCardParams params) {
        this.params = params;
    }

    void setCardStyle(int cardStyle) {
        this.cardStyle = cardStyle;
    }

    void setItemClickListener(VideoCardAdapter.ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public Object createView() {
        FrameLayout frame = new FrameLayout(recyclerView.getContext());
        frame.setLayoutParams(new RecyclerView.LayoutParams(VideoCardItemDelegate.calcCardWidth(cardStyle),
                VideoCardItemDelegate.calcCardHeight(cardStyle)));
        return frame;
    }

    @Override
    public boolean isFeedItem(Object item, int position) {
        return item instanceof AdPlaceholder;
    }

    @Override
    public void bindView(final ViewHolder holder, Object item, final int position) {
        FieldInfo slot = new FieldInfo(params == null ? "" : params.mVideoCardAdCodeId, calcAdWidth(cardStyle),
                calcAdHeight(cardStyle), "open_sv_daoliu_card", params == null ? 0 : params.hashCode());
        NativeAd2 ad = AdManager.getInstance().getNativeAd(slot);
        if (ad == null) {
            ((FrameLayout) holder.getItemView()).removeAllViews();
            return;
        }
        if (holder.getItemView().getContext() instanceof Activity) {
            ad.bindToActivity((Activity) holder.getItemView().getContext(), new NativeAd2.AdStateListener() {
                @Override
                public void onAdReady() {
                }

                @Override
                public void onAdFailed(int code, String msg) {
                    // A null view asks the list to drop this cell.
                    int current = recyclerView.getChildAdapterPosition(holder.getItemView());
                    if (itemClickListener != null && current != RecyclerView.NO_POSITION) {
                        itemClickListener.onItemClick(null, current);
                    }
                }

                @Override
                public void onAdDismiss() {
                }
            });
        }
        View adView = ad.getAdView();
        if (adView != null) {
            FrameLayout frame = (FrameLayout) holder.getItemView();
            frame.removeAllViews();
            if (adView.getParent() instanceof ViewGroup) {
                ((ViewGroup) adView.getParent()).removeView(adView);
            }
            frame.addView(adView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT));
        }
    }
}
