/*
 * RecyclerView adapter for the video card list. createDelegates builds four item delegates and
 * returns them in this order: the video item, a PermissionRequest, a FooterDelegate, and a
 * PermissionRequestBuilder held as spaceDelegate. The constructor then hands the RecyclerView,
 * card style and, for PermissionRequest, the params and click listener to the first two.
 * ItemClickListener is the callback type passed in for item clicks.
 */
package com.bytedance.sdk.dp.proguard.videocard;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.dp.DPWidgetVideoCardParams;
import com.bytedance.sdk.dp.proguard.adapter.BaseAdapter2;
import com.bytedance.sdk.dp.proguard.adapter.ItemDelegate;

import java.util.ArrayList;
import java.util.List;

class VideoCardAdapter extends BaseAdapter2 {

    private VideoCardItemDelegate videoItemDelegate;
    private PermissionRequest permissionRequest;
    private FooterDelegate footerDelegate;
    private PermissionRequestBuilder spaceDelegate;

    /**
     * 初始化Adapter
     *
     * @param context 上下文
     */
    public VideoCardAdapter(Context context, DPWidgetVideoCardParams params,
            ItemClickListener itemClickListener, RecyclerView recyclerView, int cardStyle) {
        super(context);
        // The delegate fields are assigned only in createDelegates, so these null checks skip
        // setup if it has not run by this point. The footer and spacer delegates are given no
        // settings here.
        if (permissionRequest != null) {
            permissionRequest.setRecyclerView(recyclerView);
            permissionRequest.setParams(params);
            permissionRequest.setCardStyle(cardStyle);
            permissionRequest.setItemClickListener(itemClickListener);
        }
        if (videoItemDelegate != null) {
            videoItemDelegate.setRecyclerView(recyclerView);
            videoItemDelegate.setCardStyle(cardStyle);
        }
    }

    @Override
    protected List<ItemDelegate> createDelegates() {
        videoItemDelegate = new VideoCardItemDelegate();
        permissionRequest = new PermissionRequest();
        footerDelegate = new FooterDelegate();
        spaceDelegate = new PermissionRequestBuilder();

        // Each item goes to a delegate chosen by its isFeedItem check: videos, ad placeholders,
        // footer and spacing.
        List<ItemDelegate> itemDelegates = new ArrayList<>(2);
        itemDelegates.add(videoItemDelegate);
        itemDelegates.add(permissionRequest);
        itemDelegates.add(footerDelegate);
        itemDelegates.add(spaceDelegate);
        return itemDelegates;
    }

    public interface ItemClickListener {

        /**
         * item点击事件
         *
         * @param view 点击的View
         * @param pos  当前索引
         */
        void onItemClick(View view, int pos);
    }
}
