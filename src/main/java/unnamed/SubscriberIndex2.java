/*
 * Supplies EventBus with a prebuilt index of subscriber classes and their handler methods, so
 * registration can find handlers through a static map lookup instead of scanning each class. A
 * static block fills the map once at class load through putInfo, keyed by subscriber class, and
 * getSubscriberInfo then reads it. Each entry names a method, its event type and main-thread
 * delivery. The true passed to SimpleSubscriberInfo tells EventBus to check superclasses as well.
 */
package unnamed;

import com.obraren.main.MainActivity;
import com.obraren.main.home.MainTabFragment;
import com.obraren.main.tools.ToolboxFragment;
import com.obraren.main.view.MainAuthoAdAgainDialog;
import com.obraren.main.view.MainAuthoAdDialog;
import com.obraren.main.view.MainTabLayout;
import com.obraren.main.view.SplashScreen;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

public class SubscriberIndex2 implements SubscriberInfoIndex {
    /**
     * Written only during static initialization, which the JVM completes and makes visible before
     * any thread can call getSubscriberInfo; after that it is only read.
     */
    private static final Map<Class<?>, SubscriberInfo> subscriberInfoMap;
    public long reservedValue;

    public void acceptInput(String s){}

    public void ignoreInput(String s){}

    public void test03(String s){}

    public void consumeInput(String s){}

    public void skipInput(String s){}

    public void aqua(String s){}

    public void receiveInput(String s){}

    public void discardInput(String s){}

    public void handleInput(String s){}

    public void noteInput(String s){}

    public void takeInput(String s){}

    static {
        // The map must be created before any putInfo call below, since putInfo writes straight
        // into it.
        subscriberInfoMap = new HashMap<>();
        // 绑定设置背景事件
        putInfo(new SimpleSubscriberInfo(ToolboxFragment.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("refreshBackground", ButtonStyle.class, ThreadMode.MAIN)
        }));

        // Handler names are plain strings that EventBus resolves against the class when it builds
        // subscriber methods, so renaming a MainTabLayout handler without changing it here breaks
        // that subscription.
        putInfo(new SimpleSubscriberInfo(MainTabLayout.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("handleWheelEvent", WheelEvent.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("handleApplicationDestroyEvent", EventRecorder2.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("selectMainTab", StringPayload.class, ThreadMode.MAIN)
        }));

        putInfo(new SimpleSubscriberInfo(com.obraren.main.newuser.NewUserAdController.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("showInterstitialAd", ShowAdEvent.class, ThreadMode.MAIN)
        }));

        // The trailing 0 and true give priority 0 and sticky delivery. A
        // RegisterDeviceSuccessEvent posted as sticky before this dialog registers is therefore
        // still delivered when it registers.
        putInfo(new SimpleSubscriberInfo(MainAuthoAdDialog.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("registerDeviceSuccess", com.obraren.business.router.account.RegisterDeviceSuccessEvent.class, ThreadMode.MAIN, 0, true),
        }));

        // MainTabFragment
        putInfo(new SimpleSubscriberInfo(MainTabFragment.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("handleTabLayoutEvent", TabConfig.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("handleTabLayoutEvent", TabLayoutEvent.class, ThreadMode.MAIN)
        }));

        putInfo(new SimpleSubscriberInfo(com.obraren.main.PermissionEventSubscriber.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("mustCheckPermissionOver", MustCheckPermissionEvent.class, ThreadMode.MAIN)
        }));

        // SplashScreen
        putInfo(new SimpleSubscriberInfo(SplashScreen.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("overlayAd", AdState.class, ThreadMode.MAIN, 0, true),
        }));

        // MainActivity
        putInfo(new SimpleSubscriberInfo(MainActivity.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("requestPermissionEvent", RequestPermissionEvent.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("mainPageRequestPage", StatusHolder.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("getLaunchStatus", LaunchStatusEvent.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("getNewUserStatus", EventStub.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("openShakePage", ShakePageEvent.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("enterShake", ShakeEvent.class, ThreadMode.MAIN)
        }));

        // Uses the same sticky RegisterDeviceSuccessEvent as the two dialogs; because each
        // subscriber class has its own entry, each of the three receives it separately.
        putInfo(new SimpleSubscriberInfo(NewUserRewardPresenter.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("registerDeviceSuccess", com.obraren.business.router.account.RegisterDeviceSuccessEvent.class, ThreadMode.MAIN, 0, true)
        }));

        putInfo(new SimpleSubscriberInfo(MainAuthoAdAgainDialog.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("registerDeviceSuccess", com.obraren.business.router.account.RegisterDeviceSuccessEvent.class, ThreadMode.MAIN, 0, true),
        }));

    }

    private static void putInfo(SubscriberInfo info) {
        // Keyed by subscriber class, so a second putInfo for the same class would replace the
        // earlier entry rather than merge its methods.
        subscriberInfoMap.put(info.getSubscriberClass(), info);
    }

    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        // For a class absent from the index this returns null, and EventBus then falls back to its
        // own method discovery for that class, subject to its configuration.
        SubscriberInfo info = subscriberInfoMap.get(subscriberClass);
        if (info != null) {
            return info;
        } else {
            return null;
        }
    }
}
