/** Stand-in for the content SDK (DP) single video card listener. */
package com.bytedance.sdk.dp;

public abstract class IDPVideoSingleCardListener extends IDPListener {
}
