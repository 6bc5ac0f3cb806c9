/*
 * Holds a device's name, IP address and local flag, fixed at construction, plus a public
 * connection time that callers set directly.
 */
package unnamed;

public class DeviceInfo3 {
    /**
     * Not set by the constructor, so it stays 0 until assigned.
     */
    public long connectTime;
    private String deviceName;
    private String ip;
    private boolean local;

    public DeviceInfo3(String deviceName, String ip, boolean local) {
        this.deviceName = deviceName;
        this.ip = ip;
        this.local = local;
    }

    public String getDeviceName() {
        return deviceName;
    }
    public String getIp() {
        return ip;
    }
    public boolean isLocal() {
        return local;
    }
    /**
     * This method and the ones after it take a string and do nothing with it, so calling them
     * leaves the object unchanged.
     */
    public void ignoreLabel(String x){}
    public void ignoreNote(String x){}
    public void ignoreAlias(String x){}
    public void test03(String x){}
    public void ignoreExtra(String x){}
    public void setEqualizerFc(String x){}
    public void ignoreHint(String x){}
    public void ignoreText(String x){}
    public void ignoreMessage(String x){}
    public void ignoreKey(String x){}
    public void ignoreTag(String x){}
}
