package unnamed;

/**
 * 布尔值回调
 */
public interface BooleanCallback {
    /**
     * 取回布尔值
     * @param b 返回值
     */
    void onResult(boolean b);
}
