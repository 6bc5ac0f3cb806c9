/*
 * Callback for network connect and disconnect events, each carrying NetworkInfo.
 */
package unnamed;

import android.net.NetworkInfo;

public interface NetworkStateListener2 {
    void onNetworkConnected(NetworkInfo info);
    void onNetworkDisconnected(NetworkInfo info);
}
