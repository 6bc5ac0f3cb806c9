/*
 * Mutable holder for one Wi-Fi network's BSSID, SSID, name and a timestamp, with a public clone.
 */
package unnamed;

import androidx.annotation.NonNull;

public class WifiInfo2 implements Cloneable{
    public String wifiBssid;
    public String wifiSsid;
    public String wifiName;
    /**
     * Has no setter, so callers assign the public field directly.
     */
    public long timestamp;

    public void setWifiBssid(String wifiBssid) {
        this.wifiBssid = wifiBssid;
    }

    public void setWifiSsid(String wifiSsid) {
        this.wifiSsid = wifiSsid;
    }

    public void setWifiName(String wifiName) {
        this.wifiName = wifiName;
    }
    /**
     * Object.clone copies each field into a new object; because the fields are Strings and a long,
     * the copy shares no mutable state with the source. Since the class implements Cloneable, the
     * declared exception is not thrown here.
     */
    @NonNull
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }


    public void ignoreKey(String name){}


    public void ignoreType(String name){}


    public void ignoreText(String name){}

    public void ignoreIndex(String name){}
    public void ignoreState(String name){}

    public void test03(String name){}

    public void ignoreTag(String name){}

    public void ignoreLabel(String name){}
    public void ignoreName(String name){}
    public void ignoreSource(String name){}
    public void ignoreValue(String name){}

}
