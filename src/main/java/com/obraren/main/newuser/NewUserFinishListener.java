package com.obraren.main.newuser;

/**
 * 新用户引导弹窗 弹窗被关闭的监听事件
 */
public interface NewUserFinishListener {

    /**
     * 弹窗完成
     */
    void onFinish();
}
