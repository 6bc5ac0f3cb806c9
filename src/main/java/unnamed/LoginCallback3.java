/*
 * Callback that delivers a UserInfoBean on success or a message on failure. Only onSuccess and
 * onFail must be implemented, since every other method has an empty default body. expireTime is an
 * implicitly static final constant of 0.
 */
package unnamed;

import com.obraren.sceneadsdk.base.common.account.UserInfoBean;

public interface LoginCallback3 {
    long expireTime = 0L;

    void onSuccess(UserInfoBean userInfoBean);

    void onFail(String message);

    default void onTimeout(String message) {
    }

    default void test03(String message) {
    }

    default void onCancel(String message) {
    }

    default void onError(String message) {
    }

    default void onStart(String message) {
    }

    default void onFinish(String message) {
    }

    default void onMessage(String message) {
    }

    default void onProgress(String message) {
    }

    default void onRetry(String message) {
    }

    default void onClick(String message) {
    }

    default void onSkip(String message) {
    }

}
