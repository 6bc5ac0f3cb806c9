/**
 * Stand-in for the lucky-draw ad SDK (xm.lucky.luckysdk, a Kotlin object), which is not available:
 * it only records that it was started.
 */
package xm.lucky.luckysdk;

import android.app.Application;

public final class LuckySdk {

    public static final LuckySdk INSTANCE = new LuckySdk();

    private boolean initialized;

    private LuckySdk() {
    }

    public void init(Application application, String appName, String channel, String productId, String appType,
                     String umengAppKey, String wxAppId, String wxAppSecret) {
        initialized = true;
    }
}
