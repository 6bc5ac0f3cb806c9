package unnamed;

import android.view.View;

/**
 * 判断视图当前是否可以刷新或加载更多
 */
public interface RefreshLoadChecker {
    /**
     * 是否能刷新
     *
     * @param view 触摸拖动控件
     * @return true 可刷新 false 不可刷新
     */
    boolean canRefresh(View view);

    /**
     * 是否能加载
     *
     * @param view 触摸拖动控件
     * @return true 可加载 false 不可加载
     */
    boolean canLoadMore(View view);
}
