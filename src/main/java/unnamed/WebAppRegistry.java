/*
 * Keeps a process-wide singleton that passes one lifecycle listener and one
 * scheme-to-interface-class pair from a producer to a consumer. Each pull call stores a value and
 * overwrites any earlier one. The matching poll or get call returns the value once and clears it,
 * so a second read yields null until something is stored again.
 */
package unnamed;

import android.util.Pair;

public class WebAppRegistry {

    /**
     * volatile lets the double-checked locking in getDefault publish a fully constructed instance
     * to other threads.
     */
    private static volatile WebAppRegistry instance = null;
    public long lastPullTime;
    private LifecycleListener listener;
    private Pair<String, Class<? extends com.obraren.sceneadsdk.base.common.u6c7>> webAppInterface;

    public static WebAppRegistry getDefault() {
        if (instance == null) {
            synchronized (WebAppRegistry.class) {
                if (instance == null) {
                    instance = new WebAppRegistry();
                }
            }
        }
        return instance;
    }

    public void pullListener(LifecycleListener listener) {
        this.listener = listener;
    }

    public LifecycleListener pollListener() {
        LifecycleListener listener = this.listener;
        this.listener = null;
        return listener;
    }

    /**
     * A second call before getWebAppInterfacePair replaces the earlier scheme and class.
     */
    public void pullWebAppInterface(String scheme, Class<? extends com.obraren.sceneadsdk.base.common.u6c7> webAppInterface) {
        this.webAppInterface = new Pair<>(scheme, webAppInterface);
    }

    /**
     * Clears the stored pair as it returns it, so this is a one-shot take like pollListener.
     */
    public Pair<String, Class<? extends com.obraren.sceneadsdk.base.common.u6c7>> getWebAppInterfacePair() {
        Pair<String, Class<? extends com.obraren.sceneadsdk.base.common.u6c7>> pair = this.webAppInterface;
        this.webAppInterface = null;
        return pair;
    }

    public void onClose(String param) {
    }

    public void onInitialize(String param) {
    }

    public void onUnbind(String param) {
    }

    public void onBind(String param) {
    }

    public void test03(String param) {
    }

    public void onRefresh(String param) {
    }

    public void onRecover(String param) {
    }

    public void onEnd(String param) {
    }

    public void onStart(String param) {
    }

    public void onShowAd(String param) {
    }

    public void onReady(String param) {
    }
}
