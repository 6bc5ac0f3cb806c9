/*
 * Process-wide entry point for device and app identifiers. The singleton needs a Context from
 * setContext before methods that read it run. Two DeviceIdResolver subclasses supply identifiers
 * that are resolved against that Context: ParamProvider asks IdConfig using the event type and
 * user id given to buildInfo (held in fields named appId and secret), and DefaultSystemProvider
 * asks ConfigFacade. The udid and package name are read from LocalCache and filled in on a miss,
 * and the value methods delegate to ValueCodec.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

/**
 * 设备信息管理类
 */
public class DeviceInfoManager {
    private Context context;
    private static DeviceInfoManager instance;

    /**
     * The class lock is taken on every call, so concurrent first calls create only one instance.
     */
    public static DeviceInfoManager getInstance() {
        synchronized (DeviceInfoManager.class) {
            if (instance == null) {
                instance = new DeviceInfoManager();
            }
        }
        return instance;
    }

    public com.huawei.hianalytics.c.u2d58 buildInfo(String eventType, String uid) {
        return new ParamProvider(eventType, uid).resolve(context);
    }

    /**
     * Only the first non-null Context is kept; later calls are ignored, so a null passed first
     * does not block a later real one.
     */
    public void setContext(Context context) {
        if (this.context == null) {
            this.context = context;
        }
    }

    /**
     * When IdConfig disables the pair, this returns two empty strings without touching settings.
     * Otherwise the stored pair is returned if both parts are non-empty. If either part is
     * missing, the pair is computed from the Context and written back, so the next call reads it
     * from settings.
     */
    public Pair<String,String> getAppIdPair(String flag, String level) {
        if (!IdConfig.isPairEnabled(flag, level)) {
            return new Pair<>("", "");
        }
        String appId = ConfigManager2.getInstance().getSettings().getFirstValue();
        String secret = ConfigManager2.getInstance().getSettings().getSecondValue();
        if (!TextUtils.isEmpty(appId)) {
            if (!TextUtils.isEmpty(secret)) {
                return new Pair<>(appId, secret);
            }
        }
        Pair<String, String> temp = com.huawei.hianalytics.c.ua59.g(context);
        ConfigManager2.getInstance().getSettings().setFirstValue(temp.first);
        ConfigManager2.getInstance().getSettings().setSecondValue(temp.second);
        return temp;
    }

    public com.huawei.hianalytics.c.u2d58 getDefaultInfo() {
        return new DefaultSystemProvider().resolve(context);
    }

    public String getDeviceIdentifier() {
        return getDefaultInfo().b();
    }

    private static class ParamProvider extends DeviceIdResolver {
        String appId;
        String secret;
        public ParamProvider(String a, String s) {
            appId = a;
            secret = s;
        }

        @Override
        public String getUdid() {
            return IdConfig.getUdid(appId, secret);
        }

        @Override
        public String toUdid(String oemDefault) {
            return com.huawei.hianalytics.util.u10e4.a(oemDefault);
        }

        @Override
        public String getImei() {
            return IdConfig.getImei(appId, secret);
        }

        @Override
        public String getSn() {
            return IdConfig.getSn(appId, secret);
        }

        /**
         * The three flags form a bit mask: high is 4, middle is 2 and low is 1, so high and low
         * set gives 5.
         */
        @Override
        public int getIdFlags() {
            return (IdConfig.isHighFlagSet(appId, secret) ? 4 : 0)
                    | (IdConfig.isMiddleFlagSet(appId, secret) ? 2 : 0)
                    | (IdConfig.isLowFlagSet(appId, secret) ? 1 : 0);
        }
    }

    private static class DefaultSystemProvider extends DeviceIdResolver {
        @Override
        public String getUdid() {
            return ConfigFacade.getUdid();
        }

        @Override
        public String toUdid(String oemDefault) {
            // Returns the value unchanged, where ParamProvider converts it.
            return oemDefault;
        }

        @Override
        public String getImei() {
            return ConfigFacade.getImei();
        }

        @Override
        public String getSn() {
            return ConfigFacade.getSn();
        }

        @Override
        public int getIdFlags() {
            return (ConfigFacade.isHighFlagSet() ? 4 : 0)
                    | (ConfigFacade.isMiddleFlagSet() ? 2 : 0)
                    | (ConfigFacade.isLowFlagSet() ? 1 : 0);
        }
    }

    public String getHash(String input, String key) {
        return ValueCodec.hash(input, key);
    }

    /**
     * A null or empty cached udid is generated from the Context once and stored, so later calls
     * read the cache.
     */
    public String getUdid() {
        String udid = LocalCache.getUdid();
        if (TextUtils.isEmpty(udid)) {
            udid = UdidGenerator.generate(context);
            LocalCache.setUdid(udid);
        }
        return udid;
    }

    public String encryptValue(String input, String key) {
        return ValueCodec.encrypt(context, input, key);
    }

    public String getPackageName() {
        // Same cache-then-fill pattern as getUdid, falling back to the Context's package name.
        String pkgName = LocalCache.getPackageName();
        if (TextUtils.isEmpty(pkgName)) {
            pkgName = context.getPackageName();
            LocalCache.setPackageName(pkgName);
        }
        return pkgName;
    }

    public String getEncodedValue(String input, String key) {
        return ValueCodec.encode(context, input, key);
    }

    public String getCachedValue() {
        return LocalCache.getCachedValue();
    }

    public String getFormattedValue(String input, String key) {
        return ValueCodec.format(input, key);
    }

    public boolean isValid(String input, String key) {
        return ValueCodec.check(input, key);
    }
}
