/**
 * Stand-in for the ad SDK's JSON request (com.obraren.sceneadsdk): sends the JSON body over
 * HttpURLConnection on a worker thread (method 0 GET, otherwise POST) and answers on the main
 * thread. A reply {"code":0|200,"data":{...}} gives the data object to Success (the whole reply
 * when it has no data object); any other code, HTTP error or I/O failure goes to Fail.
 */
package com.obraren.sceneadsdk.base.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ConvertUtils;

import org.json.JSONObject;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class NetRequest {

    private final Builder builder;

    private NetRequest(Builder builder) {
        this.builder = builder;
    }

    public static Builder requestBuilder(Context context) {
        return new Builder();
    }

    public void request() {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                HttpURLConnection conn = (HttpURLConnection) new URL(builder.url).openConnection();
                conn.setConnectTimeout(15000);
                conn.setReadTimeout(15000);
                conn.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
                if (builder.method != 0) {
                    conn.setRequestMethod("POST");
                    conn.setDoOutput(true);
                    try (OutputStream out = conn.getOutputStream()) {
                        out.write(String.valueOf(builder.json == null ? new JSONObject() : builder.json)
                                .getBytes(StandardCharsets.UTF_8));
                    }
                }
                int status = conn.getResponseCode();
                InputStream in = status < 400 ? conn.getInputStream() : conn.getErrorStream();
                String body = ConvertUtils.inputStream2String(in, "UTF-8");
                conn.disconnect();
                JSONObject reply = new JSONObject(body);
                int code = reply.optInt("code");
                if (status < 400 && (code == 0 || code == 200)) {
                    JSONObject data = reply.optJSONObject("data");
                    JSONObject result = data != null ? data : reply;
                    main.post(() -> {
                        if (builder.success != null) {
                            builder.success.onResponse(result);
                        }
                    });
                } else {
                    fail(main, new VolleyError(reply.optString("msg", "code " + code)));
                }
            } catch (Exception e) {
                fail(main, new VolleyError(e));
            }
        }, "NetRequest").start();
    }

    private void fail(Handler main, VolleyError error) {
        main.post(() -> {
            if (builder.fail != null) {
                builder.fail.onErrorResponse(error);
            }
        });
    }

    public static final class Builder {
        String url;
        JSONObject json;
        int method = 1;
        Response.Listener<JSONObject> success;
        Response.ErrorListener fail;

        public Builder Url(String url) {
            this.url = url;
            return this;
        }

        public Builder Json(JSONObject json) {
            this.json = json;
            return this;
        }

        public Builder Method(int method) {
            this.method = method;
            return this;
        }

        public Builder Success(Response.Listener<JSONObject> listener) {
            this.success = listener;
            return this;
        }

        public Builder Fail(Response.ErrorListener listener) {
            this.fail = listener;
            return this;
        }

        public NetRequest build() {
            return new NetRequest(this);
        }
    }
}
