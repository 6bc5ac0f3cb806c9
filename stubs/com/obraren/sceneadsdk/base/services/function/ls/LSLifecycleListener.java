/**
 * Stand-in for the ad SDK's lock-screen lifecycle listener (com.obraren.sceneadsdk): told when the
 * lock screen is shown and when it closes.
 */
package com.obraren.sceneadsdk.base.services.function.ls;

public interface LSLifecycleListener {

    void onShow();

    void onClose();
}
