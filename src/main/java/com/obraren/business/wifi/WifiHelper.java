package com.obraren.business.wifi;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.obraren.business.utils.AppHelper;
import com.thanosfisherman.wifiutils.WifiUtils;

import java.util.List;

/**
 * Scans the Wi-Fi networks around (reached as WifiHelper.Companion.getInstance()). A scan that finds
 * an open network the phone is not on announces it as a free Wi-Fi ("com.obraren.show.free" with
 * "FREE_NAME_SSID"), which the free Wi-Fi notification shows.
 */
public class WifiHelper {

    public static final Companion Companion = new Companion();

    private static final WifiHelper INSTANCE = new WifiHelper();

    public static final class Companion {

        private Companion() {
        }

        public WifiHelper getInstance() {
            return INSTANCE;
        }
    }

    public interface ScanCallback {
        void onScanResults(List<ScanResult> results);
    }

    /** Scans only when the location permission (which scan results need) is granted. */
    @SuppressWarnings("deprecation")
    public void scanWifiByHasPermission(@Nullable ScanCallback callback) {
        Context context = AppHelper.getApplicationContext();
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        if (wifiManager == null || !wifiManager.isWifiEnabled()) {
            return;
        }
        wifiManager.startScan();
        List<ScanResult> results = wifiManager.getScanResults();
        String connected = WifiUtils.getConnectWifiSsid(context);
        for (ScanResult result : results) {
            if (isOpen(result) && !result.SSID.isEmpty() && !result.SSID.equals(connected)) {
                Intent intent = new Intent("com.obraren.show.free");
                intent.setPackage(context.getPackageName());
                intent.putExtra("FREE_NAME_SSID", result.SSID);
                context.sendBroadcast(intent);
                break;
            }
        }
        if (callback != null) {
            callback.onScanResults(results);
        }
    }

    private static boolean isOpen(ScanResult result) {
        String capabilities = result.capabilities == null ? "" : result.capabilities;
        return !capabilities.contains("WEP") && !capabilities.contains("PSK") && !capabilities.contains("EAP")
                && !capabilities.contains("SAE");
    }
}
