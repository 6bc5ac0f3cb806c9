/**
 * Stand-in for a helper class of the app's WifiUtils fork (an obfuscated name; no registry serves
 * the fork): the connected Wi-Fi's SSID read from WifiManager.
 */
package com.thanosfisherman.wifiutils;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

public final class u1e0c {

    private u1e0c() {
    }

    /** The SSID of the connected network without its quotes, or null when Wi-Fi is not connected. */
    public static String getConnectWifiSsid(Context context) {
        WifiInfo info = WifiUtils.connectionInfo(context);
        if (info == null || info.getNetworkId() == -1 || info.getSSID() == null
                || WifiManager.UNKNOWN_SSID.equals(info.getSSID())) {
            return null;
        }
        return info.getSSID().replace("\"", "");
    }

    /** Whether a Wi-Fi network is connected. */
    public static boolean isLinkWifi(Context context) {
        return getConnectWifiSsid(context) != null;
    }

    /** Whether the Wi-Fi radio is switched on. */
    public static boolean isWifiEnable(Context context) {
        WifiManager manager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return manager != null && manager.isWifiEnabled();
    }
}
