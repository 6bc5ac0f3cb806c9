package com.x.lockscreen;

import com.obraren.sceneadsdk.base.services.function.ls.LSContainer;

public interface LockScreenController extends LockScreenSettings,LockScreenListenerHolder,LockScreenPriorityManager {

    void setConfig(LockScreenConfig config);

    void bindContainer(LSContainer container);

    void setVisible(boolean flag);

    boolean isVisible();

    void setLocked(boolean flag);

    boolean isLocked();

    boolean isActive();

    void setAutoShow(boolean flag);

    boolean isEnabled2();

    int getState();

    LSContainer getContainer();

    LSContainer getFallbackContainer();

    boolean isShowing();

    LockScreenConfig getConfig();

    long getStartTime();

    void setEnable(boolean flag);

    void setLSContainer(LSContainer container);
}
