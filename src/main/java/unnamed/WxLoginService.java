package unnamed;

/**
 * Logs in with WeChat: authorizes, then binds the WeChat account on the app's server.
 */
public interface WxLoginService {

    void wxLogin(WeixinShareCallback callback);

    default void test03(String text) {
    }
}
