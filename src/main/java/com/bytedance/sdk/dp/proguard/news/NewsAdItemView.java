/*
 * Supplies the news list's ad row. isFeedItem claims AdPlaceholder items, and bindView asks
 * AdManager for a native ad using the FieldInfo built in setAdParams, binds it to the hosting
 * Activity through bindAdView, and places its view in the row's frame. A later ad failure reaches
 * the click listener as a dislike at the row's current position.
 */
package com.bytedance.sdk.dp.proguard.news;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.dp.R;
import com.bytedance.sdk.dp.proguard.adapter.ItemDelegate;
import com.bytedance.sdk.dp.proguard.adapter.ViewHolder;

import unnamed.AdManager;
import unnamed.AdPlaceholder;
import unnamed.FieldInfo;
import unnamed.NativeAd2;

class NewsAdItemView extends ItemDelegate {

    private String categoryName;
    private FieldInfo adParams;
    private NewsAdapter.ItemClickListener clickListener;

    @Override
    public Object createView() {
        // Returns a layout resource id rather than an inflated view.
        return R.layout.ttdp_item_news_ad;
    }

    @Override
    public boolean isFeedItem(Object item, int position) {
        return item instanceof AdPlaceholder;
    }

    @Override
    public void bindView(final ViewHolder holder, Object item, int position) {
        FrameLayout adFrame = (FrameLayout) holder.findViewById(R.id.ttdp_news_item_ad_frame);
        // The ad is fetched at bind time. When none is available, the frame is cleared.
        NativeAd2 ad = AdManager.getInstance().getNativeAd(adParams);
        if (ad == null) {
            adFrame.removeAllViews();
            return;
        }
        // The failure listener is registered before the ad view is placed in the frame.
        bindAdView(holder, ad, position);
        View view = ad.getAdView();
        if (view != null) {
            // A recycled row may still hold an earlier ad's view, so the frame is emptied before
            // adding. When the ad has no view, the old content stays.
            adFrame.removeAllViews();
            adFrame.addView(view);
        }

    }

    public void setAdParams(String codeId, String adCodeId, int params) {
        // The first argument is also kept as categoryName. The FieldInfo built here is what every
        // bind passes to getNativeAd, so this must run before rows bind.
        categoryName = codeId;
        adParams = new FieldInfo(codeId, adCodeId, params);
    }

    public void setClickListener(NewsAdapter.ItemClickListener listener) {
        clickListener = listener;
    }

    private void bindAdView(final ViewHolder holder, NativeAd2 nativeAd, final int position) {
        if (nativeAd == null || holder == null) {
            return;
        }

        Activity activity = null;
        // Binding needs an Activity. When the row's context is not one, the ad is never bound and
        // its failures are not reported.
        if (holder.getItemView() != null && holder.getItemView().getContext() instanceof Activity) {
            activity = (Activity) holder.getItemView().getContext();
        }

        if (activity != null) {
            nativeAd.bindToActivity(activity, new NativeAd2.AdStateListener() {
                @Override
                public void onAdFailed(int code, String errTips) {
                    // The position is read when the failure arrives rather than taken from the
                    // bind, because rows may have moved. NO_POSITION means the holder is no longer
                    // in the list, so nothing is reported.
                    int current = holder.getAdapterPosition();
                    if (clickListener != null && current != RecyclerView.NO_POSITION) {
                        // An ad error is reported as a dislike at the row's current position with
                        // no anchor view.
                        clickListener.onDislike(null, current);
                    }
                }

                @Override
                public void onAdDismiss() {

                }

                @Override
                public void onAdReady() {

                }
            });
        }
    }
}
