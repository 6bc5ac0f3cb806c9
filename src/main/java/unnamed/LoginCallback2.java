package unnamed;

/**
 * Result of an account login: the logged-in user, or the error text.
 */
public interface LoginCallback2 {

    void success(UserInfo userInfo);

    void error(String msg);
}
