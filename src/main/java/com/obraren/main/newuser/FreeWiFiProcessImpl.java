/*
 * Registered under an ARouter path so other modules can obtain it as IFreeWiFiProcess. It forwards
 * the free-video check to FreeVideoShowManager's singleton, and its init does nothing.
 */
package com.obraren.main.newuser;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obraren.business.router.freewifi.IFreeWiFiProcess;

/**
 * 跨模块 - 免费wifi功能实现
 */
@Route(path = "/main/main/FreeWiFiProcessService")
public class FreeWiFiProcessImpl implements IFreeWiFiProcess {

    @Override
    public void checkShowFreeVideoTimes() {
        FreeVideoShowManager.getInstance().checkShowFreeVideoTimes();

    }

    @Override
    public void init(Context context) {

    }
}
