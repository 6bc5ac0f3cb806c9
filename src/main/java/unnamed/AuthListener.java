package unnamed;

/**
 * <pre>
 *     desc   : 授权回调监听
 * </pre>
 */
public interface AuthListener extends BaseListener {
}
