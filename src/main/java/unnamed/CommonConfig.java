/*
 * Holds app-level settings (app id, version code, channel, device id, region, language, two
 * free-form info strings and three flags) together with a PlaybackOptions object. The copy
 * constructor lets one configuration seed another.
 */
package unnamed;

public class CommonConfig {
    /**
     * Created with the instance and only reachable through getSettings, which returns this same
     * object, so callers change options in place.
     */
    private PlaybackOptions settings = new PlaybackOptions();

    private int appId;
    private boolean debug;
    private String channel;
    private String deviceId;
    private boolean enabled;
    private int versionCode;
    /**
     * Defaults to true, while debug and enabled default to false.
     */
    private boolean autoRefresh = true;

    /**
     * These four start as empty strings, whereas channel and deviceId stay null until set.
     */
    private String customInfo1 = "";
    private String customInfo2 = "";
    private String region = "";
    private String language = "";

    public CommonConfig() {
    }

    /**
     * Copies every scalar and string field through its setter but assigns the same PlaybackOptions
     * reference, so changes made through either object's getSettings are seen by both.
     */
    public CommonConfig(CommonConfig config) {
        settings = config.settings;
        setDebug(config.debug);
        setChannel(config.channel);
        setDeviceId(config.deviceId);
        setCustomInfo1(config.customInfo1);
        setCustomInfo2(config.customInfo2);
        setRegion(config.region);
        setLanguage(config.language);
        setEnabled(config.enabled);
        setVersionCode(config.versionCode);
        setAppId(config.appId);
        setAutoRefresh(config.autoRefresh);
    }

    public PlaybackOptions getSettings() {
        return settings;
    }

    public void setAppId(int appId) {
        this.appId = appId;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public int getAppId() {
        return appId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setCustomInfo1(String customInfo1) {
        this.customInfo1 = customInfo1;
    }

    public void setAutoRefresh(boolean autoRefresh) {
        this.autoRefresh = autoRefresh;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setCustomInfo2(String customInfo2) {
        this.customInfo2 = customInfo2;
    }

    public boolean isDebug() {
        return debug;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getChannel() {
        return channel;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getCustomInfo1() {
        return customInfo1;
    }

    public String getCustomInfo2() {
        return customInfo2;
    }

    public String getRegion() {
        return region;
    }

    public String getLanguage() {
        return language;
    }

    public boolean isAutoRefresh() {
        return autoRefresh;
    }
}
