/*
 * Supplies an EventBus subscriber index entry for one subscriber class: it keeps the method
 * descriptors given at construction and turns each into a SubscriberMethod on request, in array
 * order.
 */
package unnamed;

import org.greenrobot.eventbus.SubscriberMethod;
import org.greenrobot.eventbus.meta.AbstractSubscriberInfo;

public class SubscriberIndex extends AbstractSubscriberInfo {
    private final SubscriberMethodInfo[] infos;

    public SubscriberIndex(Class componentClass, boolean flag, SubscriberMethodInfo[] subscriberMethodInfos) {
        // Passes null as the superclass info class, so no parent index is chained.
        super(componentClass, null, flag);
        this.infos = subscriberMethodInfos;
    }

    @Override
    public synchronized SubscriberMethod[] getSubscriberMethods() {
        int size = infos.length;
        SubscriberMethod[] results = new SubscriberMethod[size];
        for(int i = 0 ; i < size ; i++) {
            SubscriberMethodInfo info = infos[i];
            results[i] = createSubscriberMethod(info.methodName, info.eventType, info.threadMode, info.priority, info.sticky);
        }
        return results;
    }
}
