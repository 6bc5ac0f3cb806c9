package com.obraren.account.router;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.android.volley.Response;
import com.obraren.business.router.account.IAccountService;

import org.json.JSONObject;

import unnamed.AccountManager;
import unnamed.AccountService;
import unnamed.AppSpConfig;
import unnamed.LoginCallback2;
import unnamed.UserInfo;
import unnamed.UserInfo2;
import unnamed.WeixinShareCallback;
import unnamed.WxLoginHandler;

/**
 * The account module's provider: the account and WeChat login kept by AccountManager, the
 * account requests of AccountService and the WeChat login of WxLoginHandler.
 */
@Route(path = "/account/provider/AccountServiceImp")
public class AccountServiceImp implements IAccountService {

    @Override
    public void init(Context context) {
    }

    @Override
    public UserInfo getUserInfo() {
        return AccountManager.getInstance().getUserInfo();
    }

    @Override
    public String getAccessToken() {
        UserInfo userInfo = getUserInfo();
        return userInfo == null ? null : userInfo.accessToken;
    }

    @Override
    public void autoLogin(LoginCallback2 callback) {
        AccountManager.getInstance().accountLogin(callback);
    }

    /** Logged in means logged in with WeChat. */
    @Override
    public boolean isLogined(Context context) {
        return getWeixinLoginInfo() != null;
    }

    @Override
    public String getActivityChannelLocal() {
        return AppSpConfig.getActivityChannel();
    }

    @Override
    public UserInfo2 getWeixinLoginInfo() {
        return AccountManager.getInstance().getWxInfo();
    }

    @Override
    public void cancelAccount(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        AccountService.getInstance().cancelAccount(listener, errorListener);
    }

    @Override
    public void wxLogin(WeixinShareCallback callback) {
        new WxLoginHandler().wxLogin(callback);
    }

    @Override
    public void wxLogout() {
        AccountManager.getInstance().wxLogout();
    }

    @Override
    public void weixinAuthorize(Context context, WeixinShareCallback callback) {
        AccountManager.getInstance().weixinAuthorize(context, callback);
    }
}
