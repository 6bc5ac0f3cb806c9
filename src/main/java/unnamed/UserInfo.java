/*
 * Holds a user's account fields for fastjson. Each annotated field is bound to the JSON key named
 * in its @JSONField, so the key "ctime" fills cTime. wxLoginTime and the wxInfo object, which is
 * reached through its getter and setter, carry no annotation.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class UserInfo {

    /**
     * userId
     */
    @JSONField(name = "userId")
    public String userId;

    @JSONField(name = "prdId")
    public String prdId;

    @JSONField(name = "headImgUrl")
    public String headImgUrl;

    @JSONField(name = "phoneId")
    public String phoneId;

    @JSONField(name = "accessToken")
    public String accessToken;

    /**
     * 创建时间
     */
    @JSONField(name = "ctime")
    public long cTime;

    public long wxLoginTime;


    public void setWxInfo(UserInfo2 wxInfo) {
        this.wxInfo = wxInfo;
    }

    private UserInfo2 wxInfo;

    public UserInfo2 getWxInfo() {
        return wxInfo;
    }

    public void onBindPhone(String phone) {
    }

    public void onUnbindPhone(String phone) {
    }

    public void onAvatarChanged(String avatarUrl) {
    }

    public void onNicknameChanged(String nickname) {
    }

    public void onLoginSuccess(String userId) {
    }

    public void onLogout(String reason) {
    }

    public void onTokenExpired(String token) {
    }

    public void onProfileUpdated(String field) {
    }

    public void onPause(String source) {
    }

    public void onResume(String target) {
    }

    public void test03(String s) {
    }
}
