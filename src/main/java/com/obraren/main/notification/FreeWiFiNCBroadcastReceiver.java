/*
 * Dispatches the free-Wi-Fi broadcasts by action. show.free may start a free-network scan for the
 * given SSID and always reschedules the next scan alarm. The two close actions dismiss
 * notification 8 or 16, and scan.free, which AlarmScheduler.setFreeAlarmTime schedules, asks
 * WifiHelper for a scan. The only state is lastFreeScanTime, shared by every receiver instance
 * through a static field.
 */
package com.obraren.main.notification;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.thanosfisherman.wifiutils.u1e0c;
import com.obraren.base.utils.DebugUtils;
import com.obraren.business.utils.LogUtils;
import com.obraren.business.wifi.WifiHelper;

import unnamed.AppConfig;

public class FreeWiFiNCBroadcastReceiver extends BroadcastReceiver {

	/**
	 * Used as the release-build rescan interval when AppConfig.NEED_DIRECT_LINK is set. Its value
	 * is 7,200,000 ms.
	 */
	private static final long TWO_HOURS_MILLIS = 7200000;
	private static final long ONE_MINUTE_MILLIS = 60000;
	private static final long FIVE_MINUTES_MILLIS = 300000;
	/**
	 * Starts at 0, so the first show.free is never treated as recent.
	 */
	private static long lastFreeScanTime;

	@Override
	public void onReceive(Context context, Intent intent) {
		PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
		if (intent == null || TextUtils.isEmpty(intent.getAction())) {
			return;
		}

		if ("com.obraren.show.free".equals(intent.getAction())) {
			String ssid = intent.getStringExtra("FREE_NAME_SSID");
			//非当前连接的wifi、10秒内不重复扫描
			if (!TextUtils.isEmpty(ssid) && !ssid.equals(u1e0c.getConnectWifiSsid(context)) && !isScannedRecently()) {
				WifiNotificationHelper.initFreeScan(ssid);
			}
			//免费wifi扫描
			AlarmScheduler.setFreeAlarmTime(context, nextFreeAlarmTime());
			// Updated even when the scan was skipped, so back-to-back broadcasts keep moving the
			// 10 s window. Broadcasts at 0 s, 4 s and 12 s run the scan only at 0 s, since 12 − 4
			// = 8 < 10.
			lastFreeScanTime = System.currentTimeMillis();
		} else if ("com.obraren.close.free".equals(intent.getAction())) {
			//关闭wifi通知
			NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
			manager.cancel(8);

		} else if ("com.obraren.close.link".equals(intent.getAction())) {
			//关闭断连wifi通知
			NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
			manager.cancel(16);

		} else if ("com.obraren.scan.free".equals(intent.getAction())) {
			//免费wifi扫描
			LogUtils.i("===================结束扫描免费wifi：" + System.currentTimeMillis() + "===================");
			WifiHelper.Companion.getInstance().scanWifiByHasPermission(null);
		}

	}

	private boolean isScannedRecently() {
		return System.currentTimeMillis() - lastFreeScanTime < 10000;
	}

	/**
	 * Debug builds always wait one minute. Release builds wait two hours when
	 * AppConfig.NEED_DIRECT_LINK is set and five minutes otherwise, i.e. now + 300,000 ms.
	 */
	private long nextFreeAlarmTime() {
		if (AppConfig.NEED_DIRECT_LINK){
			return DebugUtils.isDebug() ? System.currentTimeMillis() + ONE_MINUTE_MILLIS : System.currentTimeMillis()
					+ TWO_HOURS_MILLIS;
		}else {
			return DebugUtils.isDebug() ? System.currentTimeMillis() + ONE_MINUTE_MILLIS : System.currentTimeMillis()
					+ FIVE_MINUTES_MILLIS;
		}
	}
}
