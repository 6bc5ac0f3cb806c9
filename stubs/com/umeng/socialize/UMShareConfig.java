/**
 * Stand-in for the Umeng share SDK's settings (com.umeng.socialize): it keeps what the app sets.
 */
package com.umeng.socialize;

public class UMShareConfig {

    private boolean needAuthOnGetUserInfo;

    public void isNeedAuthOnGetUserInfo(boolean need) {
        needAuthOnGetUserInfo = need;
    }
}
