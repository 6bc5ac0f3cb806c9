/*
 * Receives phone-state broadcasts and maps them to the flash lamp. The ringing state starts it
 * with the "call" tag, and any other non-empty state stops it. register() must be called with a
 * Context to set the receiver up at runtime.
 */
package com.quavafen.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import unnamed.FlashLampController;

/**
 * 来电时开启闪光灯，其他电话状态时关闭
 */
public class PhoneReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Analytics hook for the broadcast, run before any of the receiver's own logic.
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        String phoneState = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
        Log.e("PhoneReceiver","state="+phoneState);
        // A missing or empty state extra is ignored, so the lamp is left as it was.
        if(!TextUtils.isEmpty(phoneState)){
            // The comparison ignores case. Off-hook and idle both fall to the else branch, so
            // answering a call stops the flash as well as hanging up.
            if(phoneState.equalsIgnoreCase(TelephonyManager.EXTRA_STATE_RINGING)) {
                onCallRinging();
            }else{
                onCallIdle();
            }
        }
    }

    private void onCallRinging(){
        FlashLampController.startFlashLamp("call");
    }

    private void onCallIdle(){
        FlashLampController.stopFlashLamp();
    }

    /**
     * Each call creates and registers a separate new PhoneReceiver, so calling it twice gives two
     * receivers reacting to one broadcast.
     */
    public static void register(Context context) {
        final IntentFilter filter = new IntentFilter();
        filter.addAction(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
        //广播接收器级别，系统最高1000，最低-1000.
        filter.setPriority(999);
        //注册接收器
        context.registerReceiver(new PhoneReceiver(), filter);
    }
}
