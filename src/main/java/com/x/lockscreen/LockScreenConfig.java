/*
 * Holds the lock-screen settings read once from a server JSON object. parse fills every field with
 * a fallback when a key is missing, and the getters convert second values to milliseconds. The
 * instance cannot change after parse, and rawJson keeps the full input text.
 */
package com.x.lockscreen;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public final class LockScreenConfig {
    private int maxDisplayTimesDaily;
    private int displayIntervalSeconds;
    private String adPosId;
    private int lockScreenProtectMillis;
    private String platform;
    private String rawJson;
    private boolean openLockScreen;

    private LockScreenConfig() {

    }
    public static LockScreenConfig parse(JSONObject data) {
        LockScreenConfig instance = new LockScreenConfig();
        instance.openLockScreen = data.optBoolean("openLockScreen", false);
        // value is in seconds, converted to millis by the getter
        instance.lockScreenProtectMillis = data.optInt("lockScreenProtect", 3*60);
        instance.displayIntervalSeconds = data.optInt("displayIntervalSeconds", 0);
        // Integer.MAX_VALUE as the fallback means no daily cap unless the server sends one.
        instance.maxDisplayTimesDaily = data.optInt("maxDisplayTimesDaily", Integer.MAX_VALUE);
        instance.platform = data.optString("platform", "xiaomai");
        instance.adPosId = data.optString("adPosId", "46");
        instance.rawJson = data.toString();
        return instance;
    }

    public String getAdPosId() {
        return adPosId;
    }

    public int getLockScreenProtectMillis() {
        // Converts the stored seconds with int arithmetic. The fallback of 180 gives 180000 ms,
        // and the result stays exact only up to 2147483 seconds.
        return lockScreenProtectMillis*1000;
    }

    public String getPlatform() {
        return platform;
    }

    public int getMaxDisplayTimesDaily() {
        return maxDisplayTimesDaily;
    }

    public long getDisplayIntervalMillis() {
        // Multiplies in long, so 30 seconds gives 30000 ms. The fallback of 0 means no interval.
        return TimeUnit.SECONDS.toMillis(1)* displayIntervalSeconds;
    }


    public String getRawJson() {
        return rawJson;
    }

    public boolean isOpenLockScreen() {
        return openLockScreen;
    }
}
