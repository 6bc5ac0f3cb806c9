/**
 * Stand-in for the maker's ad SDK entry point (com.obraren.sceneadsdk), which is not available:
 * it keeps the application and the parameters it was started with, records the behaviours the app
 * reports and holds the WeChat web-login callback; init also starts the SDK's lock-screen module.
 * It shows no ads of its own.
 */
package com.obraren.sceneadsdk.adcore.core;

import android.app.Application;
import android.util.Log;

import com.obraren.sceneadsdk.base.wx.WxWebLoginCallback;

import java.util.ArrayList;
import java.util.List;

public final class SceneAdSdk {

    private static Application application;
    private static SceneAdParams params;
    private static WxWebLoginCallback wxWebLoginCallback;
    /** The behaviours reported through triggerBehavior, as "type:value". */
    public static final List<String> TRIGGERED_BEHAVIORS = new ArrayList<>();

    private SceneAdSdk() {
    }

    public static void init(Application app, SceneAdParams sceneAdParams) {
        application = app;
        params = sceneAdParams;
        com.obraren.sceneadsdk.base.services.ServiceLocator.register(
                com.obraren.sceneadsdk.base.services.IModuleSceneAdService.class, app::getApplicationContext);
        // The SDK's charge lock-screen module (com.x.lockscreen) starts with it.
        com.x.lockscreen.LockScreenSdk.start();
    }

    public static Application getApplication() {
        return application;
    }

    public static SceneAdParams getParams() {
        return params;
    }

    public static boolean isDebug() {
        return params != null && params.isDebug();
    }

    public static void triggerBehavior(int type, String value) {
        Log.i("SceneAdSdk", "behavior " + type + ": " + value);
        TRIGGERED_BEHAVIORS.add(type + ":" + value);
    }

    /** The messages handed to the SDK's web pages, as "type:message". */
    public static final List<String> WEB_PAGE_MESSAGES = new ArrayList<>();

    /** The user id the ad SDK reports with; "" after logout. */
    public static volatile String userIdentify = "";

    public static void updateUserIdentify(String userId) {
        userIdentify = userId;
    }

    public static void notifyWebPageMessage(String type, String message) {
        Log.i("SceneAdSdk", "web page message " + type + ": " + message);
        WEB_PAGE_MESSAGES.add(type + ":" + message);
    }

    public static void registerWxWebLoginCallback(WxWebLoginCallback callback) {
        wxWebLoginCallback = callback;
    }

    /** Whether the user has applied on the SDK's logout page to cancel the account. */
    private static boolean logoutApplied;

    public static boolean checkUserLogoutOffline() {
        return logoutApplied;
    }

    /** The SDK's account-cancellation page: a confirmation; confirming files the application. */
    public static void openLogoutPage(android.app.Activity activity) {
        new android.app.AlertDialog.Builder(activity)
                .setTitle("注销账号")
                .setMessage("注销后账号信息将无法找回，确定申请注销吗？")
                .setPositiveButton("确定注销", (dialog, which) -> logoutApplied = true)
                .setNegativeButton("取消", null)
                .show();
    }
}
