/**
 * Stand-in for the WifiUtils fork's disconnection callback (see WifiUtils).
 */
package com.thanosfisherman.wifiutils.wifiDisconnect;

import androidx.annotation.NonNull;

public interface DisconnectionSuccessListener {

    void success();

    void failed(@NonNull DisconnectionErrorCode errorCode);
}
