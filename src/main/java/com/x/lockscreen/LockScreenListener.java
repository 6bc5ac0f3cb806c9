package com.x.lockscreen;

public interface LockScreenListener  {

    /**
     * 显示回调
     */
    void onShow();

    /**
     * 隐藏回调
     */
    void onHide();

    /**
     * 解锁回调
     */
    void onUnlock();

    /**
     * 关闭回调
     */
    void onDismiss();
}
