/*
 * Callback for a permission request result: applyPermissionSuccess is the only abstract method, so
 * a lambda can implement it. All other methods do nothing by default, and lastCheckTime is a
 * constant 0.
 */
package unnamed;

/**
 * Desc 权限申请回调
 *
 */
public interface PermissionListener {
    long lastCheckTime = 0L;

    default void onAudioStart(String message) {
    }

    default void onAudioStop(String message) {
    }

    default void onComplete(String message) {
    }

    default void onError(String message) {
    }

    default void onShow(String message) {
    }

    default void onHide(String message) {
    }

    default void onUpdate(String message) {
    }

    default void onResume(String message) {
    }

    default void onSkip(String message) {
    }

    default void onReward(String message) {
    }

    /**
     * 申请权限结果回调
     *
     */
    void applyPermissionSuccess(boolean result);

    default void test03(String message) {
    }
}
