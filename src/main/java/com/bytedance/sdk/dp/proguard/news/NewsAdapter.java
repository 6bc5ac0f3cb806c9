package com.bytedance.sdk.dp.proguard.news;

import android.content.Context;
import android.view.View;

import com.bytedance.sdk.dp.DPWidgetNewsParams;
import com.bytedance.sdk.dp.proguard.adapter.BaseAdapter2;
import com.bytedance.sdk.dp.proguard.adapter.ItemDelegate;

import java.util.ArrayList;
import java.util.List;

/**
 * News list of one category: article rows through NewsItemView, ad rows through NewsAdItemView.
 */
class NewsAdapter extends BaseAdapter2 {

    private NewsItemView itemView;
    private NewsAdItemView adItemView;

    NewsAdapter(Context context, DPWidgetNewsParams params, String categoryName, ItemClickListener listener) {
        super(context);
        itemView.setParams(params);
        itemView.setCategoryName(categoryName);
        itemView.setClickListener(listener);
        // The same key (the params' hashCode) as NewsPresenter's ad slot, so both see the same ads.
        adItemView.setAdParams(params == null ? "" : params.mNewsListAdCodeId, categoryName,
                params == null ? 0 : params.hashCode());
        adItemView.setClickListener(listener);
    }

    @Override
    protected List<ItemDelegate> createDelegates() {
        List<ItemDelegate> delegates = new ArrayList<>();
        itemView = new NewsItemView();
        adItemView = new NewsAdItemView();
        delegates.add(itemView);
        delegates.add(adItemView);
        return delegates;
    }

    /** A null anchor in onDislike asks for removal without the dislike dialog. */
    interface ItemClickListener {
        void onDislike(View anchor, int position);
    }
}
