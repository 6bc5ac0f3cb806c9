/*
 * Loads and shows the main page's tabs, and also offers a few dialogs and back-press handling.
 * requestPage may first run an auto-login, then always asks the idiom activity service for the tab
 * configuration. On success, the "data" field is parsed into MainTabBean objects, adjusted by
 * TabSelector, stored in AdConfigManager and passed to the MainView. On failure, a toast shows the
 * error message and the view switches to its error state. Both outcomes reach the view only
 * through posts to the UI thread.
 */
package com.obraren.main;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ThreadUtils;
import unnamed.ToastUtils3;
import com.obraren.business.dialog.SpeedUpDialog;
import com.obraren.business.review.linkrewardcoin.LinkRewardCoinWindowManager;
import com.obraren.business.router.ServiceRouter;
import com.obraren.business.utils.AdConfigManager;
import com.obraren.business.utils.AppHelper;
import com.obraren.main.newuser.INewUserProcess;

import java.util.List;

import org.json.JSONObject;

import unnamed.AppConfig;
import unnamed.LoginCallback2;
import unnamed.MainTabBean;
import unnamed.ThreadUtils2;
import unnamed.TabSelector;
import unnamed.UserInfo;
import unnamed.ChannelReader;

public class MainPagePresenter {

    private INewUserProcess newUserProcess;
    private final MainView mainView;

    public MainPagePresenter(MainView mainView) {
        this.mainView = mainView;
    }

    public void requestPage() {
        String accessToken = ServiceRouter.getInstance().getAccountProvider().getAccessToken();
        // Auto-login runs only when no access token is stored and the product id is "29000". Its
        // success and error callbacks both go on to load the tabs, so a failed login still shows
        // the page.
        if (TextUtils.isEmpty(accessToken) && AppConfig.PRODUCT_ID.equals("29000")) {
            ServiceRouter.getInstance().getAccountProvider().autoLogin(new LoginCallback2() {
                @Override
                public void success(UserInfo userInfo) {
                    loadIdiomTabs();
                }

                @Override
                public void error(String msg) {
                    loadIdiomTabs();
                }
            });
        } else {
            loadIdiomTabs();
        }
    }

    private void loadIdiomTabs() {
        ServiceRouter.getInstance().getIdiomActivityService()
                .withToolModuleTab(this::parseTabList, this::onTabsLoadError);
    }

    private void parseTabList(JSONObject jsonObject) {
        // The tab list arrives as a JSON array string inside the "data" field, and fastjson maps
        // it into MainTabBean objects.
        String tabJson = jsonObject.optString("data");
        List<MainTabBean> tabBeans = JSON.parseArray(tabJson, MainTabBean.class);
        // The service callback may come off the main thread, so all view work is posted to the UI
        // thread.
        ThreadUtils2.runInUIThread(() -> showTabs(tabBeans));
    }

    private void showTabs(List<MainTabBean> tabBeans) {
        // The list returned by checkTabSelect replaces the parsed one, and that adjusted list is
        // the one both stored for ad config and shown.
        tabBeans = TabSelector.getDefault().checkTabSelect(tabBeans);
        AdConfigManager.getInstance().setMainTabBean(tabBeans);
        mainView.showFragment(tabBeans);
    }

    private void onTabsLoadError(VolleyError error) {
        ThreadUtils2.runInUIThread(() -> showLoadError(error));
    }

    private void showLoadError(VolleyError error) {
        ToastUtils3.showSingleToast(AppHelper.getApplicationContext(), error.getMessage());
        mainView.showErrorView();
    }

    /**
     * Returns true only when a new-user process exists and consumes the back press; false lets the
     * caller handle it.
     */
    public boolean onBackPressed() {
        if(newUserProcess != null){
            return newUserProcess.onBackPressed();
        }
        return false;
    }

    public void initPalmtopReviewCoinDialog(){
        // Shown only for product "29008" with ads closed and an APK channel other than "2810003".
        // The cast below requires the MainView to be an Activity.
        if (AppConfig.PRODUCT_ID.equals("29008") && AdConfigManager.getInstance().isCloseAD() && !ChannelReader.getChannelFromApk(AppHelper.getApplicationContext()).equals("2810003")) {
            LinkRewardCoinWindowManager.init((Activity) mainView);
            ThreadUtils.runOnUiThread(LinkRewardCoinWindowManager::doShow);
        }
    }

    public void checkShowAuthoDialog() {
    }

    /**
     * 显示WiFi加速倒计时弹框，点击按钮打开WiFi加速页面
     */
    public void showPalmtopSpeedUpCountDownDialog(Context context) {
        SpeedUpDialog dialog = new SpeedUpDialog(context);
        // The button opens the router activity and passes the speed-up page's path in the
        // ROUTER_PATH extra.
        dialog.setOnBtnListener(() -> ARouter.getInstance().build("/wifi/RouterActivity").withString("ROUTER_PATH", "vipgift://com.obraren.vipgift/wifi/SpeedUpActivity")
                .navigation());
        dialog.show();
        // The countdown starts only after the dialog is showing.
        dialog.startCountDown();
    }

    /**
     * 显示免费WiFi弹框
     */
    public void showPalmtopWifiDialog(Context context) {
        SpeedUpDialog dialog = new SpeedUpDialog(context);
        dialog.show();
        dialog.setTitle("发现附近免费WiFi");
        dialog.setTip("发现附近存在可直接连接的免费WiFi，是否立即查看？");
        dialog.setBtnText("立即查看");

        // Reveals the close area so this variant can be dismissed.
        dialog.showCloseLayout();
    }
}
