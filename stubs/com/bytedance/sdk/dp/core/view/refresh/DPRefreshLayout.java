/**
 * Stand-in for the content SDK (DP) internal DPRefreshLayout: the pull-to-refresh / load-more
 * frame around a list; here a plain frame that keeps the flags and the load listener it is given.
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

    public interface OnLoadListener {
        void onLoad();
    }
}
