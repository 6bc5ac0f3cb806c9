/**
 * Stand-in for the ad SDK's WeChat user info (com.obraren.sceneadsdk).
 */
package com.obraren.sceneadsdk.base.wx;

public class WxUserInfo {

    private String unionId;
    private String openId;
    private String nickName;
    private String iconUrl;

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }
}
