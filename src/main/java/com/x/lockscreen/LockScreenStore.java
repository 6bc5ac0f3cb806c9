package com.x.lockscreen;

public interface LockScreenStore {


    void setLockTimes(int times);

    void setLockPriority(String priorityString);


    void setAdCanShowLockScreen(boolean canShowLockScreen);


    boolean canShowLockScreen();

    void setChargeScreenShown(boolean shown);

    boolean hasShownChargeScreen();


    int getLockTimes();

    String getLockPriority();


}
