/*
 * Starts the app's third-party SDKs (Umeng statistics and sharing, the DP SDK through
 * DPSdkManager, and a WeChat login bridge for SceneAdSdk) at most once per process, gated on flags
 * kept in the default preferences. checkInit reads the channel and privacy-dialog flags and, when
 * they allow it, calls initAllSdks. initAllSdks runs login statistics, Umeng, the DP SDK and the
 * integral wall in that order, then sets the shared static flags hasInit and hasInitAdSDK. The
 * registered WeChat callback answers from the cached account when it can; otherwise it authorizes
 * with WeChat and binds the result on the server before replying.
 */
package com.obraren.vipgift.application;

import android.text.TextUtils;
import android.widget.Toast;

import com.blankj.utilcode.util.MetaDataUtils;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.obraren.base.utils.DebugUtils;
import unnamed.ToastUtils3;
import com.obraren.business.router.ServiceRouter;
import com.obraren.business.utils.AppHelper;
import com.obraren.business.utils.LogUtils;
import com.obraren.business.utils.LoginStatistics;
import com.obraren.business.utils.PreferenceHelper;
import com.obraren.main.ad.DPSdkManager;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.sceneadsdk.base.wx.WxLoginResultCallback;
import com.obraren.sceneadsdk.base.wx.WxUserInfo;
import com.obraren.sceneadsdk.base.wx.WxWebLoginCallback;

import org.json.JSONObject;

import unnamed.AccountManager;
import unnamed.AppConfig;
import unnamed.ChannelReader;
import unnamed.UserInfo;
import unnamed.WeixinShareCallback;
import unnamed.UserInfo2;

/**
 * App 服务类
 */

public class AppSdkInitializer {

    private static boolean forceInit;
    /**
     * Set only at the end of initAllSdks; volatile so other threads see it, and checked first in
     * checkInit so later calls return at once.
     */
    public static volatile boolean hasInit;

    /**
     * Set together with hasInit and read through isHasInitAdSDK.
     */
    public static volatile boolean hasInitAdSDK = false;

    /**
     * 检测初始化
     *
     * @param force 强制初始化标志（仅保存）
     */
    public static synchronized void checkInit(boolean force) {
        if (hasInit) {
            return;
        }

        forceInit = force;

        PreferenceHelper helper = PreferenceHelper.getDefaultSharedPreference(AppHelper.getApplicationContext());
        // If the channel flag was never stored, nothing starts and hasInit stays false, so a later
        // call can try again once the flag exists.
        if (helper.contains("IS_NATURAL_CHANNEL")) {
            // A stored false starts the SDKs at once; a stored true starts them only after
            // HAS_SHOW_PRIVACY_AGREEMENT_DIALOG is true.
            if (!helper.getBoolean("IS_NATURAL_CHANNEL", false)) {
                //初始化ad
                initAllSdks();
            } else {
                if (helper.getBoolean("HAS_SHOW_PRIVACY_AGREEMENT_DIALOG", false)) {
                    //初始化ad
                    initAllSdks();
                }
            }
        }
    }

    /**
     * 初始化所有SDK
     */
    private static void initAllSdks() {
        // Only the synchronized checkInit calls this, so the lock plus this guard keep SDK setup
        // to one run.
        if (hasInit) {
            return;
        }

        LoginStatistics.initIdentify();
        LoginStatistics.enableDataCollect();
        initUmeng();
        initCsjDPSDK();
        initIntegralWall();
        // The flags are set last, so if any earlier step throws they stay false and the next
        // checkInit repeats every step.
        hasInitAdSDK = true;
        hasInit = true;
    }

    public static boolean isHasInitAdSDK() {
        return hasInitAdSDK;
    }

