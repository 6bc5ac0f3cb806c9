package com.obraren.base.utils;

import android.annotation.SuppressLint;
import android.app.usage.NetworkStats;
import android.app.usage.NetworkStatsManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.telephony.TelephonyManager;

/**
 * Bytes one app (by uid) received or sent over mobile data or Wi-Fi, from the system's network
 * statistics since they began; 0 when the statistics cannot be read.
 */
public class NetworkStatsHelper {

    private final NetworkStatsManager networkStatsManager;

    private NetworkStatsHelper(NetworkStatsManager networkStatsManager) {
        this.networkStatsManager = networkStatsManager;
    }

    public static NetworkStatsHelper getInstance(NetworkStatsManager networkStatsManager) {
        return new NetworkStatsHelper(networkStatsManager);
    }

    public long getPackageRxBytesMobile(Context context, int uid) {
        return sum(ConnectivityManager.TYPE_MOBILE, getSubscriberId(context), uid, true);
    }

    public long getPackageTxBytesMobile(Context context, int uid) {
        return sum(ConnectivityManager.TYPE_MOBILE, getSubscriberId(context), uid, false);
    }

    public long getPackageRxBytesWifi(int uid) {
        return sum(ConnectivityManager.TYPE_WIFI, "", uid, true);
    }

    public long getPackageTxBytesWifi(int uid) {
        return sum(ConnectivityManager.TYPE_WIFI, "", uid, false);
    }

    private long sum(int networkType, String subscriberId, int uid, boolean received) {
        long total = 0;
        try {
            NetworkStats stats = networkStatsManager.queryDetailsForUid(networkType, subscriberId, 0, System.currentTimeMillis(), uid);
            NetworkStats.Bucket bucket = new NetworkStats.Bucket();
            while (stats.hasNextBucket()) {
                stats.getNextBucket(bucket);
                total += received ? bucket.getRxBytes() : bucket.getTxBytes();
            }
            stats.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return total;
    }

    @SuppressLint("MissingPermission")
    private static String getSubscriberId(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            return tm.getSubscriberId();
        } catch (Exception e) {
            return null;
        }
    }
}
