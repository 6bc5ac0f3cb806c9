package com.x.lockscreen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.android.volley.Response;
import com.obraren.sceneadsdk.base.net.NetRequest;
import com.obraren.sceneadsdk.base.net.NetUrlUtils;
import com.obraren.sceneadsdk.base.services.IModuleLSService;
import com.obraren.sceneadsdk.base.services.ServiceLocator;

import org.json.JSONObject;

/**
 * Hub of the charge lock screen: the policy (switches, listeners, config), the persisted store,
 * and start(), which follows the battery and opens the lock screen when the screen goes off while
 * charging.
 */
public final class LockScreenModule {

    private static LockScreenStore store;
    private static LockScreenController policy;
    private static final Controller controller = new Controller();
    private static final Counter counter = new Counter();
    private static BroadcastReceiver screenReceiver;

    private LockScreenModule() {
    }

    static synchronized LockScreenStore getStore() {
        if (store == null) {
            store = new LockScreenPrefs();
        }
        return store;
    }

    public static synchronized LockScreenController getPolicy() {
        if (policy == null) {
            policy = new LockScreenSettings2(getStore());
        }
        return policy;
    }

    public static Controller getController() {
        return controller;
    }

    public static Config getConfig() {
        return new Config();
    }

    public static Counter getCounter() {
        return counter;
    }

    public static Statistics getStatistics() {
        return new Statistics();
    }

    /**
     * Once: takes the content container through the SDK's lock-screen service, loads the kept
     * priorities and asks the server for new ones and for the config, follows the battery, and
     * shows the lock screen on screen-off.
     */
    public static synchronized void start() {
        if (screenReceiver != null) {
            return;
        }
        Context context = LockScreenUtils.getAppContext();
        ServiceLocator.register(IModuleLSService.class, LockScreenSdk::setContainer);
        getPolicy().init();
        getPolicy().fetchPriorities();
        LockScreenSdk.requestConfig(NetUrlUtils.getUrl(NetUrlUtils.getJPush(), "commerce_content_service",
                "/api/content/config/sdkConfig"));
        new BatteryChargeReceiver(null).register(context);
        screenReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                controller.showIfCharging(context);
            }
        };
        context.registerReceiver(screenReceiver, new IntentFilter(Intent.ACTION_SCREEN_OFF));
    }

    /** The lock screen on show: the view it shows while open. */
    public static final class Controller {
        private LockScreenView view;

        void attach(LockScreenView lockScreenView) {
            view = lockScreenView;
        }

        void detach(LockScreenView lockScreenView) {
            if (view == lockScreenView) {
                view = null;
            }
        }

        public void refresh() {
            if (view != null) {
                view.resume();
            }
        }

        public boolean isVisible() {
            return view != null;
        }

        /** With auto-show on, while charging and with no lock screen open, opens one. */
        void showIfCharging(Context context) {
            LockScreenController policy = getPolicy();
            if (policy.isVisible() && policy.isEnabled() && !policy.isActive()) {
                getStatistics().setEvent(LockScreenConstants.LockScreenLabels.LABEL_5).setFlag(false).send();
                NotificationLauncher.getInstance().launchSceneActivity(context, new Intent(context, LockScreenActivity.class));
            }
        }
    }

    /** Server side of the lock screen: its config, and the on/off switch reported to it. */
    public static final class Config {
        private Response.Listener<JSONObject> listener;
        private Response.ErrorListener errorListener;
        private boolean enable;

        public Config setListener(Response.Listener<JSONObject> listener) {
            this.listener = listener;
            return this;
        }

        public Config setErrorListener(Response.ErrorListener errorListener) {
            this.errorListener = errorListener;
            return this;
        }

        public void request(String url) {
            NetRequest.requestBuilder(LockScreenUtils.getAppContext()).Url(url).Method(0)
                    .Success(listener).Fail(errorListener).build().request();
        }

        public Config setEnable(boolean enable) {
            this.enable = enable;
            return this;
        }

        public void commit() {
            new LockScreenAdRequest(LockScreenUtils.getAppContext()).noCache().setShouldCache(enable).cancel();
        }
    }

    /** The switches kept on the device. */
    public static final class Counter {
        public void setVisible(boolean visible) {
            getStore().setAdCanShowLockScreen(visible);
        }

        public void setEnable(boolean enable) {
            getStore().setChargeScreenShown(enable);
        }
    }

    /** One statistics event; it is only logged. */
    public static final class Statistics {
        private String event;
        private boolean flag;

        public Statistics setEvent(String event) {
            this.event = event;
            return this;
        }

        public Statistics setFlag(boolean flag) {
            this.flag = flag;
            return this;
        }

        public void send() {
            LockScreenLog.logDebug("LockScreen", "event " + event + " " + flag);
        }
    }
}
