package unnamed;

import androidx.annotation.RestrictTo;

/**
 * 加载更多底部
 *
 */
public interface LoadMoreFooter extends RefreshComponent {

    /**
     * 加载完数据设置
     *
     * @param noMoreData 是否没有更多数据
     */
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    boolean setNoMoreData(boolean noMoreData);
}
