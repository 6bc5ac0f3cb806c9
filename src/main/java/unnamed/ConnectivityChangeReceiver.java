/*
 * Turns connectivity-change broadcasts into a delayed message 1 on the host's handler, which does
 * the actual work.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Message;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

class ConnectivityChangeReceiver extends BroadcastReceiver {

    final NetworkHandlerHolder host;

    ConnectivityChangeReceiver(NetworkHandlerHolder _host) {
        host = _host;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Runs for every broadcast before the action check, so unrelated actions are reported too.
        PushAutoTrackHelper.onBroadcastReceiver(ConnectivityChangeReceiver.this,context,intent);
        if(intent.getAction().equals("android.net.conn.CONNECTIVITY_CHANGE")) {
            // Debounce: only the last connectivity change within 10 seconds is delivered
            if(host.handler.hasMessages(1)) {
                host.handler.removeMessages(1);
            }
            // Example: changes at 0 s and 4 s leave only the second message, handled near 14 s.
            Message msg = host.handler.obtainMessage(1);
            host.handler.sendMessageDelayed(msg, 10000);
        }
    }
}
