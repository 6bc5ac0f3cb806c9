package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 网络请求基础类
 */
public abstract class BaseRequestBuilder<T extends BaseRequestBuilder> {

    protected String url;
    protected Map<String, String> headers;
    protected Map<String, String> params;

    protected int priority = 0;
    /**
     * Timeout, expiry and delay default to -1.
     */
    protected long timeoutMillis = -1;
    protected long expireMillis = -1;
    protected long delayMillis = -1;
    protected Object tag;

    protected int retryCount = 0;

    /**
     * 配置url方法
     *
     * @param url 服务器端api
     * @return Builder
     */
    public T setUrl(String url) {
        this.url = url;
        return (T) this;
    }

    /**
     * header 中添加数据方法
     *
     * @param key   键
     * @param value 值
     * @return Builder
     */
    public T addHeader(String key, String value) {
        // Created on first use; LinkedHashMap keeps insertion order, and a repeated key replaces
        // its earlier value.
        if (headers == null) {
            headers = new LinkedHashMap<>();
        }
        headers.put(key, value);
        return (T) this;
    }

    /**
     * 配置 参数 方法
     *
     * @param params 参数
     * @return Builder
     */
    public T setParams(Map<String, String> params) {
        // Stores the caller's map by reference, so a later addParam writes into that same map.
        this.params = params;
        return (T) this;
    }

    /**
     * 添加参数 方法
     *
     * @param key   键
     * @param value 值
     * @return Builder
     */
    public T addParam(String key, String value) {
        if (params == null) {
            params = new LinkedHashMap<>();
        }
        params.put(key, value);
        return (T) this;
    }

    /**
     * 通过 Handler 切换线程，回调 ResponseCallback 的 onError 和 onFinish
     *
     * @param callback ResponseCallback
     * @param code     异常产生的code
     * @param msg      异常产生的msg
     * @param e        异常
     */
    protected void postCallback(final ResponseCallback callback, final int code, final String msg, final Throwable e) {
        // A null callback means nothing is posted.
        if (null == callback) return;
        HttpClientManager.getInstance().getHandler().post(new Runnable() {
            @Override
            public void run() {
                if (null != callback) {
                    // onError always comes before onFinish, both on the handler's thread.
                    callback.onError(BaseRequestBuilder.this, code, msg, e);
                    callback.onFinish(BaseRequestBuilder.this);
                }
            }
        });
    }
}
