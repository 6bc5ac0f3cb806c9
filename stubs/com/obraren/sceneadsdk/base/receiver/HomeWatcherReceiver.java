/**
 * Stand-in for the ad SDK's Home-key receiver (com.obraren.sceneadsdk): a plain receiver that
 * subclasses give their own onReceive.
 */
package com.obraren.sceneadsdk.base.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class HomeWatcherReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
