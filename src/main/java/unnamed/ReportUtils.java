/*
 * Sends a report about a content item to the report endpoint as form fields and delivers the
 * outcome to an optional callback. report builds the fields with buildParams and enqueues the
 * request. The response body is parsed into a ProductListHolder by parseResult. The callback then
 * receives either onSuccess with that holder or onResult with a code and message.
 */
package unnamed;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ReportUtils {
    /**
     * callback may be null; every branch checks it before use.
     */
    public static void report(String packageName, int type, long id, String desc, String filepath, final ResultCallback5<ProductListHolder> callback) {
        HttpClientManager.newRequestBuilder().setUrl(ServerConfig.getReportUrl())
                .addHeader("Content-Type", "application/x-www-form-urlencoded")
                .addHeader("Salt", HashUtils.generateSalt()).setParams(buildParams(packageName, type, id, desc,filepath)).enqueue(new ResponseCallback<String>() {
            @Override
            public void onError(BaseRequestBuilder request, int code, String msg, Throwable error) {
                if (callback != null) {
                    // Transport failures pass the client's code and message with no holder.
                    callback.onResult(code, msg, null);
                }
            }

            @Override
            public void onSuccess(BaseRequestBuilder request, NetResponse<String> response) {
                try {
                    JSONObject jsonObject = JsonUtils.parse(response.body);
                    ProductListHolder holder = parseResult(jsonObject);
                    if (holder.isSuccess()) {
                        if (callback != null) {
                            callback.onSuccess(holder);
                        }
                    } else {
                        int code = holder.getCode();
                        String msg = holder.getMessage();
                        // Falls back to the message looked up by code when the server sent none.
                        if (TextUtils.isEmpty(msg)) {
                            msg = ErrorMessages.getMessage(code);
                        }
                        if (callback != null) {
                            callback.onResult(code, msg, holder);
                        }
                    }
                } catch (Throwable t) {
                    // Any throwable from parsing the body, or from the callback's own onSuccess,
                    // lands here and is reported as code -2 with its looked-up message.
                    if (callback != null) {
                        callback.onResult(-2, ErrorMessages.getMessage(-2), null);
                    }
                }
            }
        });
    }

    private static Map<String, String> buildParams(String packageName, int type, long id, String desc,String filepath) {
        Map<String, String> params = new HashMap<>();

        String nonce = HashUtils.generateNonce();
        // TimeManager's milliseconds divided by 1000, giving whole seconds; the same timestamp and
        // nonce strings are both signed and sent, so they must stay the same values.
        String timestamp = Long.toString(TimeManager.getInstance().getCurrentTimeMillis() / 1000);
        String signature = HashUtils.sign(nonce, DPSdkGlobals.appName, timestamp);
        String accessToken = TokenManager.getInstance().getToken();

        params.put("source", "2208");
        params.put("report_type", String.valueOf(type));
        params.put("group_id", String.valueOf(id));
        params.put("content_type", "608");
        params.put("report_form","");
        params.put("desc", desc);
        params.put("evidence_urls", filepath);

        params.put("app_name", "");
        params.put("ouid", "");
        params.put("partner", ChannelNameResolver.resolveChannelName(packageName));
        params.put("user_id", "");
        params.put("access_token", accessToken);
        params.put("platform_id", "1");
        params.put("os_version", DeviceInfo2.getOsVersion());
        params.put("channel","");
        params.put("install_id", DeviceInfo2.getIid());
        params.put("timestamp", timestamp);
        params.put("signature", signature);
        params.put("nonce", nonce);

        return params;
    }

    /**
     * Copies ret, msg and req_id from the JSON into a new holder; no other fields are read.
     */
    private static ProductListHolder parseResult(JSONObject jsonObject) {
        ProductListHolder holder = new ProductListHolder();
        int code = JsonUtils.getInt(jsonObject, "ret");
        holder.setCode(code);
        holder.setMessage(JsonUtils.getString(jsonObject, "msg"));
        holder.setReqId(JsonUtils.getString(jsonObject, "req_id"));

        return holder;
    }
}
