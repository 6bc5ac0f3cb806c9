/*
 * Removes the notification posted under id 8 whenever a broadcast reaches this receiver. The
 * intent's action and extras are never read, and the Sensors Analytics push hook is called first
 * with the same receiver, context and intent.
 */
package com.obraren.main.newuser.os;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.obraren.business.utils.LogUtils;

/**
 * Dismisses the notification posted under id 8, the same id that "com.obraren.close.free" cancels
 * in FreeWiFiNCBroadcastReceiver.
 */
public class FreeWiFiProcessPushBroadcastReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
		LogUtils.d("FreeWiFiProcessPushBroadcastReceiver onReceive,close~");
		((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(8);
	}
}
