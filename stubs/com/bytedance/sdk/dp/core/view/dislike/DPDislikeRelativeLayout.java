/** Stand-in for the content SDK (DP) internal DPDislikeRelativeLayout: the dislike panel's callback. */
package com.bytedance.sdk.dp.core.view.dislike;

public final class DPDislikeRelativeLayout {

    private DPDislikeRelativeLayout() {
    }

    public interface DislikeListener {
        void onDislike();
    }
}
