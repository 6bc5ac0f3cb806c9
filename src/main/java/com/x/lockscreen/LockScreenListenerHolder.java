package com.x.lockscreen;

import com.obraren.sceneadsdk.base.services.function.ls.LSLifecycleListener;
import com.obraren.sceneadsdk.base.services.function.ls.LSSettingListener;
import com.obraren.sceneadsdk.base.services.function.ls.UnLockListener;

/**
 * The host's listeners of the lock screen.
 */
public interface LockScreenListenerHolder {

    void setUnLock(UnLockListener listener);

    void setLifecycle(LSLifecycleListener listener);

    void setSetting(LSSettingListener listener);

    UnLockListener getUnLockListener();

    LSLifecycleListener getLifecycle();

    LSSettingListener getSettingListener();
}
