/*
 * Process-wide holder of the user's account info. It asks CoinService to fetch the info or to add
 * or subtract coins, parses each JSON reply into a UserInfoBean, caches non-null results, and
 * reports progress. The EventBus paths post a start event before the request, then a success event
 * with the bean or a failure event afterwards. The callback variants report through
 * RequestCallback or LoginCallback3 instead. getUserInfoFromLocal returns only what the last
 * successful reply cached, so it is null until one arrives.
 */
package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.obraren.sceneadsdk.base.common.account.CoinBean;
import com.obraren.sceneadsdk.base.common.account.UserInfoBean;
import com.obraren.sceneadsdk.base.common.account.UserInfoBeanEvent;
import com.obraren.sceneadsdk.base.common.ad.SceneAdPath;
import com.obraren.sceneadsdk.base.net.CallbackUtils;
import com.obraren.sceneadsdk.base.net.NetRequest;
import com.obraren.sceneadsdk.base.net.RequestCallback;
import com.obraren.sceneadsdk.base.net.UrlHelper;
import com.obraren.sceneadsdk.base.services.ISupportService;
import com.obraren.sceneadsdk.base.services.ServiceLocator;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 用户信息Manager
 **/
public class UserInfoManager {

    /**
     * Volatile so that the double-checked creation in getIns publishes a fully built instance to
     * other threads.
     */
    private static volatile UserInfoManager instance;
    private Context context;
    private CoinService userApi;
    /**
     * Written and read under the CoinBean.class lock; null until a reply is cached.
     */
    private volatile UserInfoBean userInfo;
    public long lastSyncTime;

    private UserInfoManager(Context context) {
        // Keeps the application context, so a passed Activity is not held by the singleton.
        this.context = context.getApplicationContext();
        userApi = new CoinService(this.context);
    }

