/*
 * May rewrite each request's URL through AdTncManager.filterUrl before passing it along the chain.
 * It then reports the outcome to AdTncManager under the stored appId: onResponse when the
 * response's d() is true, and onError otherwise or when the chain throws. Rewriting and reporting
 * swallow their own exceptions, so only the chain's failures reach the caller.
 */
package unnamed;

import com.bytedance.sdk.dp.proguard.au.t;
import com.bytedance.sdk.dp.proguard.au.u1c73;
import com.bytedance.sdk.dp.proguard.au.u2c7;
import com.bytedance.sdk.dp.proguard.au.u39f;
import com.bytedance.sdk.dp.proguard.au.u6c7;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * 通过tnc替换请求地址，并上报请求结果
 */
public class ResponseCacheInterceptor implements u2c7 {

    private String appId;

    private ResponseCacheInterceptor(String appId) {
        this.appId = appId;
    }

    public static ResponseCacheInterceptor getInstance() {
        // Each call builds a new instance with a fixed appId string.
        return new ResponseCacheInterceptor("YOUR_APP_ID");
    }


    @Override
    public u6c7 a(u2c7.u2d58 chain) throws IOException {
        u1c73 request = buildRequest(chain);
        try {
            u6c7 response = chain.a(request);
            if (response.d()) {
                storeResponse(request, response);
            } else {
                // A response whose d() is false is still returned; only a fresh IOException with
                // no message is reported.
                Throwable error = new IOException();
                storeError(request, error);
            }
            return response;
        } catch (Throwable th) {
            storeError(request, th);
            // The error is reported first and then rethrown, so the caller still sees the failure.
            throw th;
        }
    }

    private u1c73 buildRequest(u2c7.u2d58 chain) {
        try {
            u1c73 request = chain.a();
            t url = request.a();
            String key = url.a().toString();
            String hostUrl = AdTncManager.getInstance().filterUrl(appId, key);
            // The request is rebuilt only when filterUrl returns a different string.
            if (!key.equals(hostUrl)) {
                t newUrl = url.e(hostUrl).c();
                request = request.e()
                        .a(newUrl)
                        .a();
            }
            return request;
        } catch (Throwable e){
        }
        // If rewriting throws, the request from chain.a() is used unchanged.
        return chain.a();
    }

    private void storeResponse(u1c73 request, u6c7 response) {
        try {
            TncRequest tncRequest = new TncRequest(request.a().toString());
            TncResponse tncResponse = new TncResponse(response.c(), headersToMap(response.g()));
            AdTncManager.getInstance().onResponse(appId, tncRequest, tncResponse);
        } catch (Throwable th) {
        }
    }

    private void storeError(u1c73 request, Throwable th) {
        try {
            TncRequest tncRequest = new TncRequest(request.a().toString());
            AdTncManager.getInstance().onError(appId, tncRequest, th);
        } catch (Throwable ignored) {
        }
    }

    private Map<String, String> headersToMap(u39f headers) {
        Map<String, String> headerMap = new HashMap<>();
        // A null or empty header set gives an empty map. For duplicate names, the last value wins.
        if (headers == null || headers.a() <= 0) {
            return headerMap;
        }
        for (int i = 0; i < headers.a(); i++) {
            headerMap.put(headers.a(i), headers.b(i));
        }
        return headerMap;
    }
}
