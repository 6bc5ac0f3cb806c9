/**
 * Stand-in for the content SDK (DP) internal DPGlobalReceiver: a connectivity receiver that tells
 * the registered listeners (a: add, b: remove) the new and the previous network type.
 */
package com.bytedance.sdk.dp.act;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.AppContext;
import unnamed.NetworkUtils;

public final class DPGlobalReceiver extends BroadcastReceiver {

    private static final List<NetworkChangeListener> LISTENERS = new CopyOnWriteArrayList<>();
    private static DPGlobalReceiver receiver;
    private static int lastType = -1;

    public static void a(NetworkChangeListener listener) {
        if (listener == null || LISTENERS.contains(listener)) {
            return;
        }
        LISTENERS.add(listener);
        Context context = AppContext.getContext();
        if (receiver == null && context != null) {
            receiver = new DPGlobalReceiver();
            lastType = NetworkUtils.getNetworkType(context);
            context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    public static void b(NetworkChangeListener listener) {
        LISTENERS.remove(listener);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        int type = NetworkUtils.getNetworkType(context);
        int last = lastType;
        lastType = type;
        for (NetworkChangeListener listener : LISTENERS) {
            listener.onNetworkChanged(type, last);
        }
    }
}
