/**
 * Stand-in for the ad SDK's unlock listener (com.obraren.sceneadsdk): told when Home or recents
 * closes the lock screen.
 */
package com.obraren.sceneadsdk.base.services.function.ls;

public interface UnLockListener {

    void onHomePress();
}
