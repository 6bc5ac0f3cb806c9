/**
 * Stand-in for the content SDK (DP) internal DPRefreshLayout: the pull-to-refresh / load-more
 * frame around a list; here a plain frame that keeps the flags and calls the load listener on
 * load().
 */
package com.bytedance.sdk.dp.core.view.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class DPRefreshLayout extends FrameLayout {

    private boolean refreshEnable = true;
    private boolean refreshing;
    private boolean loading;
    private OnLoadListener loadListener;

    public DPRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIsCanSecondFloor(boolean can) {
    }

    public void setRefreshEnable(boolean enable) {
        refreshEnable = enable;
    }

    public void setOnLoadListener(OnLoadListener listener) {
        loadListener = listener;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public boolean isLoading() {
        return loading;
    }

    /** The pull-up gesture: starts a load unless one is running. */
    public void load() {
        if (!loading && loadListener != null) {
            loading = true;
            loadListener.onLoad();
        }
    }

    public interface OnLoadListener {
        void onLoad();
    }
}
