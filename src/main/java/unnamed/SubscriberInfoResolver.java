/*
 * Single-method lookup that maps a subscriber class to its EventBus SubscriberInfo.
 */
package unnamed;

import org.greenrobot.eventbus.meta.SubscriberInfo;

public interface SubscriberInfoResolver {
    SubscriberInfo getSubscriberInfo(Class<?> sub);
}
