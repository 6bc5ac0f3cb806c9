/*
 * Fetches remote domain configuration from a list of servers and passes the JSON result to a
 * listener. refreshConfig posts to a main-looper Handler, which runs doRefreshConfig; that starts
 * a worker thread that tries each server in turn and reports back by posting a success or failure
 * message. As a result, refreshing, retryCount and lastRefreshTime change only on the main thread.
 * After a failure, up to three retries are scheduled, each three minutes later.
 */
package unnamed;

import android.location.Address;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.bytedance.sdk.dp.proguard.e.a_2;

import org.json.JSONObject;

public class TncConfigRefreshManager {
    private JsonResultCallback listener;
    private HttpClient client;
    private HttpClient defaultClient;
    /**
     * Set before the worker starts and cleared by the success or failure handler, so a request
     * that arrives while one is in flight is rejected.
     */
    private boolean refreshing;
    /**
     * Starts at 0, so the first non-forced refresh passes the three-minute gate.
     */
    private long lastRefreshTime;
    private AdSdkConfig configProvider;

    public TncConfigRefreshManager(AdSdkConfig configProvider) {
        this.configProvider = configProvider;
        this.defaultClient = new a_2();
        this.refreshing = false;
    }

    private int retryCount = 0;
    /**
     * Codes: 1 is a normal refresh, 2 a forced refresh, 3 a success carrying the JSONObject in
     * obj, and 4 a failure. Each runs on the main thread, whichever thread posted it.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    doRefreshConfig(false);
                    break;
                case 2:
                    doRefreshConfig(true);
                    break;
                case 3:
                    JSONObject jsonObject = (JSONObject) msg.obj;
                    handleRefreshSuccess(jsonObject);
                    break;
                case 4:
                    handleRefreshFailure();
                    break;
            }
        }
    };

    /**
     * While retryCount is 0, 1 or 2, a normal refresh is scheduled 180000 ms later and the count
     * rises. The fourth failure in a row only logs. A success resets the count.
     */
    private void handleRefreshFailure() {
        TncLogger.log("TNCConfigRefreshManager", "innerRefreshConfigFailure", "failure");
        if (retryCount < 3) {
            retryCount++;
            TncLogger.log("TNCConfigRefreshManager", "innerRefreshConfigFailure",
                    "schedule refresh again after 3 minutes");
            handler.sendEmptyMessageDelayed(1, 180_000); // retry after 3 minutes
        } else {
            TncLogger.log("TNCConfigRefreshManager", "innerRefreshConfigFailure",
                    "retry refresh over times");
        }
        // Cleared after scheduling, so the delayed retry is not rejected as already refreshing.
        refreshing = false;
    }

