/*
 * Lazily creates one shared HTTP client and a Handler bound to the main thread. Both are built
 * once in the private constructor and returned as they are by the getters, while newRequestBuilder
 * hands out a fresh HttpRequest on each call.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.concurrent.TimeUnit;

/**
 * 网络处理处理的,使用此类作为网络请求的工厂方法
 */
public class HttpClientManager {

    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed instance
     * to other threads.
     */
    private static volatile HttpClientManager instance;

    private com.bytedance.sdk.dp.proguard.au.u1f3 httpClient;

    private final Handler mainHandler;

    public static HttpClientManager getInstance() {
        if (instance == null) {
            synchronized (HttpClientManager.class) {
                if (instance == null) {
                    instance = new HttpClientManager();
                }
            }
        }
        return instance;
    }

    private HttpClientManager() {
        File cacheDir = HttpCacheUtils.getCacheDir(AppContext.getContext());
        mainHandler = new Handler(Looper.getMainLooper());
        // Configured with the app's cache directory and 20,971,520 bytes (1024 × 1024 × 20), the
        // request interceptors, and timeouts of 15 and 25 seconds.
        httpClient = new com.bytedance.sdk.dp.proguard.au.u1f3.u2d58()
                .a(new com.bytedance.sdk.dp.proguard.au.ud13(cacheDir, 1024L * 1024 * 20))
                .a(HttpClientConfig.DEFAULT)
                .a(new HttpInterceptor(), HttpInterceptor.TRUST_MANAGER)
                .a(15L, TimeUnit.SECONDS)
                //追加其他的拦截器
                .b(UserAgentInterceptor.getInstance())
                .a(ResponseCacheInterceptor.getInstance())
                .a(SaltSigningInterceptor.getInstance())
                .b(25L, TimeUnit.SECONDS)
                .c(25L, TimeUnit.SECONDS).a();
    }

    public Handler getHandler() {
        return mainHandler;
    }

    public com.bytedance.sdk.dp.proguard.au.u1f3 getHttpClient() {
        return httpClient;
    }

    /**
     * 开始一次网络请求
     */
    public static HttpRequest newRequestBuilder() {
        return new HttpRequest();
    }

}
