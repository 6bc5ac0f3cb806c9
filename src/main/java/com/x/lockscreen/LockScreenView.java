/*
 * Callbacks the lock-screen UI exposes to receivers and gesture handlers.
 */
package com.x.lockscreen;

public interface LockScreenView {
    void updateChargeLevel();
    void updateChargeIcon();
    void setScrollEnable(boolean value);
    void updateTime();
    void resume();
    void destroy();
}
