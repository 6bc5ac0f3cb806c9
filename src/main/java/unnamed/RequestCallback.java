/*
 * Reports a request's outcome: onSuccess, or onFail with one of the error codes 0 to 4.
 */
package unnamed;

/**
 * 处理结果通知回调
 */
public interface RequestCallback {

    int NO_NET = 0;

    int NET_ERROR = 1;

    int RESULT_ERROR = 2;

    int NOT_SATISFY = 3;

    int REQUEST_LIMIT = 4;

    /**
     * 处理成功时回调
     */
    void onSuccess();

    /**
     * 处理异常或失败时回调
     *
     * @param errCode errCode对应的value
     */
    void onFail(int errCode);
}
