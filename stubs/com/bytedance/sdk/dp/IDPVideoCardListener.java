/** Stand-in for the content SDK (DP) video-card listener. */
package com.bytedance.sdk.dp;

public abstract class IDPVideoCardListener extends IDPListener {
}
