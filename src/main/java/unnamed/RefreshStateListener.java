package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * 刷新状态 监听接口
 */
public interface RefreshStateListener {
    /**
     * 状态改变事件
     *
     * @param layout 刷新布局
     * @param oldState 旧状态
     * @param newState 新状态
     */
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onStateChanged(@NonNull SdkConfig layout, @NonNull RefreshState oldState, @NonNull RefreshState newState);
}
