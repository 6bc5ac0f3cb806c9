/**
 * Stand-in for the WifiUtils fork's connection callback (see WifiUtils).
 */
package com.thanosfisherman.wifiutils.wifiConnect;

import androidx.annotation.NonNull;

public interface ConnectionSuccessListener {

    void success();

    void failed(@NonNull ConnectionErrorCode errorCode);
}
