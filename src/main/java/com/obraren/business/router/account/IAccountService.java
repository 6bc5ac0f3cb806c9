package com.obraren.business.router.account;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.android.volley.Response;

import org.json.JSONObject;

import unnamed.LoginCallback2;
import unnamed.UserInfo;
import unnamed.UserInfo2;
import unnamed.WeixinShareCallback;

/**
 * The account module's provider ("/account/provider/AccountServiceImp"): the logged-in user, the
 * WeChat login and the account requests.
 */
public interface IAccountService extends IProvider {

    UserInfo getUserInfo();

    String getAccessToken();

    void autoLogin(LoginCallback2 callback);

    boolean isLogined(Context context);

    String getActivityChannelLocal();

    UserInfo2 getWeixinLoginInfo();

    void cancelAccount(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener);

    void wxLogin(WeixinShareCallback callback);

    void wxLogout();

    void weixinAuthorize(Context context, WeixinShareCallback callback);
}
