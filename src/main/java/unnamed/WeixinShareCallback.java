package unnamed;

/**
 * Result of a WeChat authorization: the authorized user, an error text, or a cancel.
 */
public interface WeixinShareCallback {

    void onComplete(UserInfo2 userInfo);

    void onError(String msg);

    void onCancel();

    default void test03(String text) {
    }
}
