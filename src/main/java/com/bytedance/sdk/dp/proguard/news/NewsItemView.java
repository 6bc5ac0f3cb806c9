/*
 * Binds the news feed's text rows from VideoInfo2 items and handles their taps. bindView applies
 * sizes and colors from ConfigManager, colors the title by the item's checked flag, reports the
 * bind to the host listener, and wires the dislike button to the click listener. onItemClick
 * routes the tap, reports it to the host, and marks the item checked so later binds keep the read
 * color. setParams and setCategoryName supply the host listener, ad code id and category used in
 * those reports and in the screens that open.
 */
package com.bytedance.sdk.dp.proguard.news;

import android.graphics.Color;
import android.view.View;

import com.bytedance.sdk.dp.DPWidgetNewsParams;
import com.bytedance.sdk.dp.R;
import com.bytedance.sdk.dp.act.DPDrawPlayActivity;
import com.bytedance.sdk.dp.act.DPNewsDetailActivity;
import com.bytedance.sdk.dp.core.bunewsdetail.NewsDetailParamsBuilder;
import com.bytedance.sdk.dp.proguard.adapter.ItemDelegate;
import com.bytedance.sdk.dp.proguard.adapter.ViewHolder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;
import java.util.Map;

import unnamed.AppContext;
import unnamed.AppInfoUtils;
import unnamed.ConfigManager;
import unnamed.DisplayUtils;
import unnamed.Logger5;
import unnamed.VideoInfo2;

/**
 * Binds news rows and opens news detail or the draw player on tap.
 */
class NewsItemView extends ItemDelegate {

    private NewsAdapter.ItemClickListener clickListener;
    private DPWidgetNewsParams params;
    private String categoryName;

    public void setClickListener(NewsAdapter.ItemClickListener listener) {
        this.clickListener = listener;
    }

    public void setParams(DPWidgetNewsParams params) {
        this.params = params;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    @Override
    public Object createView() {
        return R.layout.ttdp_item_news;
    }

    @Override
    public boolean isFeedItem(Object item, int position) {
        return item instanceof VideoInfo2;
    }

    @Override
    public void bindView(final ViewHolder holder, Object item, final int position) {
        if (holder == null || !(item instanceof VideoInfo2)) {
            return;
        }

        final VideoInfo2 news = (VideoInfo2) item;
        holder.setTag(R.id.ttdp_news_item_view_layout, item);
        holder.setText(R.id.ttdp_news_title, news.getDescription());
        holder.setTextSize(R.id.ttdp_news_title, (float) ConfigManager.getInstance().getTitleTextSize());
        // The source line shows the item's content passed through ellipsize with 12, and the
        // comment count is getPosition rendered as text.
        holder.setText(R.id.ttdp_news_source, AppInfoUtils.ellipsize(news.getContent(), 12));
        holder.setTextSize(R.id.ttdp_news_source, (float) ConfigManager.getInstance().getSourceTextSize());
        // Color.parseColor throws IllegalArgumentException when a configured color string cannot
        // be parsed, so an unparseable config value fails the bind.
        holder.setTextColor(R.id.ttdp_news_source, Color.parseColor(ConfigManager.getInstance().getSourceColor()));
        holder.setText(R.id.ttdp_news_comment_count, news.getPosition() + "");
        holder.setTextSize(R.id.ttdp_news_comment_count, (float) ConfigManager.getInstance().getCommentTextSize());
        holder.setTextColor(R.id.ttdp_news_comment_count, Color.parseColor(ConfigManager.getInstance().getCommentColor()));
        holder.setTextSize(R.id.ttdp_news_comment_text, (float) ConfigManager.getInstance().getCommentTextSize());
        holder.setTextColor(R.id.ttdp_news_comment_text, Color.parseColor(ConfigManager.getInstance().getCommentColor()));

        // Checked items get the ttdp_news_source_text_color resource instead of the configured
        // title color. The flag lives on the item, so a recycled row shows the read state of
        // whichever item it now holds.
        if (news.isChecked()) {
            holder.setTextColor(R.id.ttdp_news_title,
                    AppContext.getContext().getResources().getColor(R.color.ttdp_news_source_text_color));
        } else {
            holder.setTextColor(R.id.ttdp_news_title,
                    Color.parseColor(ConfigManager.getInstance().getTitleColor()));
        }

        // This runs on every bind, so a row that is bound again reports again.
        if (params != null && params.mListener != null) {
            Map<String, Object> map = new HashMap<>();
            map.put("group_id", news.getDuration());
            map.put("category_name", categoryName);
            map.put("enter_from", NewsTracker.enterFrom(categoryName));
            params.mListener.onDPNewsOtherC(map);
        }

        final View imageView = holder.findViewById(R.id.ttdp_news_item_dislike);
        // Without a dislike view the bind ends here and no dislike listener is set.
        if (imageView == null) {
            return;
        }

        DisplayUtils.expandTouchAreaUniform(imageView, DisplayUtils.dpToPx(20.0F));
        // The listener captures the position passed to this bind and skips the callback when no
        // click listener is set.
        holder.setOnClickListener(R.id.ttdp_news_item_dislike, new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onDislike(imageView, position);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public void onItemClick(ViewHolder holder, Object item, int position) {
        if (holder == null || !(item instanceof VideoInfo2)) {
            return;
        }

        VideoInfo2 news = (VideoInfo2) item;
        // Items of type 49 open in the draw video player
        if (news.getRetryCount() == 49) {
            openDrawVideo(news);
        } else {
            openNewsDetail(news);
        }

        // The host is told of the click after the target screen has been started.
        if (params != null && params.mListener != null) {
            Map<String, Object> map = new HashMap<>();
            map.put("group_id", news.getDuration());
            map.put("category_name", categoryName);
            map.put("enter_from", NewsTracker.enterFrom(categoryName));
            params.mListener.onDPNewsItemClick(map);
        }

        // Setting the flag and recoloring the title at once shows the read state without waiting
        // for a rebind. bindView keeps that color on later binds.
        news.setChecked(true);
        holder.setTextColor(R.id.ttdp_news_title,
                AppContext.getContext().getResources().getColor(R.color.ttdp_news_source_text_color));
    }

    private void openNewsDetail(VideoInfo2 news) {
        Logger5.log("NewsItemView", "click news item, start news detail page");
        // The detail screen opens through the shared builder instance, loaded with this item, the
        // category and the widget params.
        NewsDetailParamsBuilder builder = NewsDetailParamsBuilder.getInstance()
                .setOptions(false, 0L)
                .setCategoryName(categoryName)
                .setVideo(news)
                .setParams(params);
        DPNewsDetailActivity.start(builder);
    }

    private void openDrawVideo(VideoInfo2 news) {
        Logger5.log("NewsItemView", "click news draw video item, start draw video page");
        // Without widget params the draw player gets an empty ad code id and no listeners.
        if (params == null) {
            DPDrawPlayActivity.startFromNews(news, "", null, null);
        } else {
            DPDrawPlayActivity.startFromNews(news, params.mNewsDrawAdCodeId, params.mListener, params.mAdListener);
        }
    }
}
