package com.obraren.business.utils;

import com.alibaba.fastjson.JSON;
import com.obraren.business.net.ApiUrlHelper;
import com.obraren.business.scenead.ADSdkPageLaunchChecker;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiManager;
import unnamed.AppSpConfig;
import unnamed.Interceptor;
import unnamed.MainTabBean;
import unnamed.PrefKeys;

/**
 * What the ads of the app go by: ads are closed while the app is under review, and only users
 * from an ad channel (not natural users) get the ad pages; the main screen's tabs as last loaded;
 * the new user's coins as the server last gave them.
 */
public class AdConfigManager {

    private static final AdConfigManager INSTANCE = new AdConfigManager();

    private final ADSdkPageLaunchChecker adSdkPageLaunchChecker = new ADSdkPageLaunchChecker();
    private List<MainTabBean> mainTabBeans = new ArrayList<>();
    private boolean showSetWallPaperOver;
    private volatile NewUserCoinInfo newUserCoinInfo = new NewUserCoinInfo();

    public static AdConfigManager getInstance() {
        return INSTANCE;
    }

    public boolean isCloseAD() {
        return AppSpConfig.isReview();
    }

    /** The game (coin and withdraw) module is closed whenever ads are. */
    public boolean isCloseGameModule() {
        return isCloseAD();
    }

    /**
     * Whether a mini splash ad follows a video ad (the switch stored under SHOW_SPLASH_AFTER_VIDEO).
     */
    public boolean isSplashAfterVideo() {
        return MmkvManager.getDefault().getBoolean(PrefKeys.SHOW_SPLASH_AFTER_VIDEO);
    }

    public boolean isAdChannel() {
        return !AppSpConfig.isNatureUser();
    }

    public Interceptor getAdSdkPageLaunchChecker() {
        return adSdkPageLaunchChecker;
    }

    public void setMainTabBean(List<MainTabBean> tabBeans) {
        mainTabBeans = tabBeans;
    }

    /**
     * Set once the new user's wallpaper step (or the interstitial that stands for it) is over.
     */
    public void setShowSetWallPaperOver(boolean over) {
        showSetWallPaperOver = over;
    }

    /** The pversion the requests carry, shown by the debug panel. */
    public int getDebugPversion() {
        return ApiUrlHelper.getPversion();
    }

    /** The device's OAID; the app has no OAID provider (MSA SDK), so it stays empty. */
    public String getOAID() {
        return "";
    }

    /** The new user's coins (0 until the server's answer has come). */
    public NewUserCoinInfo getNewUserCoinInfo() {
        return newUserCoinInfo;
    }

    /** Asks the server for the new user's coins (/api/commonCoin/newUserCoinInfo) and keeps them. */
    public void updateNewUserCoinInfo() {
        ApiManager.getInstance().newUserCoinInfo(response -> {
            NewUserCoinInfo info = JSON.parseObject(response.optString("data"), NewUserCoinInfo.class);
            if (info != null) {
                newUserCoinInfo = info;
            }
        }, error -> LogUtils.i("newUserCoinInfo: " + error));
    }

    public static class NewUserCoinInfo {
        public int newUserCoin;
    }
}
