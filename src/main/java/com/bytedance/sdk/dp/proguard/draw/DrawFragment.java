package com.bytedance.sdk.dp.proguard.draw;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.dp.DPWidgetDrawParams;
import com.bytedance.sdk.dp.proguard.base.BaseFragment;
import com.bytedance.sdk.dp.proguard.base.PresenterCallbacks;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiClient;
import unnamed.NewsResponse;
import unnamed.RequestBuilder2;
import unnamed.ResultCallback5;
import unnamed.VideoInfo2;

/**
 * The draw (full-screen video) feed: one video of the "hotsoon_video" feed per page, paged
 * vertically; more are loaded when the last page is reached. Page changes go to the draw listener.
 */
public class DrawFragment extends BaseFragment {

    private DPWidgetDrawParams params;
    private final List<VideoInfo2> videos = new ArrayList<>();
    private RecyclerView pager;
    private int currentPage = -1;
    private boolean loading;

    public void setParams(@NonNull DPWidgetDrawParams params) {
        this.params = params;
    }

    @Override
    protected PresenterCallbacks.Presenter createPresenter() {
        return null;
    }

    @Override
    protected Object getLayoutId() {
        pager = new RecyclerView(context);
        pager.setBackgroundColor(Color.BLACK);
        return pager;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
    }

    @Override
    protected void initView(View view) {
        final LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        pager.setLayoutManager(layoutManager);
        new PagerSnapHelper().attachToRecyclerView(pager);
        pager.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                TextView page = new TextView(parent.getContext());
                page.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                page.setGravity(Gravity.CENTER);
                page.setTextColor(Color.WHITE);
                return new RecyclerView.ViewHolder(page) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText(videos.get(position).getDescription());
            }

            @Override
            public int getItemCount() {
                return videos.size();
            }
        });
        pager.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    onPageSelected(layoutManager.findFirstCompletelyVisibleItemPosition());
                }
            }
        });
        load(true);
    }

    void onPageSelected(int position) {
        if (position < 0 || position == currentPage) {
            return;
        }
        currentPage = position;
        if (params != null && params.mListener != null) {
            params.mListener.onDPPageChange(position);
        }
        if (position == videos.size() - 1) {
            load(false);
        }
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
                    videos.clear();
                }
                videos.addAll(result.getData());
                if (pager != null) {
                    pager.getAdapter().notifyDataSetChanged();
                }
                if (refresh && params != null && params.mListener != null) {
                    params.mListener.onDPRefreshFinish();
                }
            }

            @Override
            public void onResult(int errCode, String msg, @Nullable NewsResponse result) {
                loading = false;
                if (params != null && params.mListener != null) {
                    params.mListener.onDPRequestFail(errCode, msg, null);
                }
            }
        }, RequestBuilder2.getInstance().setCategory("hotsoon_video").setRequestType(refresh ? "refresh" : "load_more"));
    }

    @Override
    public void refresh() {
        currentPage = -1;
        load(true);
    }

    @Override
    public void scrollToTop() {
        if (pager != null) {
            pager.scrollToPosition(0);
        }
    }
}
