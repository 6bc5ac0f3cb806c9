/*
 * Sends a JSON request over a shared OkHttp client with a signed JSON header in Authorization and
 * an AES-encrypted body, then decrypts the reply and reports it to Volley-style listeners. request
 * builds the header and body and enqueues the call. Its callback turns the outcome into either a
 * data object or a VolleyError. When a matching listener is set, the outcome is logged through
 * logRequestResult and delivered inside the same runnable handed to ThreadUtils2.runInUIThread.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.ParseError;
import com.android.volley.VolleyError;
import com.obraren.sceneadsdk.base.net.QuavafenServerError;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.encode.EncodeUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class NetRequest {
    protected static final String logTag = "NetRequest";

    public long elapsedMillis;

    private static OkHttpClient client;

    /**
     * Builds the client on the first call and returns that same instance afterwards, so requests
     * made through request share its connection pool, the 30-second connect timeout, retry on
     * connection failure and the TimingEventListener factory.
     */
    public static OkHttpClient newOkHttpClient() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .eventListenerFactory(TimingEventListener.get())
                    .retryOnConnectionFailure(true)
                    .build();
        }
        return client;
    }

    /**
     * A body is sent only when jsonObject is non-null; otherwise the builder's default GET is used
     * with just the header. listener receives the reply's data object on code 0 and errorListener
     * receives failures. Either may be null, and then that outcome is dropped without logging.
     */
    public static void request(Context context, String url, final JSONObject jsonObject, com.android.volley.Response.Listener<JSONObject> listener, com.android.volley.Response.ErrorListener errorListener) {
        // Signed public header sent as the Authorization value
        JSONObject pheadData = com.obraren.sceneadsdk.base.net.u1e0c.getPheadJson(context);
        try {
            // The timestamp is put before the signature is generated, so the signature is computed
            // over a header that already holds it. A JSONException here is swallowed, and the
            // header is sent with whatever fields were put so far.
            pheadData.put("timestamp", System.currentTimeMillis());
            pheadData.put("signature", EncodeUtils.generateSign(pheadData));
        } catch (JSONException e) {
            // ignored
        }
        final String headerStr = pheadData.toString();
        // addUnsafeNonAscii lets the JSON header carry non-ASCII characters, which the plain add
        // method rejects with an exception.
        final Headers headers = new Headers.Builder().addUnsafeNonAscii("Authorization", headerStr).build();

        Request.Builder builder = new Request.Builder()
                .url(url)
                .headers(headers);
        if (jsonObject != null) {
            // The payload is wrapped as a data field before encryption, so {"a":1} becomes
            // {"data":{"a":1}}. The encrypted string is then posted as a JSON-typed body.
            JSONObject dataJson = new JSONObject();
            try {
                dataJson.put("data", jsonObject);
            } catch (Exception e) {
                e.printStackTrace();
            }

            String dataStr = EncodeUtils.encryptAesBody(dataJson.toString());
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), dataStr);
            builder.post(body);
        }

        Request okRequest = builder.build();

        // enqueue runs the call on OkHttp's dispatcher threads, so both callbacks below run away
        // from the caller's thread and hand their results over through ThreadUtils2.
        newOkHttpClient().newCall(okRequest).enqueue(new Callback() {
            public long enqueueTime;

            @Override
            public void onFailure(@NonNull Call call, @NonNull final IOException e) {
                // A transport failure such as a timeout or refused connection is reported as a
                // VolleyError holding only the IOException's message.
                if (errorListener != null){
                    ThreadUtils2.runInUIThread(() -> {
                        logRequestResult(call, headerStr, jsonObject, e);
                        errorListener.onErrorResponse(new VolleyError(e.getMessage()));
                    });
                }
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull final Response response) {

                try {
                    ResponseBody body = response.body();
                    if(body != null){
                        // Decrypt the response body
                        JSONObject responseJson = new JSONObject(EncodeUtils.decryptAesBody(body.string()));
                        // Parse the result and dispatch it to the listeners
                        int code = responseJson.optInt("code");
                        // optInt returns 0 when "code" is absent, so a reply like {"data":{}}
                        // without a code counts as success.
                        if (code == 0) {
                            if (listener != null) {
                                ThreadUtils2.runInUIThread(() -> {
                                    NetRequest.logRequestResult(call, headerStr, jsonObject, responseJson);
                                    // optJSONObject yields null when "data" is missing or not an
                                    // object, so the listener can receive null on success.
                                    JSONObject data = responseJson.optJSONObject("data");
                                    listener.onResponse(data);
                                });
                            }
                        } else {
                            // Any nonzero code becomes a QuavafenServerError carrying the server's
                            // code and msg.
                            String msg = responseJson.optString("msg");
                            QuavafenServerError e = new QuavafenServerError();
                            e.setErrorCode(code);
                            e.setMessage(msg);
                            if (errorListener != null) {
                                ThreadUtils2.runInUIThread(() -> {
                                    NetRequest.logRequestResult(call, headerStr, jsonObject, responseJson);
                                    errorListener.onErrorResponse(e);
                                });
                            }
                        }
                    } else {
                        // A reply without a body is reported as a ParseError wrapping a
                        // NullPointerException, and that exception's stack trace is copied onto
                        // the error.
                        NullPointerException exception = new NullPointerException("response.body()\u4e3a\u7a7a");
                        VolleyError error = new ParseError(exception);
                        error.setStackTrace(exception.getStackTrace());

                        if (errorListener != null){
                            ThreadUtils2.runInUIThread(() -> {
                                logRequestResult(call, headerStr, jsonObject, exception);
                                errorListener.onErrorResponse(error);
                            });
                        }
                    }
                } catch (Exception e) {
                    if (LogUtils.isLogEnable()) {
                        e.printStackTrace();
                    }
                    // Failures while reading the body, decrypting it or parsing the JSON land here
                    // and are wrapped as a ParseError. The stack trace is printed only while
                    // logging is enabled.
                    VolleyError error = new ParseError(e);
                    error.setStackTrace(e.getStackTrace());
                    if (errorListener != null){
                        ThreadUtils2.runInUIThread(() -> {
                            logRequestResult(call, headerStr, jsonObject, e);
                            errorListener.onErrorResponse(error);
                        });
                    }
                }
            }

            public void onCacheHit(String key) {
            }

            public void onPrefetch(String key) {
            }

            public void onFallback(String key) {
            }

            public void onCacheMiss(String key) {
            }

            public void onRefresh(String key) {
            }

            public void onTimeout(String key) {
            }

            public void onDispatched(String key) {
            }

            public void onCancel(String key) {
            }

            public void onQueued(String key) {
            }

            public void onCompleted(String key) {
            }

            public void test03(String key) {
            }
        });


    }

    /**
     * Prints a framed dump of the method, the URL, the request data, the header string and the
     * decrypted reply, but only when LogUtils reports logging as enabled. The request data is
     * logged before encryption, so it shows the readable payload.
     */
    @SuppressWarnings("ConstantConditions")
    private static void logRequestResult(@NonNull Call call, String headerStr, final JSONObject jsonObject, final JSONObject responseJson) {
        if (LogUtils.isLogEnable()) {
            LogUtils.logv(NetRequest.logTag, "============================");
            LogUtils.logv(NetRequest.logTag, "\u62ff\u5230\u7ed3\u679c");
            Request request = call.request();
            LogUtils.logv(NetRequest.logTag, "Method:" + request.method());
            LogUtils.logv(NetRequest.logTag, "RequestUrl:" + request.url());
            LogUtils.logv(NetRequest.logTag, "RequestData:" + (jsonObject == null ? "" : jsonObject.toString()));
            LogUtils.logv(NetRequest.logTag, "hearerStr:" + headerStr);
            LogUtils.logv(NetRequest.logTag, "Response:" + responseJson);
            LogUtils.logv(NetRequest.logTag, "============================");
        }
    }

    /**
     * Prints the same dump as the JSON overload, but for failures it prints the exception's
     * message in place of a reply.
     */
    @SuppressWarnings("ConstantConditions")
    private static void logRequestResult(@NonNull Call call, String headerStr, final JSONObject jsonObject, final Exception responseJson) {
        if (LogUtils.isLogEnable()) {
            LogUtils.logv(NetRequest.logTag, "============================");
            LogUtils.logv(NetRequest.logTag, "\u62ff\u5230\u7ed3\u679c");
            Request request = call.request();
            LogUtils.logv(NetRequest.logTag, "Method:" + request.method());
            LogUtils.logv(NetRequest.logTag, "RequestUrl:" + request.url());
            LogUtils.logv(NetRequest.logTag, "RequestData:" + (jsonObject == null ? "" : jsonObject.toString()));
            LogUtils.logv(NetRequest.logTag, "hearerStr:" + headerStr);
            LogUtils.logv(NetRequest.logTag, "Response:" + responseJson.getMessage());
            LogUtils.logv(NetRequest.logTag, "============================");
        }
    }

    public void onRetryAttempt(String s) {
    }

    public void onResponseReceived(String s) {
    }

    public void onStateSaved(String s) {
    }

    public void onHeaderParsed(String s) {
    }

    public void onRequestSent(String s) {
    }

    public void test03(String s) {
    }

    public void onRequestQueued(String s) {
    }

    public void onRequestCancelled(String s) {
    }

    public void onRedirect(String s) {
    }

    public void onCacheCleared(String s) {
    }

    public void onBatchSent(String s) {
    }
}
