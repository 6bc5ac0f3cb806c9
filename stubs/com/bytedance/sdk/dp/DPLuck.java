/** Stand-in for the content SDK (DP) public type DPLuck: scene ids. */
package com.bytedance.sdk.dp;

public final class DPLuck {
    public static final int SCENE_GRID = 2;

    private DPLuck() {
    }
}
