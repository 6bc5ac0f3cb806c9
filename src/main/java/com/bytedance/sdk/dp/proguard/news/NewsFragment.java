package com.bytedance.sdk.dp.proguard.news;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.dp.DPWidgetNewsParams;
import com.bytedance.sdk.dp.R;
import com.bytedance.sdk.dp.core.view.DPErrorView;
import com.bytedance.sdk.dp.core.view.dislike.DPDislikeRelativeLayout;
import com.bytedance.sdk.dp.core.view.dislike.DislikeManager;
import com.bytedance.sdk.dp.core.view.refresh.DPRefreshLayout;
import com.bytedance.sdk.dp.core.view.rv.ScrollListener;
import com.bytedance.sdk.dp.proguard.base.BaseFragment;
import com.bytedance.sdk.dp.proguard.base.PresenterCallbacks;

import java.util.List;

import unnamed.AdManager;
import unnamed.FieldInfo;
import unnamed.Logger5;
import unnamed.ToastHelper;

/**
 * The news feed of one category (the one-tab news widget, and each tab of NewsTabsFragment): rows
 * and ads from NewsPresenter, refreshed when first shown, more loaded near the end of the list.
 */
public class NewsFragment extends BaseFragment implements NewsContract.NewsListCallback {

    private DPWidgetNewsParams params;
    private String categoryName = "__all__";
    private DPRefreshLayout refreshLayout;
    private ProgressBar progressBar;
    private DPErrorView errorView;
    private LinearLayoutManager layoutManager;
    private NewsAdapter adapter;

    public void setParams(@NonNull DPWidgetNewsParams params) {
        this.params = params;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    @Override
    protected PresenterCallbacks.Presenter createPresenter() {
        NewsPresenter presenter = new NewsPresenter();
        presenter.init(params, categoryName, new NewsTracker(categoryName), adCodeId().length() > 0);
        return presenter;
    }

    @Override
    protected Object getLayoutId() {
        return R.layout.ttdp_frag_news;
    }

    private String adCodeId() {
        return params == null || params.mNewsListAdCodeId == null ? "" : params.mNewsListAdCodeId;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        // The same slot key (the params' hashCode) as NewsPresenter and NewsAdItemView.
        FieldInfo field = new FieldInfo(adCodeId(), categoryName, params == null ? 0 : params.hashCode());
        AdManager.getInstance().loadAd(1, field, params == null ? null : params.mAdListener);
    }

    @Override
    protected void initView(View view) {
        refreshLayout = (DPRefreshLayout) findView(R.id.ttdp_news_refresh);
        refreshLayout.setRefreshEnable(false);
        refreshLayout.setOnLoadListener(new DPRefreshLayout.OnLoadListener() {
            @Override
            public void onLoad() {
                ((NewsPresenter) presenter).loadMore(categoryName, 1);
            }
        });
        progressBar = (ProgressBar) findView(R.id.ttdp_news_progress);
        errorView = (DPErrorView) findView(R.id.ttdp_news_error_view);
        errorView.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                errorView.setShown(false);
                ((NewsPresenter) presenter).refresh(categoryName, 1);
            }
        });
        RecyclerView recyclerView = (RecyclerView) findView(R.id.ttdp_news_rv);
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new NewsAdapter(getContext(), params, categoryName, new NewsAdapter.ItemClickListener() {
            @Override
            public void onDislike(View anchor, final int position) {
                // A null anchor comes from an ad row whose ad failed: the row goes at once.
                if (anchor == null) {
                    adapter.removeItem(position);
                    return;
                }
                DislikeManager.getInstance().show(getActivity(), anchor, new DPDislikeRelativeLayout.DislikeListener() {
                    @Override
                    public void onDislike() {
                        adapter.removeItem(position);
                        ToastHelper.show(getActivity(), getResources().getString(R.string.ttdp_dislike_toast));
                    }
                });
            }
        });
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new ScrollListener() {
            @Override
            protected void onLoadMore() {
                ((NewsPresenter) presenter).loadMore(categoryName, 1);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (adapter != null && adapter.getItemCount() == 0) {
            ((NewsPresenter) presenter).refresh(categoryName, 1);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onResult(boolean refresh, List data) {
        if (refresh && params != null && params.mListener != null) {
            try {
                params.mListener.onDPRefreshFinish();
            } catch (Throwable e) {
                Logger5.e("NewsFragment", "error occurred: IDPNewsListener.onDPRefreshFinish()", e);
            }
        }
        refreshLayout.setRefreshing(false);
        refreshLayout.setLoading(false);
        progressBar.setVisibility(View.GONE);
        // A failed or empty page keeps what is shown; the error view comes only over an empty list.
        if (data == null || data.isEmpty()) {
            if (adapter.getItemCount() == 0) {
                errorView.setShown(true);
            }
            return;
        }
        if (refresh) {
            adapter.clearItems();
        }
        adapter.addItems(data);
    }

    @Override
    public void refresh() {
        if (presenter != null) {
            ((NewsPresenter) presenter).refresh(categoryName, 1);
        }
    }

    @Override
    public void scrollToTop() {
        if (layoutManager != null) {
            layoutManager.scrollToPosition(0);
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        if (params != null) {
            AdManager.getInstance().release(params.hashCode());
        }
    }
}
