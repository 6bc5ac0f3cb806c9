/*
 * Keeps the signed-in account for the app in a lazily created singleton: accountLogin fetches the
 * user from the account service, onLoginInfoUpdated caches and persists it, and getUserInfo
 * reloads it from preferences when the in-memory copy is gone. WeChat profile data lives in a
 * second cache that updateWxInfo, getWxInfo and wxLogout keep in step with MMKV and the API access
 * token. When a user's avatar is not yet on the app's own image host, fetchQiniuConfig,
 * onQiniuConfig and uploadWeixinIcon chain together to get an upload token, download the image
 * with Glide, upload it and report the new URL.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.obraren.business.net.ApiUrlHelper;
import com.obraren.base.data.DataStore;
import com.obraren.business.router.ServiceRouter;
import com.obraren.business.statistics.StatisticsHelper;
import com.obraren.business.utils.AppHelper;
import com.obraren.business.utils.LoginStatistics;
import com.obraren.business.utils.MmkvManager;
import com.obraren.business.utils.PreferenceHelper;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;

import java.io.File;

import org.json.JSONObject;

public class AccountManager {

    /**
     * Volatile so the double-checked lock in getInstance never hands another thread a partly built
     * manager.
     */
    private static volatile AccountManager instance = null;

    /**
     * In-memory copies of the account and WeChat profile; null means not loaded yet, so the
     * getters fall back to persistent storage.
     */
    private UserInfo userInfo;
    private UserInfo2 wxInfo;

    public long sequenceNumber;

    private AccountManager(){

    }

    /**
     * Double-checked locking: the unsynchronized first test keeps later calls lock-free, and the
     * second test stops two threads that both saw null from each creating a manager.
     */
    public static AccountManager getInstance() {
        if (instance == null) {
            synchronized(AccountManager.class) {
                if(instance == null) {
                    instance = new AccountManager();
                }
            }
        }
        return instance;
    }

    /**
     * Dropping the singleton discards the cached profiles; the next getInstance builds a new
     * manager whose getters reload them from storage.
     */
    synchronized public static void onDestory() {
        if(instance == null) {
            return;
        }
        instance = null;
    }

    public void accountLogin(LoginCallback2 callback) {
        try {
            AccountService.getInstance().accountLogin(response -> {
                        // The data object is read twice: fastjson maps it onto UserInfo, while the
                        // org.json copy supplies the WeChat fields that go into a separate
                        // UserInfo2.
                        JSONObject data = response.optJSONObject("data");
                        UserInfo userInfo = JSON.parseObject(response.optString("data"), UserInfo.class);
                        // Only when bindWeixinFlag is true does the user get a WeChat profile,
                        // built from four fields of the same data object.
                        if (data.optBoolean("bindWeixinFlag")) {
                            UserInfo2 wxInfo = new UserInfo2();
                            wxInfo.uid = data.optString("weixinUnionId");
                            wxInfo.openid = data.optString("weixinOpenId");
                            wxInfo.name = data.optString("weixinName");
                            wxInfo.iconUrl = data.optString("headImgUrl");
                            userInfo.setWxInfo(wxInfo);
                        }
                        // Caching and persisting run on the response thread before the UI callback
                        // is posted, so success handlers already see the new user through
                        // getUserInfo.
                        onLoginInfoUpdated(userInfo);
                        if (callback != null) {
                            ThreadUtils2.runInUIThread(() -> {
                                callback.success(userInfo);
                            });
                        }
                    },
                    error -> {
                        if (callback != null) {
                            ThreadUtils2.runInUIThread(() -> {
                                callback.error(error.getMessage());
                            });
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            // A synchronous failure is reported on the calling thread, not posted to the UI thread
            // like the response paths, and with a fixed message instead of the error text.
            if (callback != null) {
                callback.error("网络错误");
            }
        }
    }

    public void bindClientIdByCheck() {
        try{
            String pushClientid = PreferenceHelper.getAccountPrivatePreference(AppHelper.getApplicationContext()).getString("push_key_clientid_getui", null);
            if(TextUtils.isEmpty(pushClientid)){
                // Client id not stored yet: read it again after a delay
                ThreadUtils2.runInGlobalWorkThreadDelay(new Runnable() {
                    @Override
                    public void run() {
                        // The delayed read is made once and its result, possibly still empty or
                        // null, is passed on without another retry.
                        String pushClientid = PreferenceHelper.getAccountPrivatePreference(AppHelper.getApplicationContext()).getString("push_key_clientid_getui", null);
                        bindClientId(pushClientid);
                    }
                }, 2000L);
            }else{
                bindClientId(pushClientid);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    public void bindClientId(String pusId) {

    }

    public void saveActivityChannel(String channelId) {
        // A null channel leaves both stores untouched.
        if (channelId == null) {
            return;
        }
        PreferenceHelper preferenceHelper = PreferenceHelper.getDefaultSharedPreference(AppHelper.getApplicationContext());
        preferenceHelper.putString("activity_channel", channelId);
        preferenceHelper.commit();
        // The channel is written under two different keys, to the default preferences and to
        // DataStore, so readers of either store see it.
        DataStore.save(AppHelper.getApplicationContext(), "activitychannel", channelId);
    }

    public UserInfo getUserInfo() {
        PreferenceHelper preferenceHelper = PreferenceHelper.getDefaultSharedPreference(AppHelper.getApplicationContext());
        // Lazy load: if nothing was ever saved the field stays null, so every call re-reads
        // preferences until a login stores a user.
        if (userInfo == null) {
            String info = preferenceHelper.getString("login_info_key", null);
            userInfo = JSON.parseObject(info, UserInfo.class);
        }
        return userInfo;
    }

    /**
     * The token is set on ApiUrlHelper and is also stored inside the saved JSON, so getWxInfo()
     * restores it after a restart. info must not be null.
     */
    public void updateWxInfo(String accessToken, UserInfo2 info) {
        ApiUrlHelper.setAccessToken(accessToken);
        wxInfo = info;
        // The profile attached to userInfo is not rewritten under login_info_key; only the MMKV
        // copy below outlives the process.
        if (userInfo != null) {
            userInfo.setWxInfo(info);
        }
        info.setServeAccessToken(accessToken);
        String infoJson = JSON.toJSON(info).toString();

        MmkvManager.getDefault().putString("WX_LOGIN_INFO_KEY", infoJson);
    }

    public UserInfo2 getWxInfo() {
        if (wxInfo != null) {
            return wxInfo;
        }

        // The result is kept only when parsing yields an object; otherwise the next call reads
        // MMKV again.
        String wxLoginStr = MmkvManager.getDefault().getString("WX_LOGIN_INFO_KEY", null);
        wxInfo = JSON.parseObject(wxLoginStr, UserInfo2.class);
        return wxInfo;
    }

    /**
     * Reverses updateWxInfo step for step: clears the token, both in-memory references and the
     * stored JSON.
     */
    public void wxLogout() {
        ApiUrlHelper.setAccessToken(null);
        wxInfo = null;
        if (userInfo != null) {
            userInfo.setWxInfo(null);
        }

        MmkvManager.getDefault().putString("WX_LOGIN_INFO_KEY", null);
    }

    public void onPushMessageReceived(String id) {

    }

    public void onPushTokenRefresh(String token) {
    }

    public void onRegisterResult(String id) {

    }

    public void onClientIdCleared(String oldClientId) {

    }

    public void onBindFailed(String error) {

    }

    public void onUnbindClient(String id) {

    }

    public void test03(String s) {
    }

    public void ignoreString(String s) {
    }

    public void discardString(String s) {
    }

    public void skipString(String s) {
    }

    public void dropString(String s) {
    }

    /**
     * Single sink for a fresh login: cache, user id for tracking, login event, then the JSON
     * persisted under the key getUserInfo reads.
     */
    private void onLoginInfoUpdated(UserInfo userInfo) {
        this.userInfo = userInfo;

        UserUniqueIdHelper.setUserUniqueId(userInfo.userId);

        LoginStatistics.statiscisLoginEvent(userInfo.userId);
        PreferenceHelper preferenceHelper = PreferenceHelper.getDefaultSharedPreference(AppHelper.getApplicationContext());
        preferenceHelper.putString("login_info_key", JSON.toJSON(userInfo).toString());
        preferenceHelper.commit();


        // Avatars already under the app's image host prefix are skipped, so re-hosting happens
        // once per image; any other URL is wrapped in a UserInfo2 and sent through the upload
        // chain.
        if (this.userInfo != null && this.userInfo.headImgUrl != null && !this.userInfo.headImgUrl.startsWith("https://images.example/")) {
            UserInfo2 userInfo2 = new UserInfo2();
            userInfo2.iconUrl = userInfo.headImgUrl;
            fetchQiniuConfig(userInfo2);
        }

    }

    /**
     * Failures to get the upload config are ignored and a thrown exception is only printed, so the
     * avatar simply stays on its original host.
     */
    private void fetchQiniuConfig(UserInfo2 wxInfo) {
        try {
            ServiceRouter.getInstance().getIdiomActivityService().getQiNiuConfig(response -> {
                onQiniuConfig(wxInfo, response);
            }, error -> {

            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void onQiniuConfig(UserInfo2 wxInfo, JSONObject response) {
        // The upload token is read from data.token of the response and handed on with the profile
        // whose iconUrl will be rewritten.
        String token = response.optJSONObject("data").optString("token");
        uploadWeixinIcon(token, wxInfo);
    }

    private void uploadWeixinIcon(String token, UserInfo2 wxInfo) {
        // userId and url are captured here so the asynchronous steps below use the values at call
        // time.
        UserInfo userInfo = AccountManager.this.getUserInfo();
        if (token == null || userInfo == null) {
            return;
        }
        String url = wxInfo.iconUrl;
        String userId = userInfo.userId;
        ThreadUtils2.runInUIThread(() -> {
            // Glide downloads the avatar to a file; the request starts on the UI thread and the
            // upload then moves to a worker thread.
            Glide.with(AppHelper.getApplicationContext()).asFile().load(url).listener(new RequestListener<File>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                    return false;
                }

                @Override
                public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                    ThreadUtils2.runInGlobalWorkThread(() -> {
                        try {
                            // The timestamp makes each key unique per user, e.g. userId 42 at
                            // millisecond 1000 gives weixinhead/user_42_1000.png.
                            String key = "weixinhead/user_" + userId + "_" + System.currentTimeMillis() + ".png";
                            QiniuUploader uploader = new QiniuUploader();
                            uploader.put(resource, key, token, (key1, info, response) -> {
                                if (info.isOK()) {
                                    // Only a successful upload rewrites iconUrl to the image host
                                    // prefix plus the returned key and reports the profile to the
                                    // main service.
                                    wxInfo.iconUrl = "https://images.example/" + key1;
                                    ServiceRouter.getInstance().getMainService().withdrawUpdateAccount(wxInfo);
                                }
                                // The downloaded file is deleted whether or not the upload
                                // succeeded.
                                resource.delete();
                            }, null);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    });
                    // Returning false lets Glide continue its normal handling of the result.
                    return false;
                }
            }).submit();
        });
    }

    /**
     * callback must be non-null; each outcome is forwarded to it, and success also starts the
     * avatar upload chain for the authorized profile.
     */
    public void weixinAuthorize(Context context, WeixinShareCallback callback) {

        WeixinAuthManager.getInstance().weixinAuthorize(context, new WeixinShareCallback() {
            @Override
            public void onComplete(UserInfo2 info) {
                StatisticsHelper.updateUserGenderProperties(info.gender);

                // 授权并获取用户信息成功，到本端服务拉取七牛token
                callback.onComplete(info);

                // Runs after the caller is notified; the same info object the caller received gets
                // its iconUrl rewritten later if the upload succeeds.
                fetchQiniuConfig(info);
            }

            @Override
            public void onError(String error) {
                callback.onError(error);
            }

            @Override
            public void onCancel() {
                callback.onCancel();
            }

            @Override
            public void test03(String s) {
            }
        });
    }

    /**
     * Records the logout event and resets the ad SDK's user identity to an empty value.
     */
    private void onLogoutEvents(){
        LoginStatistics.statiscisLoginOutEvent();
        SceneAdSdk.updateUserIdentify("");
    }
}
