/*
 * Passes each received broadcast to FreeVideoShowManager.unlock after the analytics push hook sees
 * it. A null intent is logged but causes no unlock.
 */
package com.obraren.main.newuser.os;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.obraren.business.utils.LogUtils;
import com.obraren.main.newuser.FreeVideoShowManager;

/**
 * 接收解锁广播
 */
public class NewUserProcessOBroadcastReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
		LogUtils.d("解锁NewUserProcessOBroadcastReceiver");
		if (intent != null) {
			FreeVideoShowManager.getInstance().unlock();
		}
	}
}
