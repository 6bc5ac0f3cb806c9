/**
 * Stand-in for the ad SDK's WeChat web-login callback (com.obraren.sceneadsdk): the app hands it
 * to the SDK so that web pages can ask for the user's WeChat identity.
 */
package com.obraren.sceneadsdk.base.wx;

public interface WxWebLoginCallback {

    WxUserInfo getWxUserInfo();

    void startWxLogin(WxLoginResultCallback loginCallback);

    default void test03(String s) {
    }
}