    private String buildUrl(String configServer) {
        Address location = configProvider.getAddress(configProvider.getContext());
        QueryBuilder queryBuilder = new QueryBuilder("https://" +
                configServer + "/get_domains/v4/");
        if (null != location && location.hasLatitude() && location.hasLongitude()) {
            queryBuilder.addDouble("latitude", location.getLatitude());
            queryBuilder.addDouble("longitude", location.getLongitude());
            String city = location.getLocality();
            if (!TextUtils.isEmpty(city)) {
                queryBuilder.addString("city", Uri.encode(city));
            }
        }
        // Any failure while reading the ABI just leaves out the abi parameter instead of aborting
        // the URL.
        try {
            String abiKey = "abi";
            String sup;
            if (Build.VERSION.SDK_INT >= 21) {
                sup = Build.SUPPORTED_ABIS[0];
            } else {
                sup = Build.CPU_ABI;
            }
            queryBuilder.addString(abiKey, sup);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        String appIdKey = "aid";
        String versionCodeKey = "version_code";
        // When useSdkAppId is true, the same two values go out as sdk_app_id and sdk_version.
        if (configProvider.useSdkAppId()) {
            appIdKey = "sdk_app_id";
            versionCodeKey = "sdk_version";
        }
        queryBuilder.addInt(appIdKey, configProvider.getAppId());
        queryBuilder.addInt(versionCodeKey, configProvider.getVersionCode());
        queryBuilder.addString("device_platform", "android");
        queryBuilder.addString("channel", configProvider.getChannel());
        queryBuilder.addString("custom_info_1", configProvider.getCustomInfo1());
        queryBuilder.addInt("ad_tnc_version_code", 1);
        TncLogger.log("TNCConfigRefreshManager", "buildUrl", "result url:", queryBuilder);
        return queryBuilder.toString();
    }

    /**
     * Removes only pending refresh requests, including a scheduled retry; success and failure
     * messages that are already posted still run.
     */
    private void cancelRefreshMessages() {
        handler.removeMessages(1);
        handler.removeMessages(2);
    }


    private void handleRefreshSuccess(JSONObject data) {
        TncLogger.log("TNCConfigRefreshManager", "innerRefreshConfigSuccess", "success");
        if (listener != null) {
            listener.onResult(data);
        }
        lastRefreshTime = System.currentTimeMillis();
        retryCount = 0;
        refreshing = false;
    }

    /**
     * Example: with the last success at time T, a normal call at T+120000 ms is skipped, while one
     * at T+200000 ms, or any forced call, starts a request.
     */
    private void doRefreshConfig(boolean isFocus) {
        if (refreshing) {
            TncLogger.log("TNCConfigRefreshManager", "innerRefreshConfig",
                    "config refreshing");
            return;
        }
        if (!ProcessUtil.isNetworkConnected(configProvider.getContext())) {
            TncLogger.log("TNCConfigRefreshManager", "innerRefreshConfig",
                    " network bad");
            return;
        }
        String[] configServers = configProvider.getRefreshServices();
        if (configServers == null || configServers.length == 0) {
            TncLogger.log("TNCConfigRefreshManager", "innerRefreshConfig",
                    "configServices is empty");
            return;
        }
        if (isFocus || System.currentTimeMillis() - lastRefreshTime > 180_000) {
            refreshing = true;
            new Thread("AppConfigRefreshThread") {
                @Override
                public void run() {
                    // Reads the server list from the provider again rather than reusing the array
                    // checked above.
                    requestFromDomain(configProvider.getRefreshServices(), 0);
                }
            }.start();
        } else {
            TncLogger.log("TNCConfigRefreshManager", "innerRefreshConfig",
                    "Less than 3 minutes since last update");
        }
    }

    /**
     * Fails over recursively on the worker thread. An empty entry, an empty URL, an exception, or
     * a message other than "success" moves to index + 1. A success posts code 3; once the index
     * passes the end, code 4 is posted.
     */
    private void requestFromDomain(String[] configServers, int index) {
        if (configServers != null && configServers.length > index) {
            try {
                String configServer = configServers[index];
                if (TextUtils.isEmpty(configServer)) {
                    TncLogger.log("TNCConfigRefreshManager", "getDomainInternalNext"
                            , "configServer is empty");
                    requestFromDomain(configServers, index + 1);
                    return;
                }
                String url = buildUrl(configServer);
                if (TextUtils.isEmpty(url)) {
                    TncLogger.log("TNCConfigRefreshManager", "getDomainInternalNext",
                            "url is empty");
                    requestFromDomain(configServers, index + 1);
                    return;
                }
                HttpClient httpClient = client != null ? client : defaultClient;
                String resultStr = httpClient.get(configProvider, url, null);
                // If the message key is missing, getString throws, and the catch treats that like
                // any other failure.
                JSONObject jsonObject = new JSONObject(resultStr);
                if ("success".equals(jsonObject.getString("message"))) {
                    Message msg = Message.obtain();
                    msg.what = 3;
                    msg.obj = jsonObject;
                    handler.sendMessage(msg);
                    return;
                }
                throw new Exception("response json is failure");
            } catch (Throwable e) {
                TncLogger.log("TNCConfigRefreshManager", "getDomainInternalNext",
                        "try app config exception:", e);
                requestFromDomain(configServers, index + 1);
            }
            // Ends this frame after the recursive call, so outer frames do not post code 4 a
            // second time.
            return;
        }
        handler.sendEmptyMessage(4);
        TncLogger.log("TNCConfigRefreshManager", "getDomainInternalNext",
                "configServers array out of bounds");
    }

    public TncConfigRefreshManager setListener(JsonResultCallback listener) {
        this.listener = listener;
        return this;
    }


    /**
     * Can be called from any thread. It cancels pending refreshes, including a scheduled retry,
     * without resetting retryCount, then posts code 1 or 2.
     */
    public void refreshConfig(boolean isFocus) {
        TncLogger.log("TNCConfigRefreshManager", "refreshConfig"
                , "start refreshConfig isFocus =", isFocus);
        cancelRefreshMessages();
        if (isFocus) {
            handler.sendEmptyMessage(2);
        } else {
            handler.sendEmptyMessage(1);
        }
    }

}
