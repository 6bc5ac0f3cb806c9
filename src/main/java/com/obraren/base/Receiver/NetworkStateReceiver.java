package com.obraren.base.Receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

/**
 * Tells a callback each time the connectivity changes.
 */
public class NetworkStateReceiver extends BroadcastReceiver {

    private final Runnable callback;

    private NetworkStateReceiver(Runnable callback) {
        this.callback = callback;
    }

    public static NetworkStateReceiver registerBroadcast(Context context, Runnable callback) {
        NetworkStateReceiver receiver = new NetworkStateReceiver(callback);
        context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        return receiver;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            callback.run();
        }
    }
}