    /**
     * Only the first call's context is used; later calls return the existing instance whatever
     * they pass.
     */
    public static UserInfoManager getIns(Context context) {
        if (instance == null) {
            synchronized (UserInfoManager.class) {
                if (instance == null) {
                    instance = new UserInfoManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * The event methods here have empty bodies, so calling them has no effect.
     */
    public void ignoreEvent(String eventName) {

    }

    public void discardEvent(String eventName) {

    }

    public void skipEvent(String eventName) {

    }

    public void dropEvent(String eventName) {

    }

    public void swallowEvent(String eventName) {

    }

    public void acceptEvent(String eventName) {

    }

    public void consumeEvent(String eventName) {

    }

    public void absorbEvent(String eventName) {

    }

    public void receiveEvent(String eventName) {

    }

    public void takeEvent(String eventName) {

    }

    public void test03(String eventName) {

    }

    public UserInfoBean getUserInfoFromLocal() {
        synchronized (CoinBean.class) {
            return userInfo;
        }
    }

    private void cacheUserInfo(UserInfoBean userInfo) {
        // A null bean is ignored, so the previous cache stays in place.
        if (userInfo == null) {
            return;
        }
        synchronized (CoinBean.class) {
            this.userInfo = userInfo;
        }
    }

    public void getUserInfoFromNet() {
        // Start event 1 goes out before the request; the reply then posts 2 with the bean, or 3
        // without it.
        EventBus.getDefault().post(new UserInfoBeanEvent(1));
        userApi.getUserInfo(
                object -> onUserInfoResponse(object),
                error -> onUserInfoError(error)
        );
    }

    private void onUserInfoResponse(JSONObject object) {
        // parseObject maps the reply's fields onto a new UserInfoBean before it is cached and
        // posted.
        UserInfoBean userInfo = JSON.parseObject(object.toString(), UserInfoBean.class);
        cacheUserInfo(userInfo);
        EventBus.getDefault().post(new UserInfoBeanEvent(2, userInfo));
    }

    private static void onUserInfoError(VolleyError error) {
        EventBus.getDefault().post(new UserInfoBeanEvent(3));
    }

    /**
     * Same fetch without events: success caches the bean and passes it to the callback, and
     * failure passes the error message.
     */
    public void getUserInfoFromNet(RequestCallback<UserInfoBean> callback) {
        userApi.getUserInfo(
                object -> onUserInfoSuccess(callback, object),
                error -> onUserInfoFailure(callback, error)
        );
    }

    private void onUserInfoSuccess(RequestCallback<UserInfoBean> callback, JSONObject object) {
        UserInfoBean userInfo = JSON.parseObject(object.toString(), UserInfoBean.class);
        cacheUserInfo(userInfo);
        // The bean is cached before the callback sees it, so getUserInfoFromLocal already returns
        // it there.
        CallbackUtils.success(callback, userInfo);
    }

    private static void onUserInfoFailure(RequestCallback<UserInfoBean> callback, VolleyError error) {
        CallbackUtils.error(callback, error.getMessage());
    }

    /**
     * GET with isCreate=0 and an empty JSON body; the reply reaches the callback but is not cached
     * and posts no event.
     */
    public void getUserInfoFromNetNotCreateUser(RequestCallback<UserInfoBean> callback) {
        JSONObject jsonObject = new JSONObject();

        NetRequest.requestBuilder(context)
                .Method(Request.Method.GET)
                .Json(jsonObject)
                .Url(UrlHelper.getUrl(UrlHelper.getBaseHost(), "scenead_core_service", "/api/userCoin/getUserCoinInfo?isCreate=0"))
                .Success(object -> onCoinInfoSuccess(callback, object))
                .Fail(volleyError -> onCoinInfoError(callback, volleyError))
                .build()
                .request();
    }

    private static void onCoinInfoSuccess(RequestCallback<UserInfoBean> callback, JSONObject object) {
        CallbackUtils.success(callback, JSON.parseObject(object.toString(), UserInfoBean.class));
    }

    private static void onCoinInfoError(RequestCallback<UserInfoBean> callback, VolleyError error) {
        CallbackUtils.error(callback, error.getMessage());
    }

    /**
     * Posts 11 first, then 12 with the updated bean on success, or 13 with the error message on
     * failure.
     */
    public void addCoin(int taskType, int amount, String msg, LoginCallback3 callback) {
        EventBus.getDefault().post(new UserInfoBeanEvent(11));
        userApi.addCoin(taskType, amount, msg,
                object -> onAddCoinResponse(callback, object),
                error -> onAddCoinError(callback, error));
    }

    private void onAddCoinResponse(LoginCallback3 callback, JSONObject object) {
        UserInfoBean userInfo = JSON.parseObject(object.toString(), UserInfoBean.class);
        cacheUserInfo(userInfo);
        EventBus.getDefault().post(new UserInfoBeanEvent(12, userInfo));
        // Events are posted even without a callback; the callback itself runs through
        // ThreadUtils2.runInUIThread.
        if (callback != null) {
            ThreadUtils2.runInUIThread(() -> notifyAddCoinSuccess(callback, userInfo));
        }
    }

    private static void notifyAddCoinSuccess(LoginCallback3 callback, UserInfoBean userInfo) {
        callback.onSuccess(userInfo);
    }

    private static void onAddCoinError(LoginCallback3 callback, VolleyError error) {
        EventBus.getDefault().post(new UserInfoBeanEvent(13, error.getMessage()));
        if (callback != null) {
            ThreadUtils2.runInUIThread(() -> notifyAddCoinFail(callback, error));
        }
    }

    private static void notifyAddCoinFail(LoginCallback3 callback, VolleyError error) {
        callback.onFail(error.getMessage());
    }

    /**
     * Like addCoin, but with events 21, 22 and 23 and no callback.
     */
    public void subtractCoin(int taskType, int amount, String msg) {
        EventBus.getDefault().post(new UserInfoBeanEvent(21));
        userApi.subtractCoin(taskType, amount, msg,
                object -> onSubtractCoinResponse(object),
                error -> onSubtractCoinError(error));
    }

    private void onSubtractCoinResponse(JSONObject object) {
        UserInfoBean userInfo = JSON.parseObject(object.toString(), UserInfoBean.class);
        cacheUserInfo(userInfo);
        EventBus.getDefault().post(new UserInfoBeanEvent(22, userInfo));
    }

    private static void onSubtractCoinError(VolleyError error) {
        EventBus.getDefault().post(new UserInfoBeanEvent(23));
    }

    /**
     * Reuses addCoin's events 11, 12 and 13, with fixed task type 10036, amount 0 and a fixed
     * message.
     */
    public void addJddFirstCoin(SceneAdPath path) {
        EventBus.getDefault().post(new UserInfoBeanEvent(11));
        userApi.addCoin(10036, 0, "记点点首次签到",
                object -> onFirstCoinResponse(path, object),
                error -> onFirstCoinError(error));
    }

    private void onFirstCoinResponse(SceneAdPath path, JSONObject object) {
        UserInfoBean userInfo = JSON.parseObject(object.toString(), UserInfoBean.class);
        cacheUserInfo(userInfo);
        EventBus.getDefault().post(new UserInfoBeanEvent(12, userInfo));
        // The dialog opens only when the reply names a positive award, e.g. awardCoin 5 opens it
        // and 0 does not.
        if (userInfo != null && userInfo.getAwardCoin() > 0) {
            ServiceLocator.getService(ISupportService.class).openJddDialog(context, userInfo.getAwardCoin(), userInfo.getAwarDtime(), path);
        }
    }

    private static void onFirstCoinError(VolleyError error) {
        // Unlike onAddCoinError, event 13 here carries no error message.
        EventBus.getDefault().post(new UserInfoBeanEvent(13));
    }
}
