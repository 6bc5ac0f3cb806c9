/*
 * Sends the video engine's requests through one shared HTTP client and reports a JSONObject or an
 * Error to a CompletionListener. requestState moves through these values: startTask sets 0,
 * executeCall sets 1, the first callback to fire sets 2, and cancel sets 3. Callbacks that arrive
 * while the state is 3 return without notifying the listener. Every access to requestState holds
 * the class lock, which all instances share.
 */
package unnamed;

import com.ss.ttvideoengine.net.TTVNetClient;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class TtvNetworkClient extends TTVNetClient {
    /** Okhttp的Client */
    private static  com.bytedance.sdk.dp.proguard.au.u1f3 httpClient = null;

    private  com.bytedance.sdk.dp.proguard.au.u1e0c currentCall;

    private static final com.bytedance.sdk.dp.proguard.au.u211 MEDIA_TYPE_JSON = com.bytedance.sdk.dp.proguard.au.u211.a("application/json");

    /** 请求状态 */
    private int requestState = 0;

    /**
     * Double-checked creation builds the shared client once. The three chained calls that take a
     * TimeUnit are each given 10 seconds.
     */
    public TtvNetworkClient(){
        if (httpClient == null) {
            synchronized (TtvNetworkClient.class) {
                if (httpClient == null) {
                    httpClient = HttpClientManager.getInstance()
                            .getHttpClient()
                            .y()
                            .a(10L, TimeUnit.SECONDS)
                            .c(10L, TimeUnit.SECONDS)
                            .b(10L, TimeUnit.SECONDS).a();
                }
            }
        }
    }

    @Override
    public void startTask(String url, Map<String, String> header, JSONObject body, int method, final CompletionListener listener) {
        com.bytedance.sdk.dp.proguard.au.u1c73.u2d58 builder = new com.bytedance.sdk.dp.proguard.au.u1c73.u2d58();
        builder.a(url);

        // A null or empty header map adds nothing; otherwise every entry goes to builder.b as a
        // key and a value.
        if (header != null && header.size() > 0) {
            for (String key : header.keySet()) {
                String value = header.get(key);
                builder.b(key, value);
            }
        }

        // Only method 1 attaches a body here, built from the JSONObject's string form with
        // MEDIA_TYPE_JSON.
        if (method == 1) {
            builder.a( com.bytedance.sdk.dp.proguard.au.ua59.a(MEDIA_TYPE_JSON, String.valueOf(body)));
        }

        // Resetting to 0 lets a client that was cancelled (3), or still marked 1, start a new call
        // in executeCall.
        synchronized (TtvNetworkClient.class) {
            requestState = 0;
        }
        executeCall(builder.a(), listener);
    }

    private void executeCall( com.bytedance.sdk.dp.proguard.au.u1c73 request, final CompletionListener listener) {
        synchronized (TtvNetworkClient.class) {
            // Blocks a second start while the state is 1, or after cancel, until startTask resets
            // it.
            if (requestState == 3 || requestState == 1) return;
            requestState = 1;
        }

        currentCall = httpClient.a(request);
        currentCall.a(new com.bytedance.sdk.dp.proguard.au.u99c() {
            @Override
            public void a( com.bytedance.sdk.dp.proguard.au.u1e0c call, IOException e) {
                Logger5.error("TTPlayerNetwork", "onFailure:", e);
                // A failure after cancel is dropped. Otherwise the listener gets a null body and
                // an Error built from the exception.
                synchronized (TtvNetworkClient.class) {
                    if (requestState == 3) return;
                    requestState = 2;
                }
                if (listener != null) {
                    listener.onCompletion(null, new com.ss.ttvideoengine.utils.Error("", -9994, e.toString()));
                }
            }

            @Override
            public void a( com.bytedance.sdk.dp.proguard.au.u1e0c call, com.bytedance.sdk.dp.proguard.au.u6c7 response) throws IOException {
                synchronized (TtvNetworkClient.class) {
                    if (requestState == 3) return;
                    requestState = 2;
                }
                int statusCode = -1;
                String error = null;
                JSONObject respBody = null;
                com.bytedance.sdk.dp.proguard.au.u10e4 body = null;
                // The finally closes the body even when a later step throws. A JSON parse failure
                // is kept as the error, with code -9994, rather than thrown.
                try {
                    body = response.h();
                    try {
                        String string = body.f();
                        respBody = new JSONObject(string);
                    } catch (Exception e) {
                        Logger5.warn("TTPlayerNetwork", "onResponse1: ", e);
                        error = e.toString();
                        statusCode = -9994;
                    }

                    // When d() returns false, its e() and c() values replace any parse error and
                    // code.
                    if (!response.d()) {
                        error = response.e();
                        statusCode = response.c();
                    }
                } finally {
                    if (body != null) {
                        body.close();
                    }
                }

                // A null error means success, and the listener gets only the parsed body.
                // Otherwise it gets whatever body was parsed, possibly null, plus an Error
                // carrying the code and message.
                if (error == null) {
                    if (listener != null) {
                        listener.onCompletion(respBody, null);
                    }
                } else {
                    if (listener != null) {
                        listener.onCompletion(respBody, new com.ss.ttvideoengine.utils.Error("", -9994, statusCode, error));
                    }
                }
            }
        });
    }

    @Override
    public void cancel() {
        synchronized (TtvNetworkClient.class) {
            requestState = 3;
        }
        // State 3 is set first, so callbacks arriving from here on are ignored. c() runs only when
        // d() returns false.
        if (currentCall != null && !currentCall.d()) {
            currentCall.c();
        }
    }
}
