/**
 * Stand-in for the WifiUtils fork's connection failure reasons (see WifiUtils).
 */
package com.thanosfisherman.wifiutils.wifiConnect;

public enum ConnectionErrorCode {
    COULD_NOT_CONNECT,
    TIMEOUT_OCCURRED
}
