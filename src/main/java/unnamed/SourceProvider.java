package unnamed;

/**
 * 提供数据源。
 *
 * @param <T> 数据源的类型
 */
public interface SourceProvider<T> {
    /**
     * 获取数据源。
     *
     * @return 数据源
     */
    u2cd2<T> source();
}
