package com.obraren.business.router;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obraren.business.router.account.IAccountService;

import unnamed.ApiManager;

/**
 * Hands out the services other modules provide: the app's build config (its Application) and the
 * account provider.
 */
public class ServiceRouter {

    private static final ServiceRouter sInstance = new ServiceRouter();

    private final AppBuildConfig mAppBuildConfig = new AppBuildConfig();

    public static ServiceRouter getInstance() {
        return sInstance;
    }

    public AppBuildConfig getAppBuildConfig() {
        return mAppBuildConfig;
    }

    /**
     * The app server's API (withdraw, coins, tabs, Qiniu config and the like).
     */
    public ApiManager getIdiomActivityService() {
        return ApiManager.getInstance();
    }

    /**
     * The main module's server calls; the same API.
     */
    public ApiManager getMainService() {
        return ApiManager.getInstance();
    }

    /**
     * The account module's provider, found by its route.
     */
    public IAccountService getAccountProvider() {
        return (IAccountService) ARouter.getInstance().build("/account/provider/AccountServiceImp").navigation();
    }

    /**
     * The running app as its modules see it.
     */
    public static class AppBuildConfig {

        /**
         * The Application of this process, as the framework's ActivityThread holds it.
         */
        public Application getApplicationContext() {
            try {
                return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
