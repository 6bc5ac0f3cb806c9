package com.obraren.business.router.freewifi;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * The main module's free Wi-Fi process, as other modules reach it ("/main/main/FreeWiFiProcessService").
 */
public interface IFreeWiFiProcess extends IProvider {

    /** Ends the outside pop-up once it has shown its maximum number of times. */
    void checkShowFreeVideoTimes();
}
