/*
 * Relays EventBus MustCheckPermissionEvent posts to MainActivity. onCreate and onDestroy must be
 * called in pairs so the subscriber is registered only while the activity lives.
 */
package com.obraren.main;

import com.obraren.main.view.SplashScreen;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.MustCheckPermissionEvent;

public class PermissionEventSubscriber {


    private SplashScreen splashScreen;
    private MainActivity mainActivity;

    public PermissionEventSubscriber(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    public void onCreate() {
        EventBus.getDefault().register(this);
    }

    public void onDestroy() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mustCheckPermissionOver(MustCheckPermissionEvent mustCheckPermissionEvent) {
        // A null event is ignored, so the activity's deferred setup runs only for a real event.
        if (mustCheckPermissionEvent == null) {
            return;
        }

        // Runs on the main thread because of ThreadMode.MAIN, so the activity can touch views
        // directly.
        mainActivity.onCreateAfterCheckPrivacyPermission();
    }
}