    /**
     * 初始化积分墙
     */
    public static void initIntegralWall() {
        // SceneAdSdk calls getWxUserInfo to read the bound WeChat identity and startWxLogin to
        // obtain one.
        SceneAdSdk.registerWxWebLoginCallback(new WxWebLoginCallback() {
            @Override
            public WxUserInfo getWxUserInfo() {
                WxUserInfo wxUserInfo = new WxUserInfo();
                UserInfo userInfo = AccountManager.getInstance().getUserInfo();
                // Null is returned when there is no user or no WeChat data, so the caller sees no
                // bound account.
                if (userInfo != null && userInfo.getWxInfo() != null) {
                    wxUserInfo.setUnionId(userInfo.getWxInfo().uid);
                    wxUserInfo.setOpenId(userInfo.getWxInfo().openid);
                    wxUserInfo.setNickName(userInfo.getWxInfo().name);
                    wxUserInfo.setIconUrl(userInfo.getWxInfo().iconUrl);
                    return wxUserInfo;
                } else {
                    return null;
                }
            }

            @Override
            public void startWxLogin(WxLoginResultCallback loginCallback) {
                WxUserInfo wxUserInfo = new WxUserInfo();
                UserInfo userInfo = AccountManager.getInstance().getUserInfo();
                // Already bound: reply with the cached identity and skip authorization.
                if (userInfo != null && userInfo.getWxInfo() != null) {
                    wxUserInfo.setUnionId(userInfo.getWxInfo().uid);
                    wxUserInfo.setOpenId(userInfo.getWxInfo().openid);
                    wxUserInfo.setNickName(userInfo.getWxInfo().name);
                    wxUserInfo.setIconUrl(userInfo.getWxInfo().iconUrl);
                    loginCallback.onLoginSuccess(wxUserInfo);
                    return;
                }

                ServiceRouter.getInstance().getAccountProvider().weixinAuthorize(ServiceRouter.getInstance().getAppBuildConfig().getApplicationContext(), new WeixinShareCallback() {
                    @Override
                    public void onError(String s) {
                        // Errors and cancels both reply through onLoginSuccess with null; a null
                        // user is the failure signal.
                        loginCallback.onLoginSuccess(null);
                    }

                    @Override
                    public void onCancel() {
                        loginCallback.onLoginSuccess(null);
                    }

                    @Override
                    public void onComplete(UserInfo2 info) {
                        try {
                            // The authorized WeChat info is bound on the server first, and
                            // wxUserInfo is filled only from the successful response; a network
                            // error replies null.
                            ServiceRouter.getInstance().getIdiomActivityService().withdrawBindWechat(info, jsonObject -> {
                                JSONObject data = jsonObject.optJSONObject("data");
                                // A response without a data object yields an empty token, which is
                                // still stored by updateWxInfo.
                                String token = data != null ? data.optString("token") : "";
                                wxUserInfo.setUnionId(info.uid);
                                wxUserInfo.setOpenId(info.openid);
                                wxUserInfo.setNickName(info.name);
                                wxUserInfo.setIconUrl(info.iconUrl);
                                loginCallback.onLoginSuccess(wxUserInfo);
                                // The account is updated after the SDK has already been told of
                                // the login.
                                AccountManager.getInstance().updateWxInfo(token, info);
                            }, volleyError -> loginCallback.onLoginSuccess(null));
                        } catch (Exception e) {
                            // An exception thrown while starting the bind request is also reported
                            // as a null user.
                            e.printStackTrace();
                            loginCallback.onLoginSuccess(null);
                        }
                    }

                    @Override
                    public void test03(String s) {
                    }
                });
            }

            @Override
            public void test03(String s) {
            }
        });
    }

    private static final String UMENG_INIT_MESSAGE = "开始Umeng初始化";

    /**
     * 初始化友盟
     */
    private static void initUmeng() {
        if (DebugUtils.isDebug()) {
            ToastUtils3.makeText(AppHelper.getApplicationContext(), UMENG_INIT_MESSAGE, Toast.LENGTH_SHORT).show();
            LogUtils.i(UMENG_INIT_MESSAGE);
        }

        // Umeng logging follows the debug flag.
        UMConfigure.setLogEnabled(DebugUtils.isDebug());

        //初始化友盟统计
        String appKey = MetaDataUtils.getMetaDataInApp("UMENG_APPKEY");
        String channelID = String.valueOf(ChannelReader.getChannelFromApk(AppHelper.getApplicationContext()));
        // The app key comes from the manifest meta-data UMENG_APPKEY and the channel from the APK;
        // the fifth argument, the push secret, is null.
        UMConfigure.init(AppHelper.getApplicationContext(), appKey, channelID, UMConfigure.DEVICE_TYPE_PHONE, null);

        //获取umshare分析
        UMShareAPI umShareAPI = UMShareAPI.get(AppHelper.getApplicationContext());

        UMShareConfig config = new UMShareConfig();
        // Asks Umeng to authorize again each time user info is fetched.
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(AppHelper.getApplicationContext()).setShareConfig(config);

        // Registers the WeChat, QQ Zone and Sina Weibo keys from AppConfig with Umeng's platform
        // config.
        PlatformConfig.setWeixin(AppConfig.WX_APP_ID, AppConfig.WX_APP_SECRET);
        PlatformConfig.setQQZone(AppConfig.QQZone_APP_ID, AppConfig.QQZone_APP_KEY);
        PlatformConfig.setSinaWeibo(AppConfig.WB_APP_KEY, AppConfig.WB_APP_SECRET, AppConfig.WB_APP_REDIRECTURL);
    }


    /**
     * 初始化CSJ DP SDK
     */
    public static void initCsjDPSDK() {
        // With no app id the DP SDK is skipped, but initAllSdks still sets hasInit, so it is not
        // retried later.
        if (TextUtils.isEmpty(AppConfig.CSJ_DP_APP_ID)) {
            LogUtils.e("CSJ_DP_APP_ID为空，跳过初始化");
            return;
        }
        DPSdkManager.getInstance().initDPSDK(AppHelper.getApplicationContext());
    }
}
