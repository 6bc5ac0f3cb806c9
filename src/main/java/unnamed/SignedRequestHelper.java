/*
 * Sends one signed form-encoded request and reports the parsed outcome to a ResultCallback5.
 * requestSignedConfig formats the URL from userId and duration, takes the parameter map from
 * buildSignedParams, adds device id, json format and a count of 10, and enqueues it. The body is
 * parsed with NewsParser: a successful NewsResponse goes to onSuccess, while a transport error, an
 * unsuccessful response or any throw during parsing goes to onResult with a code and message.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class SignedRequestHelper {

    /**
     * resultCallback may be null; every path checks it first, so the request is still sent but its
     * outcome is dropped.
     */
    public static void requestSignedConfig(String scene, long userId, long duration, final ResultCallback5<NewsResponse> resultCallback) {
        // The format from ServerConfig receives userId and then duration, so its placeholders must
        // take two long values in that order.
        String url = String.format(ServerConfig.getRequestUrlFormat(), userId, duration);
        // The device id goes out twice: as "uuid" in the map from buildSignedParams and again as
        // "device_id" here, both from DeviceInfo2.getDid().
        HttpClientManager.newRequestBuilder()
                .setUrl(url)
                .addHeader("Content-Type", "application/x-www-form-urlencoded")
                .addHeader("Salt", HashUtils.getSalt())
                .setParams(buildSignedParams(scene))
                .addParam("device_id", DeviceInfo2.getDid())
                .addParam("format", "json")
                .addParam("count", "10")
                .enqueue(new ResponseCallback<String>() {
                    @Override
                    public void onError(BaseRequestBuilder builder, int errorCode, String message, Throwable throwable) {
                        if (resultCallback != null) {
                            resultCallback.onResult(errorCode, message, null);
                        }
                    }

                    @Override
                    public void onSuccess(BaseRequestBuilder builder, NetResponse<String> response) {
                        try {
                            String jsonData = response.data;
                            JSONObject jsonObject = JsonUtils.toJsonObject(jsonData);
                            NewsResponse loadResponse = NewsParser.parse(jsonObject);
                            if (loadResponse.isSuccess()) {
                                if (resultCallback != null) {
                                    resultCallback.onSuccess(loadResponse);
                                }
                            } else {
                                // The parsed response is still handed to onResult, so callers can
                                // inspect a failed response as well as its code.
                                int errorCode = loadResponse.getCode();
                                String message = loadResponse.getMessage();
                                // An empty server message is replaced by ErrorMessages' text for
                                // the same code.
                                if (TextUtils.isEmpty(message)) {
                                    message = ErrorMessages.getMessage(errorCode);
                                }

                                if (resultCallback != null) {
                                    resultCallback.onResult(errorCode, message, loadResponse);
                                }
                            }
                        } catch (Throwable e) {
                            // Anything thrown while parsing, such as a null response or a null
                            // parse result reaching isSuccess, is reported as code -2 with
                            // ErrorMessages' text and no response.
                            if (resultCallback != null) {
                                resultCallback.onResult(-2,
                                        ErrorMessages.getMessage(-2), null);
                            }
                        }
                    }
                });
    }

    /**
     * Builds the request fields around a signature made from nonce, appName and timestamp only;
     * the other fields travel beside it without being part of the signed input. Each call asks
     * HashUtils for a new nonce and reads the current time, so both are fresh per request.
     */
    private static Map<String, String> buildSignedParams(String scene) {
        Map<String, String> params = new HashMap<>();

        String deviceId = DeviceInfo2.getDid();
        String nonce = HashUtils.createNonce();
        // Seconds, not milliseconds: 12345678 ms becomes "12345" after integer division.
        String timestamp = String.valueOf(TimeManager.getInstance().getCurrentTimeMillis() / 1000);
        String appName = DPSdkGlobals.appName;
        String sign = HashUtils.sign(nonce, appName, timestamp);
        // Holds TokenManager's token and is sent as access_token; it has nothing to do with the
        // userId argument used in the URL.
        String userId = TokenManager.getInstance().getToken();

        params.put("sdk_version", "2.3.1.0");
        params.put("vod_version", VideoEngineHelper.getVersion());
        params.put("signature", sign);
        params.put("timestamp", timestamp);
        params.put("nonce", nonce);
        // partner is derived from scene through ChannelNameResolver, while category at the end
        // carries scene unchanged.
        params.put("partner", ChannelNameResolver.resolveChannelName(scene));
        params.put("access_token", userId);

        params.put("dt", DeviceInfo2.getModel());
        params.put("os_api", String.valueOf(Build.VERSION.SDK_INT));
        params.put("ac", NetworkUtils.getNetworkType(AppContext.getContext()));
        params.put("uuid", deviceId);

        params.put("openudid", DeviceInfo2.getAndroidId());
        params.put("imsi", DeviceInfo2.getImsi());
        params.put("type", String.valueOf(DeviceInfo2.getScreenType(AppContext.getContext())));

        params.put("os", "Android");
        params.put("os_version", DeviceInfo2.getOsVersion());
        params.put("device_brand", DeviceInfo2.getBrand());
        params.put("clientVersion", AppInfoUtils.getVersionName());

        // Width then height joined by "*", formatted with the default locale: 1080 and 2340 give
        // "1080*2340".
        String resolution = String.format(Locale.getDefault(),
                "%d*%d", DisplayUtils.getScreenWidth(AppContext.getContext()),
                DisplayUtils.getScreenHeight(AppContext.getContext()));
        params.put("resolution", resolution);
        params.put("category", scene);

        return params;
    }
}
