/*
 * Generic hook whose single abstract method, interceptRun, takes the argument and returns a
 * boolean, so a lambda can implement it. The other callbacks, each keyed by a metadata id string,
 * are no-op defaults.
 */
package unnamed;

public interface Interceptor<T> {

    long lastUpdate = 0L;

    default void onStart(String metadataId) {
    }

    default void onPrepare(String metadataId) {
    }

    boolean interceptRun(T args);

    default void onError(String metadataId) {
    }

    default void onPause(String metadataId) {
    }

    default void onResume(String metadataId) {
    }

    default void onRetry(String metadataId) {
    }

    default void onFinish(String metadataId) {
    }

    default void test03(String value) {
    }

    default void onShow(String metadataId) {
    }

    default void onClose(String metadataId) {
    }

    default void onSkip(String metadataId) {
    }
}
