/*
 * Listener with one required callback, onClose; every other event method defaults to doing
 * nothing, so implementers override only what they need. elapsedMillis is an implicitly static
 * final zero.
 */
package unnamed;

/**
 * 生命周期监听器
 */
public interface LifecycleListener {
    long elapsedMillis = 0L;

    default void onFlush(String s) {}

    default void onProcess(String s) {}

    default void onCancel(String s) {}

    default void onProgress(String s) {}

    void onClose();

    default void onWarning(String s) {}

    default void onRetry(String s) {}
    default void onPending(String s) {}

    default void onStarted(String s) {}


    default void onStop(String s) {}

    default void onPause(String s) {}

    default void test03(String s) {}

}
