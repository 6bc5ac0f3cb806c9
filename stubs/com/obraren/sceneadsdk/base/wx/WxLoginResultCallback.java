/**
 * Stand-in for the ad SDK's WeChat login result callback (com.obraren.sceneadsdk).
 */
package com.obraren.sceneadsdk.base.wx;

public interface WxLoginResultCallback {

    void onLoginSuccess(WxUserInfo wxUserInfo);
}
