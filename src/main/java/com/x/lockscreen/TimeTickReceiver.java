package com.x.lockscreen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class TimeTickReceiver implements ReceiverLifecycle {

    private BroadcastReceiver receiver;
    private LockScreenView view;

    public TimeTickReceiver(LockScreenView target) {
        view = target;
    }


    @Override
    public void unregister(Context context) {
        if (context != null && receiver != null) {
            context.unregisterReceiver(receiver);
            receiver = null;
        }
        view = null;
    }

    @Override
    public void register(Context context) {
        if (receiver != null) {
            return;
        }
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
                if (null == intent) {
                    return;
                }
                String action = intent.getAction();
                if (TextUtils.isEmpty(action)) {
                    return;
                }
                if (Intent.ACTION_TIME_TICK.equals(action) && view != null) {
                    // 更新控件的状态
                    view.updateTime();
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_TIME_TICK);
        context.registerReceiver(receiver, filter);
    }
}
