package unnamed;

/**
 * 抽象被订阅者
 *
 * @param <T> 事件类型
 */
public interface Publisher<T> {
    /**
     * 订阅
     *
     * @param subscriber 订阅者
     */
    void subscribe(Observer<? super T> subscriber);
}
