/*
 * Handles clicks on the Wi-Fi notification and the two no-click timers from AlarmScheduler. A
 * click reports analytics, clears both timeout flags, refreshes the notification and restarts both
 * timers. When a timer fires, its flag is set and WifiNotificationHelper.checkRemoteNotification
 * receives both flags. The static flags are shared across calls within the process and are cleared
 * only by the next click.
 */
package com.obraren.main.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.obraren.business.statistics.StatisticsManager;
import com.obraren.business.utils.LogUtils;

import org.json.JSONException;

public class NotificationBroadcastReceiver extends BroadcastReceiver {


	/**
	 * Both flags start false. The main-function flag marks SPEED_TEST, SPEED_UP and SAFE_DETECT
	 * clicks as strong guidance, and the text flag does the same for MAIN clicks.
	 */
	private static boolean mainFunctionTimeoutFired = false;
	private static boolean textTimeoutFired = false;

	@Override
	public void onReceive(Context context, Intent intent) {
		PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
		if ("com.obraren.notification".equals(intent.getAction())) {
			// Reported before the flags are reset below, so a click during a timeout counts as "强引导".
			reportNotificationClick(intent);
			//通知栏框点击恢复正常状态
			mainFunctionTimeoutFired = false;
			textTimeoutFired = false;
			WifiNotificationHelper.refresh(context);
			// getTimeLimits takes a pair of durations, and its result is used as the wall-clock
			// trigger time for RTC_WAKEUP. The two-hour pair drives the text timer, and the
			// one-hour pair drives the main-function timer.
			long overTwoHoursTime = WifiNotificationHelper.getTimeLimits(7200000L, 50000L);
			long overOneHoursTime = WifiNotificationHelper.getTimeLimits(3600000L, 20000L);
			AlarmScheduler.setAlarmTime(context, AlarmScheduler.OVER_TWOHOURS_NOCLICK_CHANGE_TEXT,
					overTwoHoursTime);
			AlarmScheduler.setAlarmTime(context, AlarmScheduler.OVER_ONEHOURS_NOCLICK_CHANGE_MAIN_FUNCTION,
					overOneHoursTime);
			LogUtils.i( "===================恢复正常状态===================");

		} else if ("com.obraren.alarm.wifi.action".equals(intent.getAction())) {//通知栏计时
			// Timer intents from AlarmScheduler always carry a category; without one the broadcast
			// cannot be matched to a timer and is ignored.
			if (null == intent.getCategories()) {
				return;
			}

			// Each timer sets its own flag before calling checkRemoteNotification, so the helper
			// sees the current pair, e.g. (false, true) when only the text timer has fired.
			if (intent.getCategories().contains(AlarmScheduler.OVER_TWOHOURS_NOCLICK_CHANGE_TEXT)) {

				// 同一计时只处理一次
				if (textTimeoutFired) {
					return;
				}
				textTimeoutFired = true;

				LogUtils.i("===================结束通知栏计时(文案)："
						+ System.currentTimeMillis() + "===================");
				WifiNotificationHelper.checkRemoteNotification(context, mainFunctionTimeoutFired, textTimeoutFired);

			} else if (intent.getCategories().contains(AlarmScheduler.OVER_ONEHOURS_NOCLICK_CHANGE_MAIN_FUNCTION)) {
				// 同一计时只处理一次
				if (mainFunctionTimeoutFired) {
					return;
				}
				mainFunctionTimeoutFired = true;
				LogUtils.i( "===================结束通知栏计时(主功能)："
						+ System.currentTimeMillis() + "===================");
				WifiNotificationHelper.checkRemoteNotification(context, mainFunctionTimeoutFired, textTimeoutFired);
			}

		} else if ("com.obraren.link.wifi.action".equals(intent.getAction())) {
			//发送连接wifi
			WifiNotificationHelper.sendLinkWiFi();
		}
	}

	private void reportNotificationClick(Intent intent) {
		// The notification's type comes as the extra NOTIFICATION_TYPE; without it nothing is
		// reported.
		String type = intent.getStringExtra("NOTIFICATION_TYPE");
		if (TextUtils.isEmpty(type)) {
			return;
		}

		String moduleName = "";
		boolean isStrongGuide = false;
		// LINK_WIFI_TYPE and CHANGE_WIFI_TYPE always report "正常".
		if ("SPEED_TEST".equals(type)) {
			moduleName = "网络测速";
			isStrongGuide = mainFunctionTimeoutFired;
		} else if ("SPEED_UP".equals(type)) {
			moduleName = "手机清理";
			isStrongGuide = mainFunctionTimeoutFired;
		} else if ("SAFE_DETECT".equals(type)) {
			moduleName = "安全检测";
			isStrongGuide = mainFunctionTimeoutFired;
		} else if ("MAIN".equals(type)) {
			moduleName = "通知栏";
			// The main notification uses the text timer's flag rather than the main-function one.
			isStrongGuide = textTimeoutFired;
		} else if ("LINK_WIFI_TYPE".equals(type)) {
			moduleName = "连接wifi";
		} else if ("CHANGE_WIFI_TYPE".equals(type)) {
			moduleName = "切换wifi";
		}

		// Unknown types are dropped without tracking.
		if (TextUtils.isEmpty(moduleName)) {
			return;
		}

		// For example, SPEED_UP clicked after the main-function timer fired reports module 手机清理
		// with state 强引导. A JSONException from any put skips the track call.
		try {
			StatisticsManager.getDefault().put("event_type", "点击")
					.put("notification_module", moduleName)
					.put("notification_state", isStrongGuide ? "强引导" : "正常")
					.track("wifi_notification");
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
