/** Stand-in for the content SDK (DP) public type DPWidgetVideoCardParams: settings of the video-card list. */
package com.bytedance.sdk.dp;

public final class DPWidgetVideoCardParams {
    public String mVideoCardAdCodeId;
    public IDPVideoCardListener mListener;
    public IDPAdListener mAdListener;

    private DPWidgetVideoCardParams() {
    }

    public static DPWidgetVideoCardParams obtain() {
        return new DPWidgetVideoCardParams();
    }
}
