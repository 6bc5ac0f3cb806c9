/** Stand-in for the content SDK (DP) draw (full-screen video) listener. */
package com.bytedance.sdk.dp;

public abstract class IDPDrawListener extends IDPListener {
    public void onDPPageChange(int position) {
    }

    public void onDPClose() {
    }
}
