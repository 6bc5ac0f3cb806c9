/*
 * Watches posted notifications and flashes the lamp through FlashLampController. WeChat
 * notifications get the "wechat" tag; notifications from packages in SelectedAppRegistry's list
 * get "notify".
 */
package com.quavafen.receiver;

import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import unnamed.FlashLampController;
import unnamed.SelectedAppRegistry;

/**
 * 监听通知栏消息
 */
public class NLService extends NotificationListenerService {

    public static final String PKG_WECHAT="com.tencent.mm";

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        // WeChat is tested first, so a WeChat notification always uses the "wechat" tag even if
        // WeChat is also in the selected list.
        if(PKG_WECHAT.equals(sbn.getPackageName())){
            FlashLampController.startFlashLamp("wechat");
        }else  if(SelectedAppRegistry.getSelectAppList().contains(sbn.getPackageName())){
            FlashLampController.startFlashLamp("notify");
        }
        super.onNotificationPosted(sbn);
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {

        // Removing a notification triggers nothing beyond the base class.
        super.onNotificationRemoved(sbn);
    }
}
