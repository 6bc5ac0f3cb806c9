/**
 * Stand-in for the WifiUtils fork's disconnection failure reasons (see WifiUtils).
 */
package com.thanosfisherman.wifiutils.wifiDisconnect;

public enum DisconnectionErrorCode {
    COULD_NOT_DISCONNECT
}
