/** Stand-in for the content SDK (DP) public type DPWidgetGridParams: settings of the video grid. */
package com.bytedance.sdk.dp;

public final class DPWidgetGridParams {
    public String mGridAdCodeId;
    public String mDrawAdCodeId;
    public IDPGridListener mListener;
    public IDPAdListener mAdListener;

    private DPWidgetGridParams() {
    }

    public static DPWidgetGridParams obtain() {
        return new DPWidgetGridParams();
    }

    public DPWidgetGridParams adGridCodeId(String id) {
        mGridAdCodeId = id;
        return this;
    }

    public DPWidgetGridParams listener(IDPGridListener listener) {
        mListener = listener;
        return this;
    }
}
