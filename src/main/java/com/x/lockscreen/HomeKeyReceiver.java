/*
 * Watches for the system-dialog-close broadcast and reacts only when its "reason" extra reports
 * the home key or the recent-apps key. On such a press it first runs the CloseCallback given to
 * the constructor, then tells the policy's UnLockListener through onHomePress. register must come
 * before any event is seen, and unregister releases both the receiver and the callback.
 */
package com.x.lockscreen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import com.obraren.sceneadsdk.base.receiver.HomeWatcherReceiver;
import com.obraren.sceneadsdk.base.services.function.ls.UnLockListener;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

public class HomeKeyReceiver implements ReceiverLifecycle {

    private BroadcastReceiver receiver;
    private CloseCallback closeCallback;

    public HomeKeyReceiver(CloseCallback closeCallback) {
        this.closeCallback = closeCallback;
    }

    @Override
    public void unregister(Context context) {
        // With a null context the receiver stays registered; the callback is cleared either way,
        // so later presses only reach the UnLockListener.
        if (context != null && receiver != null) {
            context.unregisterReceiver(receiver);
            receiver = null;
        }
        closeCallback = null;
    }

    @Override
    public void register(Context context) {
        // Each call builds a new receiver and overwrites the field with no check for an existing
        // one, so only the latest registration can be unregistered.
        receiver = new HomeWatcherReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent == null || TextUtils.isEmpty(intent.getAction())) {
                    return;
                }

                // The filter already limits delivery to this action; the check also drops intents
                // with null or empty actions.
                if (!Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(intent.getAction())) {
                    return;
                }

                String reason = intent.getStringExtra("reason");

                // reason:
                // homekey --->> Home键
                // recentapps --->> 最近任务键
                if ("homekey".equals(reason) ||
                        "recentapps".equals(reason)) {
                    // The close callback runs before the listener lookup, so the lock screen is
                    // closed before onHomePress fires.
                    if (closeCallback != null) {
                        closeCallback.close();
                    }

                    // The listener is read from the policy at press time, so a listener set after
                    // register still receives the press.
                    UnLockListener unLockListener = LockScreenModule.getPolicy().getUnLockListener();
                    LogUtils.logi("LockScreen", "Home键解锁");
                    if (unLockListener != null) {
                        unLockListener.onHomePress();
                    }

                }
            }
        };
        IntentFilter filter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        context.registerReceiver(receiver, filter);
    }
}
