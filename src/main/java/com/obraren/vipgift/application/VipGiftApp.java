package com.obraren.vipgift.application;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;
import com.obraren.business.utils.AppHelper;
import com.quavafen.base.QuavafenConfig;
import com.tencent.mmkv.MMKV;

import org.greenrobot.eventbus.EventBus;

import unnamed.ActivityTracker;
import unnamed.LaunchApplication;
import unnamed.SubscriberIndex2;

/**
 * The app's Application: sets up what the code expects before anything runs (context, launch
 * parameters, routes, event bus, activity tracking), then the start hooks of the launch service
 * and the VipGift delegate.
 */
public class VipGiftApp extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AppHelper.setContext(this);
        // What utilcode's own start-up provider does on a device (this build does not merge library
        // manifests): the traffic sampler's thread asks utilcode for the application.
        Utils.init(this);
        MMKV.initialize(this);
        QuavafenConfig.setQuavafenParams(LaunchApplication.getQuavafenParams());
        ARouter.init(this);
        RouteTable.register();
        EventBus.builder().addIndex(new SubscriberIndex2()).installDefaultEventBus();
        ActivityTracker.registerActivityLifecycleCallbacks(this);
        new LaunchApplication().launch(this, true);
        new VipGiftApplication(this).onCreate();
    }
}
