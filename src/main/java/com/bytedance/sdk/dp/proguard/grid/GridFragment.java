/*
 * Shows a two-column feed of videos and ads that a GridPresenter loads, refreshes on every resume
 * and pages through as the user scrolls, with results arriving in renderItems. Taps open the play
 * screen and report the item to the grid listeners, and the tapped cell's like label is updated
 * from later like events. Cell visibility drives stay-time reports through enterTimes,
 * maxDurations and cachedItemIds, all keyed by adapter position. A network receiver, registered
 * while the fragment is visible, toggles the error view and reloads an empty list.
 */
package com.bytedance.sdk.dp.proguard.grid;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.dp.DPLuck;
import com.bytedance.sdk.dp.DPWidgetGridParams;
import com.bytedance.sdk.dp.R;
import com.bytedance.sdk.dp.act.DPAuthorActivity;
import com.bytedance.sdk.dp.act.DPDrawPlayActivity;
import com.bytedance.sdk.dp.act.DPGlobalReceiver;
import com.bytedance.sdk.dp.act.NetworkChangeListener;
import com.bytedance.sdk.dp.core.view.DPErrorView;
import com.bytedance.sdk.dp.core.view.dislike.DPDislikeRelativeLayout;
import com.bytedance.sdk.dp.core.view.dislike.DislikeManager;
import com.bytedance.sdk.dp.core.view.refresh.DPRefreshLayout;
import com.bytedance.sdk.dp.core.view.rv.ExposureTracker;
import com.bytedance.sdk.dp.core.view.rv.ScrollListener;
import com.bytedance.sdk.dp.proguard.adapter.BaseAdapter2;
import com.bytedance.sdk.dp.proguard.decoration.GridSpacingDecoration;
import com.bytedance.sdk.dp.proguard.adapter.ViewHolder;
import com.bytedance.sdk.dp.proguard.base.BaseFragment;
import com.bytedance.sdk.dp.proguard.base.PresenterCallbacks;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ActivateTimer;
import unnamed.AdManager;
import unnamed.AppContext;
import unnamed.AppInfoUtils;
import unnamed.BaseBuilder;
import unnamed.DisplayUtils;
import unnamed.EventBus;
import unnamed.FieldInfo;
import unnamed.LikeEvent;
import unnamed.Logger5;
import unnamed.NetworkUtils;
import unnamed.ResultCallback2;
import unnamed.SceneHelper;
import unnamed.ToastHelper;
import unnamed.VideoInfo2;

public class GridFragment extends BaseFragment implements GridContract.GridView {

    private DPRefreshLayout refreshLayout;
    private ProgressBar progressBar;
    private RecyclerView recyclerView;
    private GridAdapter adapter;
    private GridLayoutManager layoutManager;
    private DPErrorView errorView;
    private ActivateTimer blockTracker;
    private DPWidgetGridParams gridParams;
    /**
     * Start time in ms of the open stay per position; 0 means no stay is open.
     */
    private Map<Integer, Long> enterTimes = new HashMap<>();
    /**
     * Longest stay in ms per position, sent along with each stay report.
     */
    private Map<Integer, Long> maxDurations = new HashMap<>();
    /**
     * Item ids keyed by position. The id is filled once and kept until the list is replaced, so
     * stay reports still have an id after the view is recycled.
     */
    private Map<Integer, Long> cachedItemIds = new HashMap<>();
    private VideoInfo2 clickedItem;
    private ViewHolder clickedViewHolder;

    /**
     * Passed through GridAdapter to both delegates. The ad delegate calls onDislike with a null
     * anchor when its ad fails.
     */
    private GridAdapter.ItemClickListener adapterListener = new GridAdapter.ItemClickListener() {
        @Override
        public void onItemClick(VideoInfo2 item, final int position) {
            VideoInfo2.Author target = item.getTarget();
            // Items without a target open nothing.
            if (target != null) {
                DPAuthorActivity.a(item,
                        target.getPackageName(),
                        gridParams != null ? gridParams.mDrawAdCodeId : null,
                        gridParams != null ? gridParams.mListener : null);
            }
        }

        @Override
        public void onDislike(View anchor, final int position) {
            // A null anchor removes the cell at once, without the dislike panel or toast.
            if (anchor == null) {
                adapter.removeItem(position);
                return;
            }
            // With an anchor, the cell is removed only after the user confirms in the dislike
            // panel, at the position given when the panel opened.
            DislikeManager.getInstance().show(getActivity(), anchor, new DPDislikeRelativeLayout.DislikeListener() {
                @Override
                public void onDislike() {
                    adapter.removeItem(position);
                    ToastHelper.show(getActivity(), AppContext.getContext().getResources().getString(R.string.ttdp_dislike_toast));
                }
            });
        }
    };

