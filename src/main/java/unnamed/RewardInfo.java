/*
 * Holds one reward record whose annotated fields fastjson maps to JSON keys of the same names, and
 * viewAd carries VIEW_AD_YES or VIEW_AD_NO.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class RewardInfo {

    public static final int VIEW_AD_YES = 1;
    public static final int VIEW_AD_NO = 0;

    @JSONField(name = "type")
    public long type;

    /**
     * This field has no JSONField annotation, so fastjson's default naming keeps the plain field
     * name for it.
     */
    public long updateTime;

    // timestamp
    @JSONField(name = "timestamp")
    public long timestamp;

    @JSONField(name = "coin")
    public int coin;

    // VIEW_AD_YES or VIEW_AD_NO
    @JSONField(name = "viewAd")
    public int viewAd;

    @JSONField(name = "collectNum")
    public int collectNum;

    /**
     * Each setter from here down has an empty body, so calling it changes no field of the record.
     */
    public void setPackageName(String pkgName){

    }

    public void setChannelName(String channelName){

    }

    public void setSessionId(String sessionId){

    }

    public void setUserAgent(String userAgent){

    }

    public void setDeviceToken(String channelName){

    }

    public void test03(String channelName){

    }

    public void acceptInput(String channelName){

    }

    public void ignoreInput(String s){

    }

    public void setBrand(String s){

    }

    public void setModel(String model){

    }

    public void discardInput(String model){

    }

}
