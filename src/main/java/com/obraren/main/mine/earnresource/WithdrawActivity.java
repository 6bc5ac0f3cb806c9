/*
 * Opens the withdraw web page inside a transparent activity. initView builds the page URL with
 * ApiUrlHelper from the page path, the service name and the debug flag. It then gets the common
 * web fragment through its ARouter route, passing the URL as "htmlUrl", and places it in
 * fg_container.
 */
package com.obraren.main.mine.earnresource;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obraren.base.utils.DebugUtils;
import com.obraren.business.activity.BaseTransparentActivity;
import com.obraren.business.net.ApiUrlHelper;
import com.obraren.main.R;

public class WithdrawActivity extends BaseTransparentActivity {


    /***
     * 微信提现Id
     */
    private static final String WITHDRAW_PAGE = "/common?funid=73&appid=1";
    /***
     * 微信提现h5所属服务command
     */
    private static final String WITHDRAW_SERVER = "huyi_frontend_service";

    @Override
    protected int layoutResID() {
        return R.layout.layout_withdraw_activity;
    }

    @Override
    protected void initView() {
        Fragment fragment = (Fragment) ARouter.getInstance()
                .build("/web/CommonWebViewFragment")
                .withString("htmlUrl", ApiUrlHelper.getToolUrl(WITHDRAW_PAGE, WITHDRAW_SERVER, DebugUtils.isDebug()))
                .navigation();

        // commitAllowingStateLoss lets the replacement go through even after the activity state
        // was saved, at the risk of losing it on restore.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fg_container, fragment)
                .commitAllowingStateLoss();
    }
}
