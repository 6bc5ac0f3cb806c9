/*
 * Builds and enqueues Volley POST requests to a set of backend endpoints, always through the
 * single shared instance from getInstance. Each request is built in one of two ways. The first
 * uses ApiUrlHelper.getUrl, starts from the common header object from getPostDataWithPhead, wraps
 * it with getParamJsonObject and sends it as an ApiJsonRequest. The second uses
 * ApiUrlHelper.getToolUrl and sends the JSON body as given in a CommonJsonObjectRequest. Each call
 * puts its request on the inherited requestQueue, and the caller's listeners receive the outcome
 * asynchronously. The protected service-name methods pick which backend service each URL is built
 * for.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Base64;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.android.volley.Response;
import com.quavafen.base.network.CommonJsonObjectRequest;
import com.obraren.base.utils.DebugUtils;
import com.obraren.base.utils.ZipHelper;
import com.obraren.business.net.ApiJsonRequest;
import com.obraren.business.net.ApiUrlHelper;
import com.obraren.business.net.BaseRequestModel;
import com.obraren.business.net.RequestHandle;
import com.obraren.business.utils.AppHelper;
import com.obraren.business.utils.DataCompressHelper;
import com.obraren.business.utils.DeviceUtils;
import com.obraren.business.utils.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 接口
 */
public class ApiManager extends BaseRequestModel {

    /**
     * Volatile is needed for the double-checked locking in getInstance, so a thread that skips the
     * lock never sees a reference to a half-built instance.
     */
    private static volatile ApiManager instance;

    public long lastUpdateTime;

    /**
     * Private, so instances come only from getInstance; the superclass gets its context from
     * AppHelper rather than from any caller.
     */
    private ApiManager() {
        super(AppHelper.getApplicationContext());
    }

    /**
     * The first null check avoids locking once the instance exists. The second check, inside the
     * lock, stops two threads that both saw null from each creating an instance.
     */
    public static ApiManager getInstance() {
        if (instance == null) {
            synchronized (ApiManager.class) {
                if (instance == null) {
                    instance = new ApiManager();
                }
            }
        }

        return instance;
    }

