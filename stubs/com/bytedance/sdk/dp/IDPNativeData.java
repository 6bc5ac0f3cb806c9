/** Stand-in for the content SDK (DP) public type IDPNativeData: one news item for the host's own UI. */
package com.bytedance.sdk.dp;

import java.util.List;

public interface IDPNativeData {
    String getTitle();

    interface DPNativeDataListener {
        void onDPSuccess(List<IDPNativeData> list);

        void onDPError(int code, String msg);
    }
}
