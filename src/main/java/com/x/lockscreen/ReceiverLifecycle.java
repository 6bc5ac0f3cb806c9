/*
 * Start and stop contract shared by the lock-screen broadcast receivers.
 */
package com.x.lockscreen;

import android.content.Context;

public interface ReceiverLifecycle {
    void register(Context context);

    void unregister(Context context);
}
