/*
 * Lazily creates one shared instance with double-checked locking. Its init call hands
 * AdTncManager's singleton an anonymous AdSdkConfig whose getters supply three fixed host names,
 * the application context, the device id from DeviceInfo2, fixed app id and version values, and
 * the live DPSdkGlobals.initialized flag.
 */
package unnamed;

import android.content.Context;

public class AdSdkInitializer {

    /**
     * Volatile so that a thread skipping the lock in getInstance sees a fully constructed object,
     * not a partly published one.
     */
    private static volatile AdSdkInitializer instance;
    public static AdSdkInitializer getInstance(){
        // The unlocked check avoids synchronizing after creation; the second check inside the lock
        // stops two threads that both saw null from each building an instance.
        if (instance == null){
            synchronized (AdSdkInitializer.class){
                if (instance == null){
                    instance = new AdSdkInitializer();
                }
            }
        }

        return instance;
    }

    private AdSdkInitializer(){

    }

    public void init(){
        AdTncManager.getInstance().init(new AdSdkConfig() {
            @Override
            public String[] getDomains() {
                return new String[]{
                        "dm.toutiao.com",
                        "dm-hl.toutiao.com",
                        "dm-lq.toutiao.com"
                };
            }

            @Override
            public Context getContext() {
                return AppContext.getContext();
            }

            @Override
            public String getDid() {
                return DeviceInfo2.getDid();
            }

            @Override
            public boolean isLogEnabled() {
                return true;
            }

            @Override
            public String getAppId() {
                return "YOUR_APP_ID";
            }

            @Override
            public int getAppVersion() {
                return 2310;
            }

            @Override
            public boolean isInitialized() {
                return DPSdkGlobals.initialized;
            }

            @Override
            public boolean isUseHttps() {
                return false;
            }
        });

    }
}
