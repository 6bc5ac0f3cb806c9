package unnamed;

/**
 * 网络请求响应回调
 */
public abstract class ResponseCallback<T> {

    /**
     * 请求开始
     * @param request
     */
    public void onStart(BaseRequestBuilder request) {

    }

    /**
     * 请求失败
     * @param request
     * @param code
     * @param msg
     * @param t
     */
    public void onError(BaseRequestBuilder request, int code, String msg, Throwable t) {

    }

    /**
     * 请求成功
     * @param request
     * @param response
     */
    public void onSuccess(BaseRequestBuilder request, NetResponse<T> response) {

    }

    /**
     * 请求完成(如果不管结果如何都要回调则重写该方法)
     * @param request
     */
    public void onFinish(BaseRequestBuilder request) {

    }

    /**
     * 获取数据的类型(主要用于解析model，未设置默认为String)
     * @return
     */
    public Class<?> getDataType() {
        // Subclasses override this to have the response parsed into a model. Without an override
        // the data stays a String.
        return String.class;
    }
}
