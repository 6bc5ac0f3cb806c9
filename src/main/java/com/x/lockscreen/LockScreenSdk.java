/*
 * Static entry point that hosts call to drive the lock screen. Every method forwards to the
 * policy, controller or config object held by LockScreenModule. start should run first; the
 * setters can be called at any time and replace whatever was stored before. requestConfig is the
 * one asynchronous path: it fetches a JSON config and, on success, feeds it into the policy.
 */
package com.x.lockscreen;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obraren.sceneadsdk.base.services.function.ls.LSContainer;
import com.obraren.sceneadsdk.base.services.function.ls.LSLifecycleListener;
import com.obraren.sceneadsdk.base.services.function.ls.LSSettingListener;
import com.obraren.sceneadsdk.base.services.function.ls.UnLockListener;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import org.json.JSONObject;

public final class LockScreenSdk {
    private LockScreenSdk() {

    }

    public static void start() {
        LockScreenModule.start();
    }

    /**
     * Stores the host's own container in the policy, separate from the container stored by
     * bindContainer.
     */
    public static void setContainer(LSContainer container) {
       LockScreenModule.getPolicy().setLSContainer(container);
    }

    /**
     * Returns whatever the policy reports through isLocked; the flag it reads is set by the
     * policy's setEnable.
     */
    public static boolean isLocked() {
        return LockScreenModule.getPolicy().isLocked();
    }

    public static void refresh() {
        LockScreenModule.getController().refresh();
    }
    public static void setAutoShow(boolean show) {
        LockScreenModule.getPolicy().setAutoShow(show);
    }
    public static boolean isVisible() {
        return LockScreenModule.getPolicy().isVisible();
    }
    /**
     * Stores a second container in the policy next to the one from setContainer; the two are never
     * merged.
     */
    public static void bindContainer(LSContainer container) {
        LockScreenModule.getPolicy().bindContainer(container);
    }
    public static void setSettingListener(LSSettingListener listener) {
        LockScreenModule.getPolicy().setSetting(listener);
    }

    public static void setLifecycleListener(LSLifecycleListener listener) {
        LockScreenModule.getPolicy().setLifecycle(listener);
    }

    public static void setUnLockListener(UnLockListener listener) {
        LockScreenModule.getPolicy().setUnLock(listener);
    }

    /**
     * Replaces the listeners on every call. On success, the parsed response replaces the policy's
     * whole config and turns the auto-show switch on or off; on error, the previous config stays
     * and the error is only logged.
     */
    public static void requestConfig(String url) {
        // Each call installs new listeners on the shared config requester before request(url), so
        // a listener from an earlier call is not kept.
        LockScreenModule.getConfig().setListener(new Response.Listener() {

            @Override
            public void onResponse(Object o) {
                // The response object is cast straight to JSONObject; any other response type
                // throws here.
                handleConfig((JSONObject)o);
            }

            public void handleConfig(JSONObject response) {
                // The config is stored before setAutoShow runs, so listeners notified by
                // setAutoShow can already read the new config.
                LockScreenConfig parse = LockScreenConfig.parse(response);
                LockScreenModule.getPolicy().setConfig(parse);
                // The server's config decides whether the lock screen shows.
                LockScreenModule.getPolicy().setAutoShow(parse.isOpenLockScreen());
                LogUtils.logd("LockScreen", response.toString());
            }
        }).setErrorListener(new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                LogUtils.logd("LockScreen", error.toString());
            }
        }).request(url);
    }
}
