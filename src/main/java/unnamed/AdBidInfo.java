/*
 * Holds one ad bid record as public fields that fastjson maps to fixed JSON keys: the channel,
 * whether the ad comes from a natural channel, the winning creative and a user type.
 * lastUpdateTime has no JSONField name, so it keeps fastjson's default naming. Every method takes
 * a string and ignores it.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class AdBidInfo {

    /**
     * 渠道
     */
    @JSONField(name = "channel")
    public String channel;
    /**
     * 是否是自然渠道的广告
     */
    @JSONField(name = "isNaturalChannel")
    public boolean isNaturalChannel;
    /**
     * 胜出的创意
     */
    @JSONField(name = "winningIdea")
    public String winningIdea;
    /**
     * 用户类型
     */
    @JSONField(name = "userType")
    public int userType;

    public long lastUpdateTime;

    public void test03(String param) {
    }

    public void onText(String param) {
    }

    public void onValue(String param) {
    }

    public void onName(String param) {
    }

    public void onKey(String param) {
    }

    public void onToken(String param) {
    }

    public void onExtra(String param) {
    }

    public void onMessage(String param) {
    }

    public void onComment(String param) {
    }

    public void onSource(String param) {
    }

    public void onTarget(String param) {
    }

}