    private ResultCallback2 likeListener = new ResultCallback2() {
        @Override
        public void onResult(BaseBuilder result) {
            // Only like events for the last clicked item are handled. The event's item id is
            // compared with the value getDuration returns, the same value sent as group_id, and on
            // a match the remembered cell's like label is redrawn from the item's count.
            if (!(result instanceof LikeEvent)) {
                return;
            }
            LikeEvent like = (LikeEvent) result;
            if (clickedItem == null || clickedViewHolder == null) {
                return;
            }
            if (like.getItemId() == clickedItem.getDuration()) {
                clickedViewHolder.setText(R.id.ttdp_grid_item_like,
                        AppInfoUtils.formatCount(clickedItem.getCount(), 2) + "赞");
            }
        }
    };

    private RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            if (adapter == null || getActivity() == null || getActivity().isFinishing()) {
                return;
            }
            // The progress bar is hidden once the adapter holds any item and shown while it is
            // empty. Only range-change notifications reach this override.
            if (adapter.getItemCount() > 0) {
                progressBar.setVisibility(View.GONE);
            } else {
                progressBar.setVisibility(View.VISIBLE);
            }
        }
    };
    private NetworkChangeListener networkReceiver = new NetworkChangeListener() {
        @Override
        public void onNetworkChanged(int networkType, int lastNetworkType) {
            // Without a network, type 0 shows the error view and any other type hides it.
            if (!NetworkUtils.isNetworkAvailable(getContext())) {
                if (networkType != 0) {
                    errorView.setShown(false);
                } else {
                    errorView.setShown(true);
                }
                return;
            }

            errorView.setShown(false);

            // A tip toast is shown whenever the previous type is not 1. onResume passes the
            // current type as both values, so there the toast shows for every type but 1.
            if (lastNetworkType != 1) {
                ToastHelper.show(getActivity(), getResources().getString(R.string.ttdp_str_no_wifi_tip));
            }
            // Only a change of type with an empty list triggers a reload. The call from onResume
            // has two equal types, so it never reloads here.
            if (networkType != lastNetworkType && adapter != null && adapter.getItemCount() <= 0) {
                boolean isNetOk = NetworkUtils.isNetworkAvailable(getContext());
                if (isNetOk) {
                    ((GridPresenter) presenter).refresh();
                }
            }
        }
    };

    @Override
    protected PresenterCallbacks.Presenter createPresenter() {
        // The presenter gets gridParams only if setParams ran before this point; onResume passes
        // the params to the presenter again.
        return createGridPresenter();
    }

    /**
     * 设置 Grid 需要的配置参数
     *
     * @param params Grid 配置参数
     */
    public void setParams(@NonNull DPWidgetGridParams params) {
        this.gridParams = params;
    }

    protected GridPresenter createGridPresenter() {
        GridPresenter gridPresenter = new GridPresenter();
        gridPresenter.setGridParams(gridParams);
        return gridPresenter;
    }

    @Override
    protected Object getLayoutId() {
        return R.layout.ttdp_frag_grid;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        // Built with the same arguments as AdItemDelegate.setSlot, including gridParams.hashCode()
        // as the id, so loading here and lookup in the ad cells use equal descriptors. destroy
        // releases that same id.
        String adCodeId = gridParams == null ? "" : gridParams.mGridAdCodeId;
        int gridAdWidth = DisplayUtils.pxToDp(DisplayUtils.getScreenWidth(AppContext.getContext()) / 2.0F);
        FieldInfo field = new FieldInfo(adCodeId, gridAdWidth, 0,
                "hotsoon_video",
                gridParams == null ? 0 : gridParams.hashCode());
        AdManager.getInstance().loadAd(
                2,
                field,
                gridParams == null ? null : gridParams.mAdListener);
        AdManager.getInstance().cacheAd(field, 0);
        // Created only once per fragment instance.
        if (blockTracker == null) {
            blockTracker = new ActivateTimer(rootView, "hotsoon_video");
        }
    }

    @Override
    protected void initView(View view) {
        setScene(SceneHelper.createScene(getContext(), DPLuck.SCENE_GRID));

        refreshLayout = (DPRefreshLayout) findView(R.id.ttdp_grid_refresh);
        // Pull-to-refresh is off. The layout only signals load-more, which pages through the
        // presenter as the scroll listener below also does.
        refreshLayout.setIsCanSecondFloor(false);
        refreshLayout.setRefreshEnable(false);
        refreshLayout.setOnLoadListener(new DPRefreshLayout.OnLoadListener() {
            @Override
            public void onLoad() {
                ((GridPresenter) presenter).loadMore();
            }
        });

        progressBar = (ProgressBar) findView(R.id.ttdp_grid_progress);
        errorView = (DPErrorView) findView(R.id.ttdp_grid_error_view);
        errorView.setRetryListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Retry hides the error view and reloads only when the network is up; otherwise
                // the error view stays and a tip is shown.
                boolean isNetOk = NetworkUtils.isNetworkAvailable(AppContext.getContext());
                if (isNetOk) {
                    errorView.setShown(false);
                    ((GridPresenter) presenter).refresh();
                } else {
                    ToastHelper.show(getActivity(), getResources().getString(R.string.ttdp_str_no_network_tip));
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        recyclerView = (RecyclerView) findView(R.id.ttdp_grid_recycler_view);
        // Two spans give two cells per row. The adapter is built after this, and it receives this
        // RecyclerView.
        layoutManager = new GridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new GridAdapter(getContext(), adapterListener, gridParams, recyclerView);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new GridSpacingDecoration(getContext()));
        recyclerView.addOnScrollListener(new ScrollListener() {
            @Override
            protected void onLoadMore() {
                super.onLoadMore();
                ((GridPresenter) presenter).loadMore();
            }

            @Override
            protected void onScrollStop() {
                super.onScrollStop();
                if (blockTracker != null) {
                    blockTracker.reportActivate("nine_block");
                }
            }

            @Override
            protected int getThreshold() {
                return 4;
            }
        });
        adapter.setItemListener(new BaseAdapter2.ItemEventListener() {
            @Override
            public void onItemClick(View view, Object data, ViewHolder holder, int position) {
                // Only video items respond here.
                if (!(data instanceof VideoInfo2)) {
                    return;
                }
                VideoInfo2 video = (VideoInfo2) data;
                Logger5.i("DPGridFragment", "click grid item, start author detail page");
                // Without params, the play screen opens with an empty draw ad code and no
                // listeners.
                if (gridParams == null) {
                    DPDrawPlayActivity.a(video, "", null, null);
                } else {
                    DPDrawPlayActivity.a(video, gridParams.mDrawAdCodeId, gridParams.mListener, gridParams.mAdListener);
                }
                // The item and cell are kept so a later like event can update this cell's label.
                // The like listener is registered on every such click.
                rememberClickedItem(video, holder);

                // The reward map carries group_id, taken from getDuration. It goes to the widget's
                // listener and to the global one when each is set.
                Map<String, Object> reward = new HashMap<>();
                reward.put("group_id", video.getDuration());
                if (gridParams != null && gridParams.mListener != null) {
                    gridParams.mListener.onDPGridItemClick(reward);
                }
                if (SceneHelper.globalListener != null) {
                    SceneHelper.globalListener.onDPGridItemClick(reward);
                }
            }

            @Override
            public boolean onItemLongClick(View view, Object data, ViewHolder holder, int position) {
                return false;
            }
        });
        adapter.registerAdapterDataObserver(dataObserver);
        new ExposureTracker().bind(recyclerView, new ExposureTracker.ExposureListener() {
            @Override
            public void onVisibilityChanged(boolean visible, int position) {
                // A cell appearing opens a stay, and a cell disappearing closes and reports it.
                if (visible) {
                    recordEnterTime(position);
                } else {
                    reportStayDuration(position);
                }
            }
        });
    }

    private void rememberClickedItem(VideoInfo2 video, ViewHolder holder) {
        clickedItem = video;
        clickedViewHolder = holder;
        EventBus.getInstance().register(likeListener);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The params are pushed again so that params set after the presenter was made still reach
        // it.
        if (presenter != null) {
            ((GridPresenter) presenter).setGridParams(gridParams);
        }
        // The network check runs with equal current and previous types, so the error view and tip
        // are updated but no reload happens there. The refresh below reloads on every resume.
        int networkType = NetworkUtils.getNetworkType(getContext());
        networkReceiver.onNetworkChanged(networkType, networkType);

        ((GridPresenter) presenter).refresh();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Opens stays for the cells already on screen; recordEnterTime leaves any stay that is
        // already open unchanged.
        markVisibleEnter();
        // The network receiver and block tracker run only between onVisible and onInvisible.
        DPGlobalReceiver.a(networkReceiver);
        if (gridParams != null && gridParams.mListener != null) {
            gridParams.mListener.onDPClientShow(null);
        }
        if (blockTracker != null) {
            blockTracker.startCheck("nine_block");
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // Closes and reports the stays of every on-screen cell before the receiver and tracker
        // stop.
        reportVisibleExposure();
        DPGlobalReceiver.b(networkReceiver);
        if (blockTracker != null) {
            blockTracker.stopCheck();
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void renderItems(boolean clean, List items) {
        // On a clean load the grid listener hears of the refresh end even when no items came back.
        // An exception from it is logged so rendering goes on.
        if (clean) {
            if (gridParams != null && gridParams.mListener != null) {
                try {
                    gridParams.mListener.onDPRefreshFinish();
                } catch (Throwable e) {
                    Logger5.e("DPGridFragment", "error occurred: IDPGridListener.onDPRefreshFinish()", e);
                }
            }
        }

        // Both indicators are stopped before the empty check, so an empty load still ends them.
        refreshLayout.setRefreshing(false);
        refreshLayout.setLoading(false);

        if (items == null || items.isEmpty()) {
            // An empty result shows the error view only when the grid has nothing to show; items
            // already listed stay in place.
            if (adapter == null || adapter.getItemCount() <= 0) {
                errorView.setShown(true);
                progressBar.setVisibility(View.GONE);
            }
            return;
        }

        if (clean) {
            // Positions now refer to new items, so ids and max stays keyed by position are
            // dropped. Open enter times in enterTimes are kept.
            adapter.clearItems();
            cachedItemIds.clear();
            maxDurations.clear();
        }
        adapter.addItems(items);
    }

    @Override
    public void refresh() {
        // Skipped while the activity is missing or finishing.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        ((GridPresenter) presenter).refresh();
    }

    @Override
    public void scrollToTop() {
        if (layoutManager != null) {
            layoutManager.scrollToPosition(0);
        }
    }

    private void recordEnterTime(int position) {
        Long enterTime = enterTimes.get(position);
        // A stay that is already open (non-null and non-zero) keeps its start, so repeated visible
        // signals do not restart the timer.
        if (enterTime == null || enterTime == 0) {
            enterTimes.put(position, System.currentTimeMillis());
        }
        cacheItemId(position);
    }

    /**
     * 用于已显示的场景
     */
    private void markVisibleEnter() {
        if (layoutManager == null) {
            return;
        }

        int first = layoutManager.findFirstVisibleItemPosition();
        int last = layoutManager.findLastVisibleItemPosition();
        // The first and last visible positions are both included in the loop.
        for (int i = first; i <= last; i++) {
            recordEnterTime(i);
        }
    }

    private void reportStayDuration(int position) {
        Long enterTime = enterTimes.get(position);
        // A close with no open stay starts one now, which gives a duration near 0 that is not
        // reported.
        if (enterTime == null || enterTime == 0) {
            enterTime = System.currentTimeMillis();
            enterTimes.put(position, enterTime);
        }
        long duration = System.currentTimeMillis() - enterTime;
        Long maxDuration = maxDurations.get(position);
        // The first close sets the max to its own duration, even when that is 1000 ms or less and
        // is not reported.
        if (maxDuration == null) {
            maxDurations.put(position, duration);
            maxDuration = duration;
        }
        // Stays of 1000 ms or less are not reported. For example, entered at 10,000 ms and hidden
        // at 12,500 ms gives 2,500, which is reported with the larger of it and the previous max.
        // In every case the enter time is then reset to 0.
        if (duration > 1000) {
            maxDuration = Math.max(duration, maxDuration);
            maxDurations.put(position, maxDuration);
            // The id is -1 when none was cached for this position.
            GridLogger.getInstance().reportClientShow(getCachedItemId(position), duration, maxDuration);
        }
        enterTimes.put(position, 0L);
    }

    /**
     * 用于不可见的场景
     */
    private void reportVisibleExposure() {
        if (layoutManager == null) {
            return;
        }

        int first = layoutManager.findFirstVisibleItemPosition();
        int last = layoutManager.findLastVisibleItemPosition();
        for (int i = first; i <= last; i++) {
            reportStayDuration(i);
        }
    }

    private void cacheItemId(int position) {
        // The first id cached for a position is kept until a clean load clears the map.
        if (cachedItemIds.get(position) != null) {
            return;
        }
        if (layoutManager == null) {
            return;
        }
        // The id is read from the tag of the view laid out at this position. If that view is off
        // screen or its tag is not a VideoInfo2, nothing is cached and a later visibility tries
        // again.
        View v = layoutManager.findViewByPosition(position);
        if (v == null) {
            return;
        }
        Object data = v.getTag();
        if (data instanceof VideoInfo2) {
            cachedItemIds.put(position, ((VideoInfo2) data).getDuration());
        }
    }

    private long getCachedItemId(int position) {
        Long value = cachedItemIds.get(position);
        if (value == null) {
            // -1 marks an unknown id in stay reports.
            return -1;
        }
        return value;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the registrations made in onVisible, rememberClickedItem and initView, and stops
        // the block tracker.
        DPGlobalReceiver.b(networkReceiver);
        EventBus.getInstance().unregister(likeListener);
        if (adapter != null) {
            adapter.unregisterAdapterDataObserver(dataObserver);
        }
        if (blockTracker != null) {
            blockTracker.stopCheck();
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        if (gridParams != null) {
            // Releases ads under gridParams.hashCode(), the id initData loaded them with.
            AdManager.getInstance().release(gridParams.hashCode());
        }
    }
}
