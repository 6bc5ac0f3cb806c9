package unnamed;

import com.obraren.vipgift.application.AppSdkInitializer;

/**
 * Starts the content SDK in a process other than the main one, as the main process does after
 * the privacy consent.
 */
public class ContentSdkInit {

    public static void initContentSdk() {
        AppSdkInitializer.initCsjDPSDK();
    }
}
