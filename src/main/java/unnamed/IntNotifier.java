package unnamed;

/**
 * Observer callback that carries a single int value.
 */
public interface IntNotifier {
    /**
     * 执行观察者回调
     * @param extra 附加值
     */
    public void oNotify(int extra);
}
