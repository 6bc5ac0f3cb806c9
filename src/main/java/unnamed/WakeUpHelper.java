/*
 * For users flagged as natural users, schedules a check 5 seconds later on the UI thread and
 * passes its result to the callback; for every other user the callback gets false at once, on the
 * calling thread.
 */
package unnamed;

import com.obraren.sceneadsdk.keeplive.MobAppActiveListener;

/**
 * 类描述：激活唤醒帮助类
 * 当用户是自然增用户时，延时5s后判断是否被自唤起
 */

public class WakeUpHelper {

    /**
     * 当用户是自然增用户时，判读用户是否被自唤起，如果是自唤起则走自唤起回调中的逻辑，否则执行else逻辑,
     */
    public static void runDelayWhenWakeUpAndIsNaturalUser(WakeUpCallback callback) {
        if (AppSpConfig.isNatureUser()) {
            long delayTime = 5000;  //延时5s
            UiThreadHelper.runInUIThreadDelay(new Runnable() {
                @Override
                public void run() {
                    // The result is true if either the base utility's isWake check or
                    // MobAppActiveListener reports activation, so one positive source is enough.
                    boolean isWake = com.quavafen.base.utils.u8a4.isWake() || MobAppActiveListener.isActiveByMob();
                    if (isWake) {
                        callback.call(true);
                    } else {
                        callback.call(false);
                    }
                }
            }, delayTime);
        } else {
            callback.call(false);
        }
    }

    public interface WakeUpCallback {
        /**
         * @param isWake 是否被自唤起，true-自唤起，false-非自唤起
         */
        void call(boolean isWake);
    }
}
