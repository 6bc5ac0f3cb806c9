package unnamed;

/**
 * Callback for a named event that carries two long values.
 */
interface EventCallback {
    /**
     * 事件回调
     * @param name 事件名
     * @param value 第一个数值
     * @param extra 第二个数值
     */
    void onEvent(String name, long value, long extra);
}