    /**
     * 绑定提现账号时，绑定微信信息
     */
    public RequestHandle withdrawBindWechat(UserInfo2 userInfo2, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws Exception {
        // DebugUtils.isDebug() is passed both here and to getParamJsonObject, so URL and payload
        // wrapping always follow the same debug setting.
        String url = ApiUrlHelper.getUrl("/api/withdraw/bindWechat",
                getIdiomServiceName(),
                DebugUtils.isDebug());
        // The common header is extended with the WeChat fields; unionid is taken from
        // userInfo2.uid. JSONException from put is not caught and escapes through the throws
        // clause, so no request is queued in that case.
        JSONObject postDataWithPhead = ApiUrlHelper.getPostDataWithPhead(context);
        postDataWithPhead.put("openid", userInfo2.openid);
        postDataWithPhead.put("unionid", userInfo2.uid);
        postDataWithPhead.put("nickname", userInfo2.name);
        postDataWithPhead.put("headImage", userInfo2.iconUrl);
        // Unlike the tool requests below, the body goes through getParamJsonObject rather than
        // being sent as built.
        ApiJsonRequest apiRequest = new ApiJsonRequest(
                url,
                ApiUrlHelper.getParamJsonObject(postDataWithPhead, DebugUtils.isDebug()),
                listener, errorListener);
        // Every ApiJsonRequest in this class gets setContentType(true) before it is queued.
        apiRequest.setContentType(true);
        // Queuing starts the request; the listeners run later, not before this method returns.
        requestQueue.add(apiRequest);

        // The handle wraps the same request object that was just queued.
        return RequestHandle.newInstance(apiRequest);
    }

    /**
     * 绑定提现账号时，绑定微信信息
     *
     * @param userInfo2     参数
     * @param listener      响应成功监听
     * @param errorListener 响应错误监听
     */
    public RequestHandle withdrawToolBindWechat(UserInfo2 userInfo2, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws Exception {
        // Tool-style call to the appbase service. The field names differ from withdrawBindWechat
        // (wxopenid and headImg instead of openid and headImage), and no unionid is sent.
        String toolUrl = ApiUrlHelper.getToolUrl("/api/wx/updateWxUserInfo", getAppBaseServiceName(), DebugUtils.isDebug());

        // Despite its name, this object starts empty and never receives the common header.
        JSONObject postDataWithPhead = new JSONObject();
        JSONObject data = new JSONObject();
        postDataWithPhead.put("wxopenid", userInfo2.openid);
        postDataWithPhead.put("nickname", userInfo2.name);
        postDataWithPhead.put("headImg", userInfo2.iconUrl);
        // The server receives {"data": {wxopenid, nickname, headImg}}; only the outer object is
        // passed to the request.
        data.put("data", postDataWithPhead);

        // CommonJsonObjectRequest takes the HTTP method explicitly and sends the body as given,
        // with no getParamJsonObject wrapping.
        CommonJsonObjectRequest jsonObjectRequest = new CommonJsonObjectRequest(
                AppHelper.getApplicationContext(),
                Request.Method.POST,
                toolUrl,
                data,
                listener,
                errorListener);

        requestQueue.add(jsonObjectRequest);

        return RequestHandle.newInstance(jsonObjectRequest);
    }

    /**
     * 请求tab信息
     */
    public RequestHandle withToolModuleTab(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // The body is {"data": {}}, an empty inner object with no header fields.
        String toolUrl = ApiUrlHelper.getToolUrl("/api/tab", getAppBaseServiceName(), DebugUtils.isDebug());
        JSONObject jsonRequest = new JSONObject();
        try {
            JSONObject obj = new JSONObject();
            jsonRequest.put("data", obj);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        CommonJsonObjectRequest jsonObjectRequest = new CommonJsonObjectRequest(
                AppHelper.getApplicationContext(),
                Request.Method.POST,
                toolUrl,
                jsonRequest,
                listener,
                errorListener);

        requestQueue.add(jsonObjectRequest);
        return RequestHandle.newInstance(jsonObjectRequest);
    }

    /**
     * 请求产品配置
     */
    public void applyPullback(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Built for the activity service. The method returns nothing, so the caller gets no handle
        // for this request.
        String toolUrl = ApiUrlHelper.getToolUrl("/api/config/productConfig", getActivityServiceName(), DebugUtils.isDebug());
        JSONObject jsonRequest = new JSONObject();
        JSONObject obj = new JSONObject();
        try {
            // A fixed productName string is the only field sent; no common header is added.
            obj.put("productName", "29000");
            jsonRequest.put("data", obj);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        CommonJsonObjectRequest jsonObjectRequest = new CommonJsonObjectRequest(
                AppHelper.getApplicationContext(),
                Request.Method.POST,
                toolUrl,
                jsonRequest,
                listener,
                errorListener);

        requestQueue.add(jsonObjectRequest);
    }

    /**
     * 请求七牛云参数
     */
    public RequestHandle getQiNiuConfig(Response.Listener<JSONObject> wxApiUpdateToken, Response.ErrorListener wxApiError) {
        // Despite their names, wxApiUpdateToken and wxApiError are just the success and error
        // listeners. The body is the common header alone.
        String url = ApiUrlHelper.getUrl("/api/appData/qiniuConfig",
                getIdiomServiceName(), DebugUtils.isDebug());
        JSONObject postDataWithPhead = ApiUrlHelper.getPostDataWithPhead(context);
        ApiJsonRequest apiRequest = new ApiJsonRequest(
                url,
                ApiUrlHelper.getParamJsonObject(postDataWithPhead, DebugUtils.isDebug()),
                wxApiUpdateToken, wxApiError);
        apiRequest.setContentType(true);
        requestQueue.add(apiRequest);

        return RequestHandle.newInstance(apiRequest);
    }


    /**
     * Same as getQiNiuConfig, apart from the endpoint and the optional requestId added below.
     */
    public RequestHandle appStart(Response.Listener<JSONObject> wxApiUpdateToken, Response.ErrorListener wxApiError) {
        String url = ApiUrlHelper.getUrl("/api/appData/appStart",
                getIdiomServiceName(), DebugUtils.isDebug());
        JSONObject postDataWithPhead = ApiUrlHelper.getPostDataWithPhead(context);
        try {
            // The IMEI bytes are compressed with ZipHelper, Base64-encoded and sent as requestId.
            // A null or empty IMEI means no requestId is added. Any exception is caught and
            // printed, so the request is still sent without that field.
            String imei = DeviceUtils.getIMEI(context);
            if (!TextUtils.isEmpty(imei)) {
                byte[] compress = ZipHelper.compress(imei.getBytes(), 3);
                // NO_WRAP keeps the encoded text on one line, so it forms a single clean JSON
                // string value. Base64 output is ASCII, so reading it as UTF-8 loses nothing.
                String encode2 = new String(Base64.encode(compress, Base64.NO_WRAP), "UTF-8");
                postDataWithPhead.put("requestId", encode2);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        ApiJsonRequest apiRequest = new ApiJsonRequest(
                url,
                ApiUrlHelper.getParamJsonObject(postDataWithPhead, DebugUtils.isDebug()),
                wxApiUpdateToken, wxApiError);
        apiRequest.setContentType(true);
        requestQueue.add(apiRequest);

        return RequestHandle.newInstance(apiRequest);
    }

    /**
     * 留存返回logcat上报
     *
     * @throws JSONException
     */
    public RequestHandle reqRetentionCallback() throws JSONException {
        // Success and failure are both only logged, and callers pass no listeners. A JSONException
        // from put escapes to the caller before anything is queued.
        String url = ApiUrlHelper.getUrl("/api/appData/userBehavior",
                getIdiomServiceName(), DebugUtils.isDebug());
        JSONObject postDataWithPhead = ApiUrlHelper.getPostDataWithPhead(context);
        // Sends behavior code 2 alongside the common header.
        postDataWithPhead.put("behavior", 2);
        ApiJsonRequest apiRequest = new ApiJsonRequest(
                url,
                ApiUrlHelper.getParamJsonObject(postDataWithPhead, DebugUtils.isDebug()),
                response -> {
                    LogUtils.i("onResponse: 上报AppStart到服务器 " + response);
                }, error -> {
            LogUtils.i("onError: 上报AppStart到服务器 " + error);
        });
        apiRequest.setContentType(true);
        requestQueue.add(apiRequest);

        return RequestHandle.newInstance(apiRequest);
    }

    /**
     * 是否领取的新人红包
     */
    public RequestHandle newUserCoinInfo(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // The body is only the common header.
        String url = ApiUrlHelper.getUrl("/api/commonCoin/newUserCoinInfo",
                getIdiomServiceName(), DebugUtils.isDebug());
        JSONObject postDataWithPhead = ApiUrlHelper.getPostDataWithPhead(context);
        ApiJsonRequest apiRequest = new ApiJsonRequest(
                url,
                ApiUrlHelper.getParamJsonObject(postDataWithPhead, DebugUtils.isDebug()),
                listener, errorListener);
        apiRequest.setContentType(true);
        requestQueue.add(apiRequest);

        return RequestHandle.newInstance(apiRequest);
    }

    /**
     * 领取奖励
     */
    public RequestHandle giveCoinAward(RewardInfo rewardInfo, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        String url = ApiUrlHelper.getUrl("/api/commonCoin/giveCoinAward",
                getIdiomServiceName(), DebugUtils.isDebug());
        JSONObject postDataWithPhead = ApiUrlHelper.getPostDataWithPhead(context);
        try {
            // This writes the current time into the caller's rewardInfo object. It happens before
            // serialization, so the timestamp is part of the JSON that gets compressed.
            rewardInfo.timestamp = System.currentTimeMillis();
            String jsonString = JSON.toJSONString(rewardInfo);
            // The fastjson string of rewardInfo is turned by DataCompressHelper into the single
            // encryptedData field. Only JSONException is caught here, so a runtime exception from
            // serialization or compression escapes and no request is queued.
            String encryptedData = DataCompressHelper.saveDateForCompress(jsonString);
            postDataWithPhead.put("encryptedData", encryptedData);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiJsonRequest apiRequest = new ApiJsonRequest(
                url,
                ApiUrlHelper.getParamJsonObject(postDataWithPhead, DebugUtils.isDebug()),
                listener, errorListener);
        apiRequest.setContentType(true);
        requestQueue.add(apiRequest);

        return RequestHandle.newInstance(apiRequest);
    }

    /**
     * 请求应用信息
     */
    public RequestHandle appInfo(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // appInfo builds requestId from the IMEI the same way appStart does; any failure there
        // only drops that field.
        String url = ApiUrlHelper.getUrl("/api/appData/appInfo", getIdiomServiceName(), DebugUtils.isDebug());
        JSONObject postDataWithPhead = ApiUrlHelper.getPostDataWithPhead(context);
        try {
            String imei = DeviceUtils.getIMEI(context);
            if (!TextUtils.isEmpty(imei)) {
                byte[] compress = ZipHelper.compress(imei.getBytes(), 3);
                String encode2 = new String(Base64.encode(compress, Base64.NO_WRAP), "UTF-8");
                postDataWithPhead.put("requestId", encode2);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        ApiJsonRequest apiRequest = new ApiJsonRequest(
                url,
                ApiUrlHelper.getParamJsonObject(postDataWithPhead, DebugUtils.isDebug()),
                listener, errorListener);
        apiRequest.setContentType(true);
        requestQueue.add(apiRequest);

        return RequestHandle.newInstance(apiRequest);
    }

    /**
     * Header-only request to the mine endpoint; the two parameters are ordinary success and error
     * listeners.
     */
    public RequestHandle moduleMine(Response.Listener<JSONObject> wxApiUpdateToken, Response.ErrorListener wxApiError) {
        String url = ApiUrlHelper.getUrl("/api/appData/mine",
                getIdiomServiceName(), DebugUtils.isDebug());
        JSONObject postDataWithPhead = ApiUrlHelper.getPostDataWithPhead(context);
        ApiJsonRequest apiRequest = new ApiJsonRequest(
                url,
                ApiUrlHelper.getParamJsonObject(postDataWithPhead, DebugUtils.isDebug()),
                wxApiUpdateToken, wxApiError);

        apiRequest.setContentType(true);
        requestQueue.add(apiRequest);

        return RequestHandle.newInstance(apiRequest);
    }

    /**
     * 信息变动后同步到服务端
     */
    public RequestHandle withdrawUpdateAccount(UserInfo2 userInfo) {
        // Convenience overload that passes null listeners. Any exception is printed and turned
        // into a null return, so callers must null-check the handle.
        try {
            return withdrawUpdateAccount(userInfo, null, null);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public RequestHandle withdrawUpdateAccount(UserInfo2 userInfo, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws Exception {
        String url = ApiUrlHelper.getUrl("/api/withdraw/updateAccount",
                getIdiomServiceName(), DebugUtils.isDebug());
        JSONObject postDataWithPhead = ApiUrlHelper.getPostDataWithPhead(context);
        // Apart from the header, only the icon URL is sent as headImage. A JSONException here
        // propagates out of this overload.
        postDataWithPhead.put("headImage", userInfo.iconUrl);
        ApiJsonRequest apiRequest = new ApiJsonRequest(
                url,
                ApiUrlHelper.getParamJsonObject(postDataWithPhead, DebugUtils.isDebug()),
                listener, errorListener);
        apiRequest.setContentType(true);
        requestQueue.add(apiRequest);

        return RequestHandle.newInstance(apiRequest);
    }

    /**
     * 上报归因结果到服务器
     */
    public RequestHandle updateAttributionResultToServer() {
        String url = ApiUrlHelper.getUrl("/api/appData/updateUserActivityChannel", getIdiomServiceName(), DebugUtils.isDebug());

        // The body holds only the common header; no other fields are added before sending.
        JSONObject attributionResultJson = ApiUrlHelper.getPostDataWithPhead(context);

        ApiJsonRequest apiRequest = new ApiJsonRequest(
                url,
                ApiUrlHelper.getParamJsonObject(attributionResultJson, DebugUtils.isDebug()),
                response1 -> {
                    LogUtils.i("onResponse: updateAttributionResultToServer-> " + response1);
                }, response2 -> {
            LogUtils.i("onError: updateAttributionResultToServer->  " + response2);
        });
        apiRequest.setContentType(true);
        requestQueue.add(apiRequest);

        return RequestHandle.newInstance(apiRequest);
    }

    //查询wifi入口开关
    public void reqWifiSwitch(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Flow-service request whose body is the common header itself. It has no data wrapper and
        // no getParamJsonObject step, unlike the ApiJsonRequest path.
        String toolUrl = ApiUrlHelper.getToolUrl("/api/wifi/queryWifiSwitch", getFlowServiceName(), DebugUtils.isDebug());
        JSONObject jsonRequest = ApiUrlHelper.getPostDataWithPhead(context);
        CommonJsonObjectRequest jsonObjectRequest = new CommonJsonObjectRequest(
                AppHelper.getApplicationContext(),
                Request.Method.POST,
                toolUrl,
                jsonRequest,
                listener,
                errorListener);
        // No handle is returned, so this request cannot be tracked through a RequestHandle.
        requestQueue.add(jsonObjectRequest);
    }
    //查询wifi信息
    public void reqWifiCommonConfig(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Same shape as reqWifiSwitch; only the endpoint differs.
        String toolUrl = ApiUrlHelper.getToolUrl("/api/wifi/queryWifiCommonConfig", getFlowServiceName(), DebugUtils.isDebug());
        JSONObject jsonRequest = ApiUrlHelper.getPostDataWithPhead(context);
        CommonJsonObjectRequest jsonObjectRequest = new CommonJsonObjectRequest(
                AppHelper.getApplicationContext(),
                Request.Method.POST,
                toolUrl,
                jsonRequest,
                listener,
                errorListener);
        requestQueue.add(jsonObjectRequest);
    }
    //查询能赚取的钱
    public void reqMineCoinWifi(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Same shape as reqWifiSwitch, sent to the coinWifi endpoint of the flow service.
        String toolUrl = ApiUrlHelper.getToolUrl("/api/coinWifi/mine", getFlowServiceName(), DebugUtils.isDebug());
        JSONObject jsonRequest = ApiUrlHelper.getPostDataWithPhead(context);
        CommonJsonObjectRequest jsonObjectRequest = new CommonJsonObjectRequest(
                AppHelper.getApplicationContext(),
                Request.Method.POST,
                toolUrl,
                jsonRequest,
                listener,
                errorListener);
        requestQueue.add(jsonObjectRequest);
    }
    //查询普通提现次数
    public void reqUserWithdrawCounter(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Sent to the step service with the common header as the body and no handle returned.
        String toolUrl = ApiUrlHelper.getToolUrl("/api/userBalance/getUserWithdrawPage", getStepServiceName(), DebugUtils.isDebug());
        JSONObject jsonRequest = ApiUrlHelper.getPostDataWithPhead(context);
        CommonJsonObjectRequest jsonObjectRequest = new CommonJsonObjectRequest(
                AppHelper.getApplicationContext(),
                Request.Method.POST,
                toolUrl,
                jsonRequest,
                listener,
                errorListener);
        requestQueue.add(jsonObjectRequest);
    }
    //查询我的信息

    public void reqMyInfo(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Same step-service pattern as reqUserWithdrawCounter, with only the endpoint differing.
        String toolUrl = ApiUrlHelper.getToolUrl("/api/my/info", getStepServiceName(), DebugUtils.isDebug());
        JSONObject jsonRequest = ApiUrlHelper.getPostDataWithPhead(context);
        CommonJsonObjectRequest jsonObjectRequest = new CommonJsonObjectRequest(
                AppHelper.getApplicationContext(),
                Request.Method.POST,
                toolUrl,
                jsonRequest,
                listener,
                errorListener);
        requestQueue.add(jsonObjectRequest);
    }

    /**
     * Each getter returns a constant service name that getToolUrl or getUrl uses to pick the
     * backend service. They are protected, so a subclass can redirect every call that uses one.
     */
    protected String getActivityServiceName() {
        return "tool-activity-service";
    }

    protected String getAppBaseServiceName() {
        return "tool-appbase-service";
    }

    /**
     * Overrides the superclass value. Every getUrl call in this class goes through this name, so
     * changing it moves all those endpoints at once.
     */
    @Override
    protected String getIdiomServiceName() {
        return "idiom-activity-service";
    }

    /**
     * Used by every wifi and coinWifi request above.
     */
    protected String getFlowServiceName() {
        return "tool-flow-service";
    }

    /**
     * Used by the withdraw-counter and my-info requests.
     */
    protected String getStepServiceName() {
        return "tool-step-service";
    }

    @Override
    public void test03(String arg) {
    }

    public void bypassValue(String arg) {
    }

    public void dismissValue(String arg) {
    }

    public void ignoreValue(String arg) {
    }

    public void discardValue(String arg) {
    }

    public void skipValue(String arg) {
    }

    public void dropValue(String arg) {
    }

    public void swallowValue(String arg) {
    }

    public void consumeValue(String arg) {
    }

    public void absorbValue(String arg) {
    }

    public void muteValue(String arg) {
    }
}
