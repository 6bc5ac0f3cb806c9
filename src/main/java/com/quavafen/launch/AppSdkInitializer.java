/*
 * Declares the startup hooks the app uses to set up its ad SDK, analytics, crash reporting, push
 * and other third-party SDKs, plus two network requests whose results go to a NetworkResultHelper.
 * It only declares the calls and does not fix the order they must be made in.
 */
package com.quavafen.launch;

import android.app.Application;
import android.content.Context;

import com.quavafen.base.network.NetworkResultHelper;
import com.obraren.sceneadsdk.adcore.core.SceneAdParams;

public interface AppSdkInitializer {

    /**
     * Builds the parameter object for the ad SDK from the application.
     */
    SceneAdParams getSceneAdParams(Application application);

    /**
     * 初始化场景SDK
     */
    void initSceneAdSdk(Application application, boolean isDebug);

    /**
     * Sets up the Umeng analytics SDK, with the debug flag passed through from the caller.
     */
    void initUmeng(Application application, boolean isDebug);

    /**
     * 初始化AutoLaunch
     */
    void initAutoLaunch(Application application);

    /**
     * 初始化外部SDK
     */
    void initOutsideSdk(Application application);

    /**
     * 强制重新初始化外部SDK
     */
    void forceInitOutsideSdk(Application context, String uid);

    /**
     * 初始化Bugly
     */
    void initBugly(Application application);

    /**
     * 初始化极光推送
     */
    void initJPush(Application application);

    /**
     * Fetches the review status, and the result goes to the given helper rather than being
     * returned.
     */
    void requestReviewStatus(Context context, NetworkResultHelper networkResultHelper);

    /**
     * 更新活动渠道
     */
    void updateActivityChannel(Context context, boolean isDebug, String activityChannel, boolean isActive, NetworkResultHelper networkResultHelper);

}
