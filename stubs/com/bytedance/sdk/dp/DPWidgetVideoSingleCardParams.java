/** Stand-in for the content SDK (DP) public type DPWidgetVideoSingleCardParams: settings of one video card. */
package com.bytedance.sdk.dp;

public final class DPWidgetVideoSingleCardParams {
    public String mVideoCardInnerAdCodeId;
    public boolean mIsHidePlay;
    public boolean mIsHideTitle;
    public boolean mIsHideBottomInfo;
    public IDPVideoSingleCardListener mListener;
    public IDPAdListener mAdListener;

    private DPWidgetVideoSingleCardParams() {
    }

    public static DPWidgetVideoSingleCardParams obtain() {
        return new DPWidgetVideoSingleCardParams();
    }
}
