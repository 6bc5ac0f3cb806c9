/*
 * Holds a static lookup table from subscriber classes to descriptions of their EventBus handler
 * methods, built once when the class loads. The static block registers the web-view fragment with
 * seven main-thread handlers and the web-view activity with one login handler. getSubscriberInfo
 * then answers lookups against that fixed table.
 */
package unnamed;

import com.obraren.web.CommonWebViewActivity;
import com.obraren.web.CommonWebViewFragment;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

public class EventSubscriberIndex implements SubscriberInfoResolver {
    /**
     * Keyed by the subscriber's Class and filled only from the static initializer through the
     * private putSubscriberInfo, so later lookups see a fixed set of entries.
     */
    private static final Map<Class<?>, SubscriberInfo> SUBSCRIBER_INDEX;

    public long lastEventTime;

    static {
        SUBSCRIBER_INDEX = new HashMap<>();

        // Each entry pairs a handler method name with the event type it takes; ThreadMode.MAIN
        // asks EventBus to deliver that event on the Android main thread.
        putSubscriberInfo(new SubscriberIndex(CommonWebViewFragment.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onConnectingFreeWiFi", ConnectWifiEvent.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("signModalShowEvent", SignModalEvent.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("handleLoginEvent", com.obraren.business.router.account.ua59.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("handleUserIdChangeEvent", UserIdChangeEvent.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onWebMessageEvent", WebMessageEvent.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onScanConnectSuccess", ScanConnectEvent.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("openCallWifiTime", FlagHolder.class, ThreadMode.MAIN),
        }));

        putSubscriberInfo(new SubscriberIndex(CommonWebViewActivity.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("handleLoginEvent", com.obraren.business.router.account.ua59.class, ThreadMode.MAIN),
        }));
    }

    private static void putSubscriberInfo(SubscriberInfo subscriberInfo) {
        // A second registration for the same class would replace the first, since a HashMap keeps
        // one value per key.
        SUBSCRIBER_INDEX.put(subscriberInfo.getSubscriberClass(), subscriberInfo);
    }

    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        // Matching is by exact class: a subclass of a registered class gets null here, as does any
        // class never registered.
        SubscriberInfo info = SUBSCRIBER_INDEX.get(subscriberClass);
        if (info != null) {
            return info;
        } else {
            return null;
        }
    }

    public void onEventName(String str) {}

    public void onEventTag(String str) {}

    public void onEventSource(String str) {}

    public void onEventGroup(String str) {}

    public void onEventKey(String str) {}

    public void onEventValue(String str) {}

    public void onEventLabel(String str) {}

    public void onEventNote(String str) {}

    public void onEventExtra(String str) {}

    public void test03(String str) {}

    public void onEventScope(String str) {}
}
