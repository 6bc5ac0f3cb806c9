package com.bytedance.sdk.dp.proguard.draw;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.bytedance.sdk.dp.DPWidgetDrawParams;
import com.bytedance.sdk.dp.proguard.base.BaseFragment;
import com.obraren.business.net.ApiUrlHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AdManager;
import unnamed.ApiClient;
import unnamed.ConfigManager;
import unnamed.FieldInfo;
import unnamed.NewsResponse;
import unnamed.RequestBuilder2;
import unnamed.ResultCallback5;
import unnamed.VideoInfo;
import unnamed.VideoInfo2;

/**
 * The draw (full-screen video) feed: the videos of the "hotsoon_video" feed, one a page in a
 * DrawPagerAdapter; the current page's video plays. An ad page follows the first
 * getFirstAdIndex() videos, then one every getSecondAdInterval() videos, while an ad is ready.
 * The first page may be the video DrawConfigCache preloaded; the feed then goes on after it, and
 * once a page of the feed has come, the next first video is preloaded. More are loaded when the
 * last page is reached. A tap on a video's comment count opens the comment sheet over the pager.
 */
public class DrawFragment extends BaseFragment implements DrawPagerAdapter.ItemListener {

    private DPWidgetDrawParams params;
    ViewPager pager;
    DrawPagerAdapter adapter;
    private FieldInfo adConfig;
    private int currentPage = -1;
    private boolean loading;
    private int videosSinceAd;
    private boolean firstAdPlaced;

    public void setParams(@NonNull DPWidgetDrawParams params) {
        this.params = params;
    }

    @Override
    protected Object getLayoutId() {
        FrameLayout root = new FrameLayout(context);
        root.setId(View.generateViewId());
        pager = new ViewPager(context);
        pager.setBackgroundColor(Color.BLACK);
        root.addView(pager);
        return root;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
    }

    @Override
    protected void initView(View view) {
        adConfig = new FieldInfo(params.mAdCodeId, "hotsoon_video_detail_draw", params.hashCode());
        AdManager.getInstance().loadAd(0, adConfig, params.mAdListener);
        adapter = new DrawPagerAdapter(context);
        adapter.setSource(params.mAdCodeId);
        adapter.setDrawParams(params);
        adapter.setCallback(this);
        pager.setAdapter(adapter);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                DrawFragment.this.onPageSelected(position);
            }
        });
        VideoInfo2 preloaded = DrawConfigCache.getInstance().takeCached();
        if (preloaded != null) {
            adapter.addItems(new ArrayList<Object>(Collections.singletonList(preloaded)));
            selectCurrentPage();
        }
        load(preloaded == null);
    }

    void onPageSelected(int position) {
        if (position < 0 || position == currentPage) {
            return;
        }
        currentPage = position;
        adapter.selectPosition(position);
        adapter.bindItem(adapter.getViewHolder(position));
        if (params.mListener != null) {
            params.mListener.onDPPageChange(position);
        }
        if (position == adapter.getCount() - 1) {
            load(false);
        }
    }

    /** The pager tells no selection of its first page: it is selected once the page is laid out. */
    private void selectCurrentPage() {
        pager.post(new Runnable() {
            @Override
            public void run() {
                onPageSelected(pager.getCurrentItem());
            }
        });
    }

    private void load(final boolean refresh) {
        if (loading) {
            return;
        }
        loading = true;
        ApiClient.getInstance().request(new ResultCallback5<NewsResponse>() {
            @Override
            public void onSuccess(NewsResponse result) {
                loading = false;
                if (refresh) {
                    currentPage = -1;
                    videosSinceAd = 0;
                    firstAdPlaced = false;
                    adapter.resetItems(insertAds(result.getData()));
                    selectCurrentPage();
                    if (params.mListener != null) {
                        params.mListener.onDPRefreshFinish();
                    }
                } else {
                    adapter.addItems(insertAds(result.getData()));
                }
                DrawConfigCache.getInstance().refresh();
            }

            @Override
            public void onResult(int errCode, String msg, @Nullable NewsResponse result) {
                loading = false;
                if (params.mListener != null) {
                    params.mListener.onDPRequestFail(errCode, msg, null);
                }
            }
        }, RequestBuilder2.getInstance().setCategory("hotsoon_video").setRequestType(refresh ? "refresh" : "loadmore"));
    }

    private List<Object> insertAds(List<VideoInfo2> videos) {
        List<Object> list = new ArrayList<>();
        int ads = 0;
        for (VideoInfo2 video : videos) {
            list.add(video);
            videosSinceAd++;
            int gap = firstAdPlaced ? ConfigManager.getInstance().getSecondAdInterval() : ConfigManager.getInstance().getFirstAdIndex();
            if (videosSinceAd >= gap && AdManager.getInstance().shouldInsertAd(adConfig, ads)) {
                list.add(new PlaceholderItem());
                ads++;
                videosSinceAd = 0;
                firstAdPlaced = true;
            }
        }
        return list;
    }

    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    public void onBind(View itemView, VideoInfo2 video) {
    }

    @Override
    public void onUnbind(View itemView, VideoInfo2 video) {
    }

    @Override
    public void onEvent(VideoInfo video) {
    }

    @Override
    public void onShow() {
        if (params.mListener != null) {
            params.mListener.onDPVideoPlay(currentVideo());
        }
    }

    @Override
    public void onHide() {
        if (params.mListener != null) {
            params.mListener.onDPVideoOver(currentVideo());
        }
    }

    private Map<String, Object> currentVideo() {
        Map<String, Object> map = new HashMap<>();
        Object item = adapter.itemAt(currentPage);
        if (item instanceof VideoInfo2) {
            map.put("group_id", ((VideoInfo2) item).getDuration());
            map.put("title", ((VideoInfo2) item).getDescription());
        }
        return map;
    }

    /** A video's comment count opens its comment sheet; the ad page's share opens the share sheet. */
    @Override
    public void onAction(View view, Object data) {
        if (data instanceof VideoInfo2) {
            VideoInfo2 video = (VideoInfo2) data;
            DrawCommentFragment.create(true, video, "hotsoon_video_detail_draw",
                    ApiUrlHelper.getHost(false) + "/dp/comment?group_id=" + video.getDuration(), video.getPosition())
                    .show(getFragment().getChildFragmentManager(), null, rootView.getId());
        } else {
            ShareDialog.create(view.getContext()).setCopyLinkVisible(false);
        }
    }

    @Override
    public int getPosition() {
        return currentPage;
    }

    @Override
    protected void onVisible() {
        if (adapter != null) {
            adapter.resumeCurrent();
        }
    }

    @Override
    protected void onInvisible() {
        if (adapter != null) {
            adapter.pauseCurrent();
        }
    }

    @Override
    public void refresh() {
        load(true);
    }

    @Override
    public void scrollToTop() {
        if (pager != null) {
            pager.setCurrentItem(0);
        }
    }

    @Override
    public void destroy() {
        if (adapter != null) {
            adapter.selectPosition(-1);
        }
        AdManager.getInstance().release(params.hashCode());
    }
}
