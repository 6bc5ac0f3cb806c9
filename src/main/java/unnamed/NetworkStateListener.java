/*
 * Forwards network-connected events to the owning AppWorkerContext's onConnected and ignores
 * disconnect events.
 */
package unnamed;

import android.net.NetworkInfo;

class NetworkStateListener implements NetworkStateListener2 {
    final AppWorkerContext owner;
    NetworkStateListener(AppWorkerContext owner){
        this.owner = owner;
    }
    public void onNetworkConnected(NetworkInfo info) {
        owner.onConnected();
    }

    public void onNetworkDisconnected(NetworkInfo info) {
    }
}
