package unnamed;

import android.content.Context;

/**
 * A link of the launch chain: a handler first tries the jump data itself and, when it does not
 * take it, hands it on to the next handler.
 */
public abstract class AbstractLaunchHandler implements LaunchHandle {
    private LaunchHandle nextLaunchHandle;

    /** Handles the jump data when it is this handler's type; false hands it on. */
    public abstract boolean doLaunchSelf(Context context, String jumpData);

    @Override
    public boolean doLaunch(Context context, String jumpData) {
        if (doLaunchSelf(context, jumpData)) {
            return true;
        }
        return nextLaunchHandle != null && nextLaunchHandle.doLaunch(context, jumpData);
    }

    @Override
    public void setNextLaunchHandle(LaunchHandle handle) {
        nextLaunchHandle = handle;
    }

    @Override
    public LaunchHandle getNextLaunchHandle() {
        return nextLaunchHandle;
    }
}
