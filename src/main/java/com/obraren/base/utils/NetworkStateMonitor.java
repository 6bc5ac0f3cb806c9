/*
 * Keeps one app-wide monitor that reports the network state to
 * NetworkTrafficUtils.sendNetworkInfo. Each report carries the connection type, the Wi-Fi SSID or
 * mobile network type, traffic since launch from TrafficMonitor, and a carrier code derived from
 * the SIM operator id. After init, a report goes out at once and again each time the broadcast
 * receiver or TrafficMonitor's listener fires. On Android 8.0 and above, reading the SSID needs
 * coarse location permission. That permission is requested one request at a time, and a grant
 * triggers an extra report.
 */
package com.obraren.base.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.quavafen.base.utils.AndroidIdUtils;
import com.thanosfisherman.wifiutils.u1e0c;
import com.obraren.base.Receiver.NetworkStateReceiver;

public class NetworkStateMonitor {

    /**
     * 移动
     */
    public static final int DEVICE_BUSINESS_TYPE_MOBILE = 3;

    /**
     * 联通
     */
    public static final int DEVICE_BUSINESS_TYPE_UNICORN = 1;

    /**
     * 电信
     */
    public static final int DEVICE_BUSINESS_TYPE_CHINANET = 2;

    /**
     * Application context, so the long-lived singleton does not keep an Activity alive.
     */
    private final Context appContext;
    /**
     * True while a location permission request is pending. Grant and denial both clear it, so a
     * later update can ask again.
     */
    private boolean permissionRequested;

    public long reserved;

    private static NetworkStateMonitor instance;

    /**
     * The context passed on the first call fixes the instance; later calls ignore their argument.
     */
    public static NetworkStateMonitor getInstance(Context context) {
        if (instance == null) {
            synchronized (NetworkStateMonitor.class) {
                if (instance == null) {
                    instance = new NetworkStateMonitor(context);
                }
            }
        }
        return instance;
    }

    private NetworkStateMonitor(Context context) {
        appContext = context.getApplicationContext();
    }

    /**
     * Starts TrafficMonitor's timer before hooking its listener and the receiver;
     * registerNetworkReceiver also sends the first report straight away.
     */
    public void init() {
        TrafficMonitor.getInstance().startTimer();
        registerTrafficListener();
        registerNetworkReceiver();
    }

    private void registerNetworkReceiver() {
        updateNetworkState();
        NetworkStateReceiver.registerBroadcast(appContext, this::updateNetworkState);
    }

    private void registerTrafficListener() {
        TrafficMonitor.getInstance().setChangeListener(this::updateNetworkState);
    }

    private void updateNetworkState() {
        // One-element arrays let the permission callback below write these values, since an
        // anonymous class can only capture effectively final locals. Without a connection both
        // keep these defaults and a report is still sent.
        final String[] connectType = {"无网络连接"};
        final String[] ssid = {""};
        if (NetworkUtils.isConnected()) {
            if(NetworkUtils.isWifiConnected()){
                connectType[0] = "WiFi";
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    if (ContextCompat.checkSelfPermission(appContext, Manifest.permission.ACCESS_COARSE_LOCATION)
                            != PackageManager.PERMISSION_GRANTED) {
                        // While a request is outstanding, further updates send no report at all.
                        if (permissionRequested) {
                            return;
                        }
                        permissionRequested = true;
                        // The method does not wait for the answer; it falls through and sends a
                        // report with type WiFi and an empty SSID.
                        PermissionUtils.permission("LOCATION")
                                .callback(new PermissionUtils.SimpleCallback() {
                                    @Override
                                    public void onGranted() {
                                        // This runs after the current report was sent, so its SSID
                                        // goes out in a further report.
                                        ssid[0] = u1e0c.getConnectWifiSsid(appContext);
                                        permissionRequested = false;
                                        NetworkTrafficUtils.sendNetworkInfo(connectType[0], ssid[0],
                                                TrafficMonitor.getInstance().getAllUsageSinceAppLaunch(), getOperatorType(AndroidIdUtils.getSimOperator(appContext)));
                                    }

                                    @Override
                                    public void onDenied() {
                                        permissionRequested = false;
                                    }
                                }).request();
                    } else {
                        ssid[0] = u1e0c.getConnectWifiSsid(appContext);
                    }
                } else {
                    ssid[0] = u1e0c.getConnectWifiSsid(appContext);
                }
            } else {
                connectType[0] = "Mobile";
                // For mobile connections the SSID slot carries the name of NetworkUtils' network
                // type constant instead.
                ssid[0] = NetworkUtils.getNetworkType().name();
            }
        }
        NetworkTrafficUtils.sendNetworkInfo(connectType[0], ssid[0],
                TrafficMonitor.getInstance().getAllUsageSinceAppLaunch(), getOperatorType(AndroidIdUtils.getSimOperator(appContext)));
    }

    /**
     * 获取运营商类型
     * 0，无法获取
     * 1，联通
     * 2，电信
     * 3，移动
     *
     * @param operatorId 运营商ID.中国移动标识为46000 46002 46007; 中国联通标示为46001; 中国电信标示为46003。
     * @return int 如上描述
     */
    private int getOperatorType(String operatorId) {
        // Matching is by prefix, so "4600201" still maps to 3. For example, "46003" gives 2 and
        // "46011" gives 0.
        if (TextUtils.isEmpty(operatorId)) {
            return 0;
        }
        if (operatorId.startsWith("46000") || operatorId.startsWith("46002") || operatorId.startsWith("46007")) {
            //中国移动
            return DEVICE_BUSINESS_TYPE_MOBILE;
        } else if (operatorId.startsWith("46001")) {
            //中国联通
            return DEVICE_BUSINESS_TYPE_UNICORN;
        } else if (operatorId.startsWith("46003")) {
            //中国电信
            return DEVICE_BUSINESS_TYPE_CHINANET;
        } else {
            //未知
            return 0;
        }
    }

    public void ignoreLabel(String str){

    }

    public void ignoreNote(String str){

    }

    public void ignoreHint(String str){

    }

    public void ignoreTag(String str){

    }

    public void ignoreTitle(String str){

    }

    public void ignoreExtra(String str){

    }

    public void ignoreSource(String str){

    }

    public void ignoreMark(String str){

    }

    public void ignoreToken(String str){

    }

    public void ignoreValue(String str){

    }

    public void test03(String str){

    }

}
