/** Stand-in for the content SDK (DP) grid listener. */
package com.bytedance.sdk.dp;

import java.util.Map;

public abstract class IDPGridListener extends IDPListener {
    public void onDPGridItemClick(Map<String, Object> map) {
    }

    public void onDPClickAvatar(Map<String, Object> map) {
    }

    public void onDPClickAuthorName(Map<String, Object> map) {
    }
}
