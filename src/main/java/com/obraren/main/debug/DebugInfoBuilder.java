/*
 * Gathers a snapshot of account, device, version and network values and wraps each in a titled
 * debug item, then chains them into one DebugModel. build reads every value once when called, so
 * the list shows the state at that moment. A missing token or user ID is replaced by a
 * not-logged-in label. The device ID title gets a suffix when the phone ID differs from the
 * Android ID. Items are appended in a fixed order that differs from the order in which they are
 * created.
 */
package com.obraren.main.debug;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obraren.business.router.account.IAccountService;
import com.obraren.business.utils.AppHelper;
import com.obraren.business.utils.AdConfigManager;
import com.obraren.business.utils.DeviceUtils;
import unnamed.NetworkUtils;
import com.obraren.business.net.ApiUrlHelper;
import com.obraren.base.utils.AppUtils2;
import com.obraren.business.router.ServiceRouter;
import com.obraren.debugtools.model.DebugModel;
import com.obraren.debugtools.model.subitem.DebugModelItem;
import com.obraren.debugtools.model.subitem.DebugModelItemCopyFac;

import unnamed.ChannelReader;
import unnamed.UserInfo;

/**
 * 创建debug 信息展示
 */
class DebugInfoBuilder {

    /**
     * Every value comes from the application context or from shared singletons.
     */
    static DebugModel build(Activity activity) {
        DebugModelItem apkChannel = createItem(ChannelReader.getChannelFromApk(AppHelper.getApplicationContext()), "当前ApkChannel");
        // TextUtils.isEmpty treats both null and "" as empty, so either case shows the
        // not-logged-in label.
        DebugModelItem token = createItem(TextUtils.isEmpty(ApiUrlHelper.getAccessToken()) ? "没有登录" : ApiUrlHelper.getAccessToken(), "当前用户的token");
        // navigation returns a plain Object, hence the cast to IAccountService.
        IAccountService service = (IAccountService) ARouter.getInstance().build("/account/provider/AccountServiceImp")
                .navigation();
        UserInfo userInfo = service.getUserInfo();
        // Both the user info and its userId are null-checked, so no user and a user without an ID
        // read the same way.
        DebugModelItem id = createItem((userInfo != null && userInfo.userId!= null) ? String.valueOf(userInfo.userId) : "没有登录", "当前用户ID");
        String title = "当前设备ID";
        // When the Android ID and the phone ID used by the API layer differ, the title is marked
        // as modified; the value shown is still the phone ID.
        if (!DeviceUtils.getAndroidId(AppHelper.getApplicationContext()).equals(ApiUrlHelper.getPhoneId(AppHelper.getApplicationContext()))) {
            title =title+"(被修改过了)";
        }
        DebugModelItem phoneId = createItem(ApiUrlHelper.getPhoneId(AppHelper.getApplicationContext()), title);
        DebugModelItem pversion = createItem(String.valueOf(AdConfigManager.getInstance().getDebugPversion()), "当前pversion");
        Context applicationContext = AppHelper.getApplicationContext();
        // cversion is the installed version code of this app's own package.
        DebugModelItem cversion = createItem(String.valueOf(AppUtils2.getAppVersionCode(applicationContext, applicationContext.getPackageName())), "当前cversion");
        DebugModelItem ip = createItem(NetworkUtils.getIPAddress(), "当前IP");
        DebugModelItem oaid = createItem(AdConfigManager.getInstance().getOAID(), "当前设备OAID");

        //activityChannel
        String activityChannel = ServiceRouter.getInstance().getAccountProvider().getActivityChannelLocal();
        // Read through the account provider, separate from the channel read from the APK at the
        // top.
        DebugModelItem activityChannelItem = createItem(activityChannel,"当前ActivityChannel");

        // Display order: channels first, then versions, login state, device identifiers, and the
        // IP last.
        return DebugModel
                .newDebugModel(AppHelper.getApplicationContext(), "信息展示")
                .appendItem(apkChannel)
                .appendItem(activityChannelItem)
                .appendItem(pversion)
                .appendItem(cversion)
                .appendItem(token)
                .appendItem(id)
                .appendItem(phoneId)
                .appendItem(oaid)
                .appendItem(ip);
    }


    /**
     * The value and the title are captured as finals in an anonymous ISettingCopy, so the item
     * reports exactly what build read.
     */
    private static DebugModelItem createItem(final String defaultValue, final String showTitle) {
        return new DebugModelItemCopyFac().initializeItem(new DebugModelItemCopyFac.DebugModelItemCopy.ISettingCopy() {

            @Override
            public String defaultValue() {
                return defaultValue;
            }

            @Override
            public String showTitle() {
                return showTitle;
            }
        });
    }
}
