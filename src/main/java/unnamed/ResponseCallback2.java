package unnamed;

/**
 * 响应回调
 */
public interface ResponseCallback2 {
    /**
     * 收到响应的回调
     * @param response 响应
     */
    void onResponse(HttpResponse response) throws Throwable;
}
