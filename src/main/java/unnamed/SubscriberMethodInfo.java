/*
 * Immutable record describing one event-subscriber method: its name, event type, EventBus thread
 * mode, priority and sticky flag. The shorter constructors fill the missing values with
 * ThreadMode.POSTING, priority 0 and not sticky.
 */
package unnamed;

import org.greenrobot.eventbus.ThreadMode;

public class SubscriberMethodInfo {

    final String methodName;
    final Class<?> eventType;
    final ThreadMode threadMode;
    final int priority;
    final boolean sticky;
    public SubscriberMethodInfo(String methodName, Class<?> eventType) {
        this(methodName, eventType, ThreadMode.POSTING, 0, false);
    }

    public SubscriberMethodInfo(String methodName, Class<?> eventType, ThreadMode threadMode) {
        this(methodName, eventType, threadMode, 0, false);
    }

    /**
     * Stores every argument as given, with no null or range checks.
     */
    public SubscriberMethodInfo(String methodName, Class<?> eventType, ThreadMode threadMode, int priority, boolean sticky) {
        this.methodName = methodName;
        this.threadMode = threadMode;
        this.eventType = eventType;
        this.priority = priority;
        this.sticky = sticky;
    }
}
