package unnamed;

import io.reactivex.rxjava3.annotations.NonNull;

/**
 * 数据提供者
 */

public interface FlowableProvider<T> {

    /**
     * 向观察者提供数据源
     *
     * @return 数据源
     */
    @NonNull
    io.reactivex.rxjava3.core.u39f<T> source();

}
