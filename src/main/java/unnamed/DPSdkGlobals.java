/*
 * Holds process-wide SDK settings in public static fields that other code writes and reads
 * directly. It also resolves the privacy controller, falling back to a lazily created default when
 * none has been set.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.bytedance.sdk.dp.DPSdkConfig;
import com.bytedance.sdk.dp.IDPPrivacyController;

public final class DPSdkGlobals {

    public static DPSdkConfig.InitListener initListener;
    public static IDPPrivacyController privacyController;
    public static String appId;
    public static String appKey;

    public static String appName;
    public static String userId;

    public static String channel;

    public static boolean debugEnabled;

    public static boolean initialized;

    @NonNull
    public static IDPPrivacyController getPrivacyController() {
        // A null field means no controller was supplied, so the shared default is returned
        // instead.
        if (privacyController == null) {
            return DefaultPrivacyController.getInstance();
        }
        return privacyController;
    }

    private static class DefaultPrivacyController extends IDPPrivacyController {

        private static DefaultPrivacyController instance;

        /**
         * Created on the first call and reused after that; it overrides nothing, so it keeps the
         * base class behavior.
         */
        static DefaultPrivacyController getInstance() {
            if (instance == null) {
                instance = new DefaultPrivacyController();
            }
            return instance;
        }

    }
}
