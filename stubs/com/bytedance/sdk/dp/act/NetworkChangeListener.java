/** Stand-in for the content SDK (DP) internal NetworkChangeListener: hears network type changes. */
package com.bytedance.sdk.dp.act;

public interface NetworkChangeListener {
    /** Types: 0 none, 1 wifi, 2 mobile. */
    void onNetworkChanged(int networkType, int lastNetworkType);
}
