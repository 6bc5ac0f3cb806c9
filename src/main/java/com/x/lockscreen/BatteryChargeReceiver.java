/*
 * Listens for power connect, power disconnect and battery-change broadcasts while registered. It
 * copies the charging state and charge level into the policy from LockScreenModule, then asks the
 * LockScreenView to redraw. register builds one receiver and registers it on the given context.
 * unregister removes the receiver and drops the view, so a later register still updates the policy
 * but no longer refreshes any view.
 */
package com.x.lockscreen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class BatteryChargeReceiver implements ReceiverLifecycle {

    private LockScreenView view;
    private BroadcastReceiver receiver;

    public BatteryChargeReceiver(LockScreenView lockScreenView) {
        this.view = lockScreenView;
    }

    @Override
    public void unregister(Context context) {
        // When context is null the receiver stays registered and referenced, but the view is
        // released anyway.
        if (context != null && receiver != null) {
            context.unregisterReceiver(receiver);
            receiver = null;
        }
        view = null;
    }

    @Override
    public void register(Context context) {
        // A repeat call while a receiver exists returns early, so one instance never holds two
        // registrations.
        if (receiver != null) {
            return;
        }
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
                // Switching on a null String throws NullPointerException, so intents without an
                // action are dropped here.
                if (intent.getAction() == null) {
                    return;
                }
                switch (intent.getAction()) {
                    case Intent.ACTION_POWER_CONNECTED:
                        // Plugging in only flips the policy flag; the level arrives later through
                        // ACTION_BATTERY_CHANGED.
                        LockScreenModule.getPolicy().setEnabled(true);
                        break;
                    case Intent.ACTION_POWER_DISCONNECTED:
                        LockScreenModule.getPolicy().setEnabled(false);
                        if (view != null) {
                            view.updateChargeIcon();
                        }
                        break;
                    case Intent.ACTION_BATTERY_CHANGED:
                        // A missing status extra reads as -1 and counts as not charging. Only
                        // CHARGING and FULL turn the policy on.
                        int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
                        boolean isCharging = (status == BatteryManager.BATTERY_STATUS_CHARGING ||
                                status == BatteryManager.BATTERY_STATUS_FULL);
                        LockScreenModule.getPolicy().setEnabled(isCharging);

                        // Missing extras default to level 0 and scale 100. For example, level 45
                        // with scale 100 stores a scale of 0.45f.
                        int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
                        int max = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
                        // Level and scale are written only when the incoming level differs from
                        // the policy's getLimit() value, but the view is asked to refresh in every
                        // case.
                        if (LockScreenModule.getPolicy().getLimit() != level) {
                            LockScreenModule.getPolicy().setLevel(level);
                            LockScreenModule.getPolicy().setScale((float) level / max);
                        }
                        if (view != null) {
                            view.updateChargeLevel();
                        }
                        break;
                    default:
                }

            }
        };
        // 电量变化
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_POWER_CONNECTED);
        filter.addAction(Intent.ACTION_POWER_DISCONNECTED);
        filter.addAction(Intent.ACTION_BATTERY_CHANGED);
        // ACTION_BATTERY_CHANGED is a sticky broadcast, so registering delivers the current
        // battery state right away.
        context.registerReceiver(receiver, filter);
    }
}
