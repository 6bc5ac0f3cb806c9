/*
 * Launch handler that never launches by itself: doLaunchSelf returns false for any context and pod
 * name. Every launch-event callback has an empty body.
 */
package unnamed;

import android.content.Context;

public class LaunchStrategy extends AbstractLaunchHandler {

    /**
     * Neither argument is read; the result is false on every call.
     */
    @Override
    public boolean doLaunchSelf(Context context, String podName) {
        return false;
    }

    @Override
    public void test03(String taskId) {

    }

    public void onLaunchSkipped(String taskId) {

    }

    public void onLaunchRetried(String taskId) {

    }

    public void onLaunchQueued(String taskId) {

    }

    public void onLaunchStarted(String taskId) {

    }

    public void onLaunchResumed(String taskId) {

    }

    public void onLaunchPaused(String taskId) {

    }

    public void onLaunchExpired(String taskId) {

    }

    public void onLaunchCleared(String taskId) {

    }

    public void onLaunchAborted(String taskId) {

    }


    public void onLaunchCanceled(String taskId) {

    }

    public long lastLaunchTime;
}
