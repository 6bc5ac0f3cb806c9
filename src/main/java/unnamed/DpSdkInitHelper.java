/*
 * Runs SDK startup. It validates the config, stores the context and config values in DPSdkGlobals,
 * installs the crash handler, optionally starts AppLog, brings up internal components, and finally
 * fetches the device id asynchronously. Only a successful notifyInitComplete sets sInitialized,
 * and after that both init and later notifications return early. Until success is reported, every
 * init call repeats the whole sequence.
 */
package unnamed;

import android.content.Context;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.InitConfig;
import com.bytedance.sdk.dp.DPSdkConfig;
import com.bytedance.sdk.dp.act.DPGlobalReceiver;

import java.util.concurrent.atomic.AtomicBoolean;

public class DpSdkInitHelper {

    private static AtomicBoolean sInitialized = new AtomicBoolean(false);

    static void notifyInitComplete(boolean success) {
        Logger5.log("InitHelper", "dpsdk init complete: " + success);
        // Once success has been reported, every later report, including a failure, is ignored and
        // the listener is not called again.
        if (sInitialized.get()) {
            return;
        }
        if (success) {
            sInitialized.set(true);
        }
        if (DPSdkGlobals.initListener != null) {
            // Listener exceptions are caught, so application code cannot break the notification.
            try {
                DPSdkGlobals.initListener.onInitComplete(success);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    public static void init(Context context, DPSdkConfig config) {
        if (sInitialized.get()) {
            return;
        }
        // Each check runs before any state is stored, so a missing partner, key or appId leaves
        // nothing half-configured.
        ArgChecker.checkNotNull(config, "DPSdkConfig not be null");
        ArgChecker.checkNotNull(config.getPartner(), "DPSdkConfig.partner not be null");
        ArgChecker.checkNotNull(config.getSecureKey(), "DPSdkConfig.secureKey not be null");
        ArgChecker.checkNotNull(config.getAppId(), "DPSdkConfig.appId not be null");

        // Must come before the crash handler is installed, because the handler reads AppContext to
        // locate its crash directory.
        AppContext.setContext(context);
        applyConfig(config);

        // 崩溃捕获
        DpCrashHandler.install();
        initAppLog(context, config);

        com.bytedance.sdk.dp.core.vod.u2d58.a();

        EventBus.init();

        DPGlobalReceiver.a();

        AdSdkInitializer.getInstance().init();

        com.bytedance.sdk.dp.core.view.digg.u6c7.a();

        // init did
        AppLogDidFetcher.getInstance().fetchDid(new AppLogDidFetcher.DidCallback() {
            // Runs when the did fetch finishes; the local token is loaded whether or not a did was
            // obtained.
            @Override
            public void onResult(boolean success) {
                if (success) {
                    DeviceInfo2.setDid(AppLog.getDid());
                }

                TokenManager.getInstance().loadLocal();
            }
        });
    }

    private static void initAppLog(Context context, DPSdkConfig config) {
        // When the host app initializes AppLog itself, the SDK skips its own setup.
        if (!config.isNeedInitAppLog()) {
            Logger5.log("InitHelper", "applog init by developer");
            return;
        }
        InitConfig appLogConfig = new InitConfig(
                config.getAppId(), "dpsdk");
        appLogConfig.setUriConfig(0);
        appLogConfig.setAbEnable(false);
        appLogConfig.setAutoStart(true);
        // Reads the context stored by init rather than the argument that init received.
        AppLog.init(AppContext.getContext(), appLogConfig);
    }

    /**
     * Sets DPSdkGlobals.initListener, which notifyInitComplete later reads; before this runs,
     * notifications reach no listener.
     */
    private static void applyConfig(DPSdkConfig config) {
        DPSdkGlobals.initialized = config.isDebug();
        DPSdkGlobals.appId = config.getPartner();
        DPSdkGlobals.appName = config.getSecureKey();
        DPSdkGlobals.appKey = config.getAppId();
        DPSdkGlobals.debugEnabled = config.isPreloadDraw();
        DPSdkGlobals.initListener = config.getInitListener();
        DPSdkGlobals.privacyController = config.getPrivacyController();
        DPSdkGlobals.userId = config.getOldPartner();
        DPSdkGlobals.channel = config.getOldUUID();

        Logger5.debug = config.isDebug();
    }
}
