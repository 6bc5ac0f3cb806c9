/*
 * Tracks when the app was last sent to the background, persisting the time in a preferences store
 * and caching it in memory. commitAppPausedTime writes both, and getAppPausedTime reloads from
 * storage once the cached value is more than 30 seconds old.
 */
package unnamed;

import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;

public class SessionTimer {
    private static final int SESSION_TIMEOUT_MILLIS = 30000;
    private final Preferences prefs;
    private long appPausedTime = 0;
    public long lastSessionTime;

    public SessionTimer() {
        // Needs the SDK application to be available when the timer is constructed.
        this.prefs = new Preferences(SceneAdSdk.getApplication() ,"SENSORS_DATA_CONST");
    }


    public void commitAppPausedTime(long pausedTime) {
        this.prefs.putLong("app_paused_time", pausedTime);
        this.appPausedTime = pausedTime;
    }

    public long getAppPausedTime() {
        //切换后台事实时间
        if (System.currentTimeMillis() - this.appPausedTime > 30000L) {
            this.appPausedTime = this.prefs.getLong("app_paused_time");
        }
        return this.appPausedTime;
    }

    public void test03(String s) {

    }
    public void setProperty(String s) {

    }
    public void setAnonymousId(String s) {

    }
    public void setLoginId(String s) {

    }
    public void setAppVersion(String s) {

    }
    public void setDistinctId(String s) {

    }
    public void setChannel(String s) {

    }
    public void setDeviceId(String s) {

    }
    public void setTrackId(String s) {

    }
    public long getSessionIntervalTime() {
        return 30000;
    }
    public void setSuperProperties(String s) {

    }

    public void setUserInfo(String s) {

    }
}
