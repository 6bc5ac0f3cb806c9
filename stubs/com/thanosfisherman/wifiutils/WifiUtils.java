/**
 * Stand-in for the app's modified fork of the WifiUtils library (no registry serves the fork): the
 * connection state read from WifiManager, and disconnect / connect to an open network through
 * WifiManager, each reporting to its listener.
 */
package com.thanosfisherman.wifiutils;

import android.content.Context;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.thanosfisherman.wifiutils.wifiConnect.ConnectionErrorCode;
import com.thanosfisherman.wifiutils.wifiConnect.ConnectionSuccessListener;
import com.thanosfisherman.wifiutils.wifiDisconnect.DisconnectionErrorCode;
import com.thanosfisherman.wifiutils.wifiDisconnect.DisconnectionSuccessListener;

public final class WifiUtils {

    private final WifiManager wifiManager;
    private String ssid;
    private String password;
    private long timeoutMillis = 30000;
    private ConnectionSuccessListener connectionListener;

    private WifiUtils(Context context) {
        wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    public static WifiUtils withContext(Context context) {
        return new WifiUtils(context);
    }

    /** True when Wi-Fi is connected to a network. */
    public static boolean isLinkWifi(Context context) {
        WifiInfo info = connectionInfo(context);
        return info != null && info.getNetworkId() != -1;
    }

    /** The SSID of the connected network without its quotes, or "" when none. */
    public static String getConnectWifiSsid(Context context) {
        WifiInfo info = connectionInfo(context);
        if (info == null || info.getNetworkId() == -1 || info.getSSID() == null) {
            return "";
        }
        return info.getSSID().replace("\"", "");
    }

    static WifiInfo connectionInfo(Context context) {
        WifiManager manager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return manager == null ? null : manager.getConnectionInfo();
    }

    public void disconnect(DisconnectionSuccessListener listener) {
        if (wifiManager != null && wifiManager.disconnect()) {
            listener.success();
        } else {
            listener.failed(DisconnectionErrorCode.COULD_NOT_DISCONNECT);
        }
    }

    public WifiUtils connectWith(String ssid, String password) {
        this.ssid = ssid;
        this.password = password;
        return this;
    }

    public WifiUtils setTimeout(long timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
        return this;
    }

    public WifiUtils onConnectionResult(ConnectionSuccessListener listener) {
        this.connectionListener = listener;
        return this;
    }

    /**
     * Adds the network (open when the password is empty) and asks WifiManager to join it; the
     * listener hears success once the phone is on that SSID, or a failure at the timeout.
     */
    @SuppressWarnings("deprecation")
    public void start() {
        WifiConfiguration config = new WifiConfiguration();
        config.SSID = "\"" + ssid + "\"";
        if (password == null || password.isEmpty()) {
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        } else {
            config.preSharedKey = "\"" + password + "\"";
        }
        int networkId = wifiManager == null ? -1 : wifiManager.addNetwork(config);
        if (networkId == -1 || !wifiManager.enableNetwork(networkId, true)) {
            connectionListener.failed(ConnectionErrorCode.COULD_NOT_CONNECT);
            return;
        }
        Handler handler = new Handler(Looper.getMainLooper());
        long deadline = SystemClock.uptimeMillis() + timeoutMillis;
        handler.post(new Runnable() {
            @Override
            public void run() {
                WifiInfo info = wifiManager.getConnectionInfo();
                if (info != null && config.SSID.equals(info.getSSID())) {
                    connectionListener.success();
                } else if (SystemClock.uptimeMillis() >= deadline) {
                    connectionListener.failed(ConnectionErrorCode.TIMEOUT_OCCURRED);
                } else {
                    handler.postDelayed(this, 500);
                }
            }
        });
    }
}
