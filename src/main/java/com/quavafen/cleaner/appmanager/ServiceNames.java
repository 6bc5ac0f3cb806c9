/*
 * Groups service name strings as interface constants, looked up by key elsewhere.
 */
package com.quavafen.cleaner.appmanager;

public interface ServiceNames {

    String CLEANER_MAIN_SERVICE = "cleaner-main";

    String PUSH = "push_service";

    /**
     * 手电筒版本更新服务
     */
    String FLASHLIGHT_VERSION_UPDATE = "configcontrol_common_service";
}
