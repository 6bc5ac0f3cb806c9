package com.x.lockscreen;

/**
 * 关闭锁屏的回调
 */
public interface CloseCallback {

    void close();
}
