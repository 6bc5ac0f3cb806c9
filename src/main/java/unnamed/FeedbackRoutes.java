package unnamed;

import com.obraren.base.utils.DebugUtils;
import com.obraren.business.net.ApiUrlHelper;

/**
 * The routes of the app's H5 pages (feedback, policies, withdraw center, shake), served by the
 * front-end service; RouterUtils opens them in the web page.
 */
public class FeedbackRoutes {

    private static final String FRONTEND_SERVICE = "huyi_frontend_service";

    public static String getFeedBackRoute() {
        return page("/feedback");
    }

    public static String getPrivacyPolicyUrl4ARouter() {
        return page("/policy/privacy");
    }

    public static String getUserAgreementUrl() {
        return page("/policy/agreement");
    }

    public static String getWithdrawCenterUrl() {
        return page("/withdraw/center");
    }

    public static String getShakeRoute() {
        return page("/shake");
    }

    private static String page(String path) {
        return ApiUrlHelper.getUrl(path, FRONTEND_SERVICE, DebugUtils.isDebug());
    }
}
