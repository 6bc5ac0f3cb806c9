/*
 * Receives the outcome of a list load. Implementers must supply onFinish with the list and
 * onFailed; every other method is a default no-op taking a String, to be overridden only when
 * needed.
 */
package unnamed;

import java.util.List;

public interface ListCallback {

    long RESERVED = 0L;

    default void onStart(String o) {

    }

    /**
     * 获取到列表数据
     *
     * @param list 列表数据
     */
    void onFinish(List<WiFiAfterQueryResult> list);

    /**
     * 加载失败
     */
    void onFailed();

    default void onReset(String o) {

    }

    default void onCancel(String o) {

    }

    default void onProgress(String o) {

    }

    default void onSkip(String o) {

    }

    default void onRetry(String o) {

    }

    default void onDetach(String o) {

    }

    default void onPause(String o) {

    }

    default void onResume(String o) {

    }

    default void onSeek(String o) {

    }

    default void test03(String o) {

    }
}
