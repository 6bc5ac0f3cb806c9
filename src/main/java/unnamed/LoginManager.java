/*
 * Keeps the user's token, id and restore payload in memory under a lock and in u2ab cache keys,
 * obtaining them from guest, auth and refresh endpoints. ensureLogin picks authLogin when a
 * restore payload exists and guestLogin otherwise, and setRestorePayload can force a new auth
 * login. Each request sends buildCommonJson output with buildHeaders headers. Successful logins
 * pass through updateLoginInfo, which stores the user, notifies the u622 listener and requests a
 * game token. Failures are reported through u99c with a first argument of 1, 2 or 4.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import com.cmcm.cmgame.bean.LoginInfoBean;
import com.cmcm.cmgame.bean.RefreshTokenBean;
import com.cmcm.cmgame.bean.UserInfoBean;
import com.cmcm.cmgame.report.u99c;
import com.cmcm.cmgame.u6c7;
import com.cmcm.cmgame.utils.u2ab;
import com.cmcm.cmgame.utils.u311a;
import com.cmcm.cmgame.utils.u622;
import com.cmcm.cmgame.utils.u8a4;
import com.cmcm.cmgame.utils.u977;
import com.gm.commonlib.gpvm;
import com.google.gson.Gson;

import okhttp3.Headers;
import okhttp3.RequestBody;

public class LoginManager {

    /**
     * Guards userInfo. Java monitors are reentrant, so updateLoginInfo can call setUserInfo while
     * already holding this lock.
     */
    private final Object lock = new Object();
    private UserInfoBean userInfo;
    /**
     * Payload received before SDK initialisation, held only in memory until getTrulyRestorePayload
     * copies it into the cache.
     */
    private String tempRestorePayload;

    /**
     * Holder idiom: the JVM creates INSTANCE, and loads the native library, only on the first
     * getInstance call, and class initialisation makes this thread-safe.
     */
    private static final class InstanceHolder {
        private static final LoginManager INSTANCE = new LoginManager();
    }

    private LoginManager() {
        System.loadLibrary("native-gamesdk");
    }

    public static LoginManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private UserInfoBean getUserInfo() {
        synchronized (lock) {
            return userInfo;
        }
    }

    private void setUserInfo(final UserInfoBean userInfo) {
        synchronized (lock) {
            this.userInfo = userInfo;
        }
    }

    /**
     * The in-memory user wins. Otherwise the cached token is read with an empty default, so a
     * cleared cache reads as logged out.
     */
    public String getToken2() {
        if (getUserInfo() != null) {
            return getUserInfo().getToken();
        }
        return u2ab.do__4("key_biz_token_cache", "");
    }

    /**
     * Falls back to the cached id, which is 0 when nothing is stored.
     */
    public long getUserId() {
        if (getUserInfo() != null) {
            return getUserInfo().getUid();
        }
        return u2ab.if__6("key_user_id_cache", 0L);
    }

    public String getRestorePayload() {
        if (getUserInfo() != null) {
            return getUserInfo().getRestorePayLoad();
        }

        return u2ab.do__4("key_restore_payload_cache", "");
    }

    /**
     * initedSDk is unboxed, so it must not be null. An empty or null payload does nothing.
     */
    public void setRestorePayload(Boolean initedSDk, final String restorePayload) {
        if(!TextUtils.isEmpty(restorePayload)) {
            Log.i("gamesdk_Request", "setRestorePayload initedSDk: " + initedSDk + " restorePayload: " + restorePayload);
            if(!initedSDk) {
                // SDK未初始化，保存地址，在初始化时去gettoken
                u977.do__3();
                this.clearLoginInfo();
                // ensureLogin later reaches this value through getTrulyRestorePayload, which
                // copies it into the cache because clearLoginInfo has just emptied the cached
                // payload.
                this.tempRestorePayload = restorePayload;
            } else {
                // SDK已经初始化
                String savedRestorePayLoad = u2ab.do__4("key_restore_payload_cache", "");
                Log.i("gamesdk_Request", "setRestorePayload initedSDk: true" + " savedRestorePayLoad: " + savedRestorePayLoad);
                // An identical payload leaves the current login untouched, so repeated calls with
                // the same value send no request.
                if(!restorePayload.equals(savedRestorePayLoad)) {
                    // 如果地址和之前的不同，重置登录
                    u977.do__3();
                    // Clearing must come before writing the new payload, because clearLoginInfo
                    // also blanks the cached payload.
                    this.clearLoginInfo();
                    this.setRestorePayLoad(restorePayload);
                    this.authLogin();
                }
            }
        }
    }

    /**
     * Logged in means a non-empty token from memory or cache; no request is made to check it.
     */
    public boolean isLoggedIn() {
        return !TextUtils.isEmpty(getToken2());
    }

    /**
     * Does nothing when a token exists. Otherwise a cached or temporary payload selects authLogin,
     * and without one a guest account is requested.
     */
    public void ensureLogin() {
        if(!LoginManager.getInstance().isLoggedIn()) {
            // 未登录，先登录
            if(!TextUtils.isEmpty(getTrulyRestorePayload())) {
                this.authLogin();
            } else {
                getInstance().guestLogin();
            }
        }
    }

    private void guestLogin() {
        Log.d("gamesdk_Request", "get tourist account");
        String url = LoginUrls.GUEST_LOGIN_URL;

        // Only logs and returns when the URL is empty or lacks an http: or https: prefix.
        if (TextUtils.isEmpty(url)
                || (!url.startsWith("http:")
                && !url.startsWith("https:"))) {
            Log.i("gamesdk_Request", "guestLogin error and url: " + url);
            return;
        }

        String requestJson = buildCommonJson();
        Headers headers = buildHeaders(requestJson);
        RequestBody requestBody = RequestBody.create(
                u311a.if__3, requestJson);

        u311a.do__5(url, headers, requestBody, new u311a.u2d58() {
            @Override
            public void do__3(String data) {
                Gson gson = new Gson();
                LoginInfoBean loginInfo = gson.fromJson(data, LoginInfoBean.class);

                // A missing common response block is reported as (1, 3). ret 0 stores the login,
                // and any other ret reports (1, 1).
                if (loginInfo.getRespCommon() != null) {
                    int ret = loginInfo.getRespCommon().getRet();
                    if (ret == 0) {
                        Log.i("gamesdk_Request", "游客登录成功");
                        updateLoginInfo(loginInfo);
                    } else {
                        Log.e("gamesdk_Request", "游客登录失败，ret：" + ret);
                        new u99c().do__5(1, 1, "请求失败");
                    }
                } else {
                    Log.e("gamesdk_Request", "游客登录数据异常");
                    new u99c().do__5(1, 3, "请求异常");
                }
            }

            @Override
            public void do__4(Throwable e) {
                Log.e("gamesdk_Request", "游客登录失败", e);
                new u99c().do__5(1, 3, "请求异常");
            }
        });
    }

    /**
     * Stores a login only when it carries a user with a non-empty token, in this order: memory,
     * the cache keys, the game-account callback when the payload is non-empty, then
     * GameTokenManager.requestGameToken. Otherwise it reports (1, 2).
     */
    private void updateLoginInfo(LoginInfoBean loginInfo) {
        //更新loginInfo
        synchronized (lock) {
            UserInfoBean newUserInfo = loginInfo.getUserInfo();
            if (newUserInfo != null && !newUserInfo.getToken().isEmpty()) {

                Log.i("gamesdk_Request", "updateLoginInfo loginInfo: " + newUserInfo.getRestorePayLoad());
                //内存
                setUserInfo(newUserInfo);

                //SP
                u2ab.if__4("key_biz_token_cache", newUserInfo.getToken());
                u2ab.do__6("key_user_id_cache", newUserInfo.getUid());
                u2ab.if__4("key_restore_payload_cache",  newUserInfo.getRestorePayLoad());
                u2ab.if__3("key_account_is_login", true);

                //游戏登录回调
                u6c7 loginListener = u622.this__2();
                if (!TextUtils.isEmpty(newUserInfo.getRestorePayLoad()) && loginListener != null) {
                    loginListener.onGameAccount(newUserInfo.getRestorePayLoad());
                }

                GameTokenManager.requestGameToken();
            } else {
                Log.e("gamesdk_Request", "更新用户数据，token为空");
                new u99c().do__5(1, 2, "请求到的数据为空");
            }
        }
    }

    /**
     * Only calls GameTokenManager.getGameToken; no login state here changes.
     */
    public void notifyStateChanged() {
        GameTokenManager.getGameToken();
    }

    /**
     * Blanks every cached login value, including the cmcp entries, with empty strings, 0 or -1,
     * and drops the in-memory user.
     */
    public void clearLoginInfo() {
        //内存
        userInfo = null;

        //SP
        u2ab.if__4("key_biz_token_cache", "");
        u2ab.do__6("key_user_id_cache", 0L);
        u2ab.if__4("key_restore_payload_cache", "");
        u2ab.if__3("key_account_is_login", false);
        u2ab.if__4("cmcp", "");
        u2ab.do__6("cmcp-expire-time", -1L);
    }

    /**
     * Skips the request when not logged in, or when the stored refresh stamp is positive and
     * u8a4.do__4 returns true. A stamp of 0, meaning none was stored, always proceeds.
     */
    public void refreshToken() {
        // 先校验是否处于登录状态，未登录就不需要刷了
        if (!isLoggedIn()) {
            Log.i("gamesdk_Request", "未登录，不需要刷新token");
            return;
        }

        // 然后校验今天是否刷过
        long lastTime = u2ab.if__6("key_last_refresh_token", 0L);
        if (lastTime > 0 && u8a4.do__4(lastTime)) {
            Log.i("gamesdk_Request", "今天刷新token已完成");
            return;
        }

        Log.i("gamesdk_Request", "开始刷新token");
        String url = LoginUrls.REFRESH_TOKEN_URL;

        if (TextUtils.isEmpty(url)
                || (!url.startsWith("http:")
                && !url.startsWith("https:"))) {
            Log.i("gamesdk_Request", "performRefreshToken error and url: " + url);
            return;
        }

        String reqJson = buildCommonJson();
        Headers headers = buildHeaders(reqJson);
        RequestBody requestBody = RequestBody.create(
                u311a.if__3, reqJson);

        u311a.do__5(url, headers, requestBody, new u311a.u2d58() {
            @Override
            public void do__3(String data) {
                Gson gson = new Gson();
                RefreshTokenBean refreshInfo = gson.fromJson(data, RefreshTokenBean.class);

                if (refreshInfo.getRespCommon() != null) {
                    int ret = refreshInfo.getRespCommon().getRet();
                    if (ret == 0) {
                        // On success the new token replaces the old one in memory and cache, and
                        // the refresh time is stamped. The payload and listener are touched only
                        // when the response carries a non-empty payload.
                        if (!TextUtils.isEmpty(refreshInfo.getRefreshToken())) {
                            Log.i("gamesdk_Request", "刷新token成功");
                            setToken2(refreshInfo.getRefreshToken());
                            u2ab.do__6("key_last_refresh_token", System.currentTimeMillis());
                            if (!TextUtils.isEmpty(refreshInfo.getRestorePayload())) {
                                setRestorePayLoad(refreshInfo.getRestorePayload());
                                u6c7 loginListener = u622.this__2();
                                if(loginListener != null) {
                                    loginListener.onGameAccount(refreshInfo.getRestorePayload());
                                }
                            }
                        } else {
                            new u99c().do__5(2, 2, "请求到的数据为空");
                        }
                    } else {
                        Log.e("gamesdk_Request", "刷新token失败，ret：" + ret);
                        new u99c().do__5(2, 3, "请求异常");
                    }
                } else {
                    Log.e("gamesdk_Request", "刷新token数据异常");
                    new u99c().do__5(2, 1, "请求失败");
                }
            }

            @Override
            public void do__4(Throwable e) {
                Log.e("gamesdk_Request", "请求刷新token接口异常了：", e);
                new u99c().do__5(2, 3, "请求异常");
            }
        });
    }

    private void authLogin() {
        Log.i("gamesdk_Request", "开始AuthLogin");
        String url = LoginUrls.AUTH_LOGIN_URL;

        if (TextUtils.isEmpty(url)
                || (!url.startsWith("http:")
                && !url.startsWith("https:"))) {
            Log.i("gamesdk_Request", "performAuthLogin error and url: " + url);
            return;
        }

        String reqJson = buildCommonJson();
        Headers headers = buildHeaders(reqJson);
        RequestBody requestBody = RequestBody.create(
                u311a.if__3, reqJson);
        u311a.do__5(url, headers, requestBody, new u311a.u2d58() {
            @Override
            public void do__3(String data) {
                Gson gson = new Gson();
                LoginInfoBean loginInfo = gson.fromJson(data, LoginInfoBean.class);

                if (loginInfo.getRespCommon() != null) {
                    int ret = loginInfo.getRespCommon().getRet();
                    if (ret == 0) {
                        Log.i("gamesdk_Request", "AuthLogin成功");
                        // Unlike guestLogin, a success with an empty token is rejected here as (4,
                        // 2) before updateLoginInfo runs.
                        if (loginInfo.getUserInfo().getToken().isEmpty()) {
                            Log.i("gamesdk_Request", "performAuthLogin，token为空");
                            new u99c().do__5(4, 2, "请求到的数据为空");
                            return;
                        }
                        updateLoginInfo(loginInfo);
                    } else {
                        Log.e("gamesdk_Request", "AuthLogin失败，ret：" + ret);
                        new u99c().do__5(4, 1, "请求失败");
                    }
                } else {
                    Log.e("gamesdk_Request", "AuthLogin数据异常");
                    new u99c().do__5(4, 3, "请求异常");
                }
            }

            @Override
            public void do__4(Throwable e) {
                Log.e("gamesdk_Request", "请求AuthLogin接口异常了：", e);
                new u99c().do__5(4, 3, "请求异常");
            }
        });
    }

    /**
     * Updates the in-memory user if present and always writes the cache, so the token is kept even
     * with no user loaded.
     */
    private void setToken2(String token) {
        if (getUserInfo() != null) {
            getUserInfo().setToken(token);
        }
        u2ab.if__4("key_biz_token_cache", token);

    }

    private void setRestorePayLoad(String restorePayLoad) {
        if (getUserInfo() != null) {
            getUserInfo().setRestorePayLoad(restorePayLoad);
        }

        u2ab.if__4("key_restore_payload_cache", restorePayLoad);
    }

    /**
     * Returns the stored payload first. Otherwise it promotes tempRestorePayload into storage so
     * later reads find it, or returns an empty string.
     */
    private String getTrulyRestorePayload() {
        String restorePayLoad = getRestorePayload();
        Log.i("gamesdk_Request", "getTrulyRestorePayload restorePayLoad: " + restorePayLoad + " tmpRestorePayLoad: " + this.tempRestorePayload);
        if(!TextUtils.isEmpty(restorePayLoad)) {
            return restorePayLoad;
        }
        if(!TextUtils.isEmpty(this.tempRestorePayload)) {
            this.setRestorePayLoad(this.tempRestorePayload);
            return this.tempRestorePayload;
        }
        return "";
    }

    /**
     * Adds five headers: a value computed natively from the body and its length, an access key
     * built from u622.try__2, the current time in seconds, the same u622.try__2 value as app id,
     * and u622.new__2 as a decimal string.
     */
    private Headers buildHeaders(String content) {
        Headers.Builder builder = new Headers.Builder();

        String md5 = gpvm.stringFromJNI(content, content.length());

        String key = u622.try__2() + ":" + "YOUR_ACCESS_SECRET";
        builder.add("X-Md5-Secret", md5);
        builder.add("X-Access-Key", key);
        builder.add("X-Ts", currentTimestamp());
        builder.add("X-Cf-Appid", u622.try__2());

        builder.add("X-Cf-Uid", Long.toString(u622.new__2()));

        return builder.build();
    }

    /**
     * Wraps the builder's JSON under one key; for example, {"a":1} becomes {"common":{"a":1}}.
     */
    private String buildCommonJson() {
        RequestParamsBuilder paramsBuilder = new RequestParamsBuilder();
        return "{\"common\":" + paramsBuilder.toJsonString() + "}";
    }

    /**
     * Whole seconds with the millisecond remainder dropped; for example, 12345678 ms gives
     * "12345".
     */
    private String currentTimestamp() {
        long tsMillis = System.currentTimeMillis();
        long tsSec = tsMillis / 1000;
        return Long.toString(tsSec);
    }
}
