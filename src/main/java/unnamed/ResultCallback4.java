package unnamed;

/**
 * Result Callback Interface
 */
public interface ResultCallback4 {

    /**
     * @param config AdSdkConfig
     * @return ResultCallback4
     */
    ResultCallback4 setConfig(AdSdkConfig config);

    /**
     * request tnc error
     *
     * @param request TncRequest
     * @param t       Throwable
     */
    void onError(TncRequest request, Throwable t);

    /**
     * request tnc success.
     */

    void onSuccess(TncRequest request, TncResponse response);

    /**
     * 处理请求地址
     * @param baseUrl 原始地址
     * @return 处理后的地址
     */
    String resolve(String baseUrl);
}
