package com.bytedance.sdk.dp.proguard.videocard;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.dp.DPWidgetVideoCardParams;
import com.bytedance.sdk.dp.IDPElement;
import com.bytedance.sdk.dp.act.DPDrawPlayActivity;
import com.bytedance.sdk.dp.proguard.adapter.BaseAdapter2;
import com.bytedance.sdk.dp.proguard.adapter.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AdManager;
import unnamed.AppContext;
import unnamed.VideoInfo2;

/**
 * A loaded video-card list (the element IDPWidgetFactory.loadVideoCard hands the host): a
 * horizontal row of video cards and ads; a card opens its video in the player, the footer the
 * first video.
 */
class VideoCardResult implements IDPElement {

    private final List<Object> items;
    private final DPWidgetVideoCardParams params;
    private final int cardStyle;

    VideoCardResult(List<Object> items, DPWidgetVideoCardParams params, int cardStyle) {
        this.items = items;
        this.params = params;
        this.cardStyle = cardStyle;
    }

    @Override
    public View getView() {
        Context context = AppContext.getContext();
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        final VideoCardAdapter[] adapter = new VideoCardAdapter[1];
        adapter[0] = new VideoCardAdapter(context, params, new VideoCardAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                // From an ad cell whose ad failed: the cell goes.
                if (view == null) {
                    adapter[0].removeItem(pos);
                }
            }
        }, recyclerView, cardStyle);
        adapter[0].setItemListener(new BaseAdapter2.ItemEventListener() {
            @Override
            public void onItemClick(View view, Object data, ViewHolder holder, int position) {
                VideoInfo2 video = data instanceof VideoInfo2 ? (VideoInfo2) data
                        : data == FooterDelegate.FOOTER ? firstVideo() : null;
                if (video == null) {
                    return;
                }
                DPDrawPlayActivity.a(video, params == null ? "" : params.mVideoCardAdCodeId,
                        params == null ? null : params.mListener, params == null ? null : params.mAdListener);
                if (params != null && params.mListener != null) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("group_id", video.getDuration());
                    params.mListener.onDPClick(map);
                }
            }

            @Override
            public boolean onItemLongClick(View view, Object data, ViewHolder holder, int position) {
                return false;
            }
        });
        List<Object> cells = new ArrayList<>();
        cells.add(PermissionRequestBuilder.SPACE);
        cells.addAll(items);
        cells.add(FooterDelegate.FOOTER);
        adapter[0].addItems(cells);
        recyclerView.setAdapter(adapter[0]);
        return recyclerView;
    }

    private VideoInfo2 firstVideo() {
        for (Object item : items) {
            if (item instanceof VideoInfo2) {
                return (VideoInfo2) item;
            }
        }
        return null;
    }

    @Override
    public String getTitle() {
        VideoInfo2 video = firstVideo();
        return video == null ? "" : video.getDescription();
    }

    @Override
    public String getUserName() {
        VideoInfo2 video = firstVideo();
        return video == null || video.getTarget() == null ? "" : video.getTarget().getName();
    }

    @Override
    public int getCommentCount() {
        VideoInfo2 video = firstVideo();
        return video == null ? 0 : video.getPosition();
    }

    @Override
    public long getPublishTime() {
        VideoInfo2 video = firstVideo();
        return video == null ? 0 : video.getPublishTime() * 1000L;
    }

    @Override
    public void destroy() {
        if (params != null) {
            AdManager.getInstance().release(params.hashCode());
        }
    }
}
