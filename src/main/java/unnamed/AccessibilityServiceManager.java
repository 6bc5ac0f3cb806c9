package unnamed;

import com.test.rommatch.util.AutoPermissionManager;

/**
 * The permission guide's accessibility service: closing it stops the guide's watch for the app's
 * accessibility service, so a new automatic request starts without it.
 */
public class AccessibilityServiceManager {

    private static final AccessibilityServiceManager INSTANCE = new AccessibilityServiceManager();

    public static AccessibilityServiceManager getInstance() {
        return INSTANCE;
    }

    public void closeService() {
        AutoPermissionManager.getInstance().onViewDestory();
    }
}
