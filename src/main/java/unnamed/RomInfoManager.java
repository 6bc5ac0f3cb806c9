/*
 * Picks a numeric ROM id for the running device by testing configured ROM entries against device
 * properties. getRomId caches the id and calls findRomId, which walks the entries from
 * RomInfoManager2's data and checks their feature items with matchFeatureItem. That method
 * dispatches on each item's key to a system ro. property, the SDK level, the app version code or a
 * Build field cached in propCache, then compares using the string or integer operators. When no
 * entry matches, a brand check gives 1000 for vivo and 902 otherwise. One shared instance comes
 * from getInstance, and setFoundRomId can pin the result.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.imusic.ringshow.accessibilitysuper.util.SystemVersionUtils;
import com.test.rommatch.util.AutoPermissionManager;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class RomInfoManager {

    /**
     * Keys a feature item can name to read a Build field through getProp; SDK_INT feature items
     * are decided by their own integer branch in matchFeatureItem.
     */
    private static final String SDK_INT_KEY = "SDK_INT";
    private static final String DISPLAY_KEY = "DISPLAY";
    private static final String BRAND_KEY = "BRAND";
    private static final String MANUFACTURER_KEY = "MANUFACTURER";
    private static final String DEVICE_KEY = "DEVICE";
    private static final String RELEASE_KEY = "RELEASE";
    private static final String ID_KEY = "ID";
    private static final String PRODUCT_KEY = "PRODUCT";

    /**
     * Condition names for matchStringOperator; contain, lfm and rfm each reduce to a test that the
     * property contains the configured value.
     */
    private static final String EQUAL_OP = "equal";
    private static final String LFM_OP = "lfm";
    private static final String CONTAIN_OP = "contain";
    private static final String RFM_OP = "rfm";

    /**
     * Condition names for the integer comparisons; ne is also read by matchStringOperator, where
     * it means the property does not contain the value.
     */
    private static final String GE_OP = "ge";
    private static final String NE_OP = "ne";
    private static final String GREATER_OP = "greater";
    private static final String LE_OP = "le";
    private static final String LESS_OP = "less";

    /**
     * Returned when no entry matches and the brand is not vivo; getRomId also treats this value as
     * not yet found and scans again.
     */
    public static final int DEFAULT_ROM_ID = 902;
    private static final String TAG_ROM = "RomInfoManager";
    /**
     * Last computed id; starting at the default makes the first getRomId call run a scan.
     */
    private int romId = DEFAULT_ROM_ID;
    /**
     * Build field values keyed by the names above, filled by loadProps on the first getProp call
     * and not refreshed afterwards.
     */
    private Map propCache = new HashMap();
    private static RomInfoManager sInstance = null;
    private static final String TAG = "RomInfoManager";
    /**
     * Only property keys with this prefix are read from system properties.
     */
    private static final String RO_PREFIX = "ro.";
    /**
     * Feature key that compares the app's own version code instead of a device property.
     */
    public static final String TAG_APP_VERSION = "APP_VERSION";
    /**
     * Data version seen by the last scan, narrowed to a byte; 0 means no data has been read, which
     * makes getRomId scan again.
     */
    private byte romVersion = 0;

    private Context mContext;
    /**
     * Override from setFoundRomId; -1 means no override, so calling setFoundRomId(-1) clears it.
     */
    private int forcedRomId = -1;

    /**
     * Source of the ROM entries and their data version.
     */
    private RomInfoManager2 romInfoProvider;

    /**
     * An override set through setFoundRomId always wins. Otherwise the scan reruns when
     * forceRefresh is true, or while the id is still the default or no data version is recorded,
     * so a matched id is otherwise kept. A failure
     * during the scan is logged and the previous id is returned.
     */
    public synchronized int getRomId(boolean forceRefresh) {
        try {
            if (forcedRomId == -1) {
                if (forceRefresh || romId == DEFAULT_ROM_ID || romVersion == 0)
                    romId = findRomId();
            } else {
                romId = forcedRomId;
            }
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
        PermissionLog.d(TAG_ROM, "getRomId=" + romId);
        return romId;
    }

    /**
     * Reads the version straight from the provider's current data, so it can differ from
     * romVersion recorded at the last scan; returns 0 when the provider or its data is missing.
     */
    public synchronized int getRomInfoVersion() {
        if (romInfoProvider != null && romInfoProvider.getRomInfoData() != null)
            return romInfoProvider.getRomInfoData().getVersion();
        else
            return 0;
    }

    /**
     * Prefers the application context, whose lifetime matches this singleton's; with a null
     * context it takes AutoPermissionManager's context instead.
     */
    private RomInfoManager(Context context) {
        if (context != null) {
            if (context.getApplicationContext() != null) {
                mContext = context.getApplicationContext();
            } else {
                mContext = context;
            }
        } else {
            mContext = AutoPermissionManager.getInstance().getContext();
        }

        this.romInfoProvider = RomInfoManager2.getInstance(mContext);
    }

    /**
     * Creates the instance on first call; the context passed on any later call is ignored.
     */
    public static RomInfoManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new RomInfoManager(context);
        }
        return sInstance;
    }

    /**
     * Reads a system property, passing an empty default, only for keys starting with ro.; any
     * other key gives an empty string, and a null key throws NullPointerException.
     */
    public static String getRoConfig(String key) {
        if (key.startsWith(RO_PREFIX)) {
            return SystemPropertyUtils.getSystemProperties(key, "");
        }
        return "";
    }

    /**
     * Compares the app version code with the configured number: greater means version >
     * configured, so version 120 with value 100 matches. Only greater, equal, less, le and ge are
     * recognised; any other condition, ne included, returns false.
     */
    private boolean matchIntCondition(int version, int sdkVersion, FeatureInfo2.FeatureItem featureItem) {
        String condition = featureItem.getCondition();
        if (TextUtils.isEmpty(condition)) {
            return false;
        }
        if (condition.equals(GREATER_OP)) {
            return version > sdkVersion;
        } else if (condition.equals(EQUAL_OP)) {
            return version == sdkVersion;
        } else if (condition.equals(LESS_OP)) {
            return version < sdkVersion;
        } else if (condition.equals(LE_OP)) {
            return version <= sdkVersion;
        } else if (condition.equals(GE_OP)) {
            return version >= sdkVersion;
        }
        return false;
    }

    /**
     * Compares the device value osVersion with the configured sdkVersion: with value 23, condition
     * ge and device SDK 28, 28 >= 23 matches. Unknown conditions return false; a null condition
     * throws, which the SDK_INT branch catches as a non-match.
     */
    private boolean matchIntOperator(int sdkVersion, int osVersion, String condition) {
        if (condition.isEmpty()) {
            return false;
        }
        if (condition.equals(NE_OP)) {
            return osVersion != sdkVersion;
        } else if (condition.equals(EQUAL_OP)) {
            return osVersion == sdkVersion;
        } else if (condition.equals(GE_OP)) {
            return osVersion >= sdkVersion;
        } else if (condition.equals(GREATER_OP)) {
            return osVersion > sdkVersion;
        } else if (condition.equals(LE_OP)) {
            return osVersion <= sdkVersion;
        } else if (condition.equals(LESS_OP)) {
            return osVersion < sdkVersion;
        }
        return false;
    }

    /**
     * Decides one feature item by its key: ro. keys read system properties, SDK_INT and
     * APP_VERSION compare integers, and anything else looks up a Build field through getProp. A
     * null item or an unparsable number counts as a non-match.
     */
    private boolean matchFeatureItem(FeatureInfo2.FeatureItem featureItem) {
        if (featureItem == null) {
            return false;
        }
        if (featureItem.getKey().startsWith(RO_PREFIX)) {
            boolean isMatch = false;
            // 校色misui全版本号
            if ("ro.miui.ui.version.full_name".equals(featureItem.getKey())) {
                String version = SystemVersionUtils.getFullVersion();
                isMatch = version != null && version.contains(featureItem.getValue());
                if (isMatch) {
                    return true;
                }
            }
            if (matchStringOperator(featureItem.getValue(), RomInfoManager.getRoConfig(featureItem
                    .getKey()), featureItem.getCondition())) {
                return true;
            }
            return false;
        } else if (featureItem.getKey().equals(SDK_INT_KEY)) {
            int sdkVersion = Build.VERSION.SDK_INT;
            try {
                // A value that is not an integer makes parseInt throw, which the catch turns into
                // a non-match.
                if (!matchIntOperator(Integer.parseInt(featureItem.getValue()), sdkVersion, featureItem.getCondition())) {
                    return false;
                }
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
            return true;
        } else if (TextUtils.equals(TAG_APP_VERSION, featureItem.getKey())) {
            int version = AppUtils2.getVersionCode(mContext);
            int sdkVersion;
            try {
                sdkVersion = Integer.parseInt(featureItem.getValue());
            } catch (Exception e) {
                return false;
            }
            PermissionLog.e(TAG, "-- version = " + version + ", sdkVersion = " + sdkVersion + ", " +
                    "featureItem = " + featureItem.getValue());
            return matchIntCondition(version, sdkVersion, featureItem);
        } else {
            try {
                // Keys with no entry in propCache come back as an empty string, which
                // matchStringOperator rejects, so an unknown key never matches.
                if (!matchStringOperator(featureItem.getValue(), getProp(featureItem.getKey()), featureItem
                        .getCondition())) {
                    return false;
                }
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
            return true;
        }
    }

    /**
     * Compares configured chk with actual propValue after lower-casing both, so chk Xiaomi equals
     * prop xiaomi under equal. Any null or empty input returns false, so even ne fails on a blank
     * property. ne is a substring test: chk mi against prop xiaomi gives false.
     */
    private boolean matchStringOperator(String chk, String propValue,
            String condition) {
        if (chk == null || propValue == null || condition == null) {
            return false;
        }

        if (chk.isEmpty() || propValue.isEmpty() || condition.isEmpty()) {
            return false;
        }
        String lowerChk = chk.toLowerCase();
        String lowerProp = propValue.toLowerCase();

        // contain is compared case-sensitively, while the other condition names are matched
        // ignoring case.
        if (condition.equals(CONTAIN_OP)) {
            return lowerProp.contains(lowerChk);
        } else if (condition.equalsIgnoreCase(EQUAL_OP)) {
            return lowerProp.equals(lowerChk);
        } else if (condition.equalsIgnoreCase(LFM_OP)) {
            return lowerProp.indexOf(lowerChk) >= 0;
        } else if (condition.equalsIgnoreCase(NE_OP)) {
            return lowerProp.indexOf(lowerChk) < 0;
        } else if (condition.equalsIgnoreCase(RFM_OP)) {
            return lowerProp.lastIndexOf(lowerChk) >= 0;
        } else {
            return false;
        }
    }

    /**
     * Returns the id of the first entry, in the map's iteration order, whose feature items all
     * match, and records the data version in romVersion when data is present. If reading the data
     * throws, the entry scan is skipped and the brand fallback decides.
     */
    public int findRomId() {
        RomInfoData romInfoData = null;
        try {
            romInfoData = romInfoProvider.getRomInfoData();
            PermissionLog.d(TAG_ROM, "--- default adapt id = " + DEFAULT_ROM_ID);
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
        if (romInfoData != null) {
            romVersion = (byte) romInfoData.getVersion();

            Map<?, RomItem> romItemMap = romInfoData.getRomItemMap();
            Iterator itr = romItemMap.values().iterator();
            boolean isMatch;
            while (itr.hasNext()) {
                RomItem romItem = (RomItem) itr.next();
                if (romItem == null) {
                    continue;
                }
                FeatureInfo2 featureInfo = romItem.getFeatureInfo();
                if (featureInfo == null) {
                    continue;
                }
                List<FeatureInfo2.FeatureItem> featureItemList = featureInfo
                        .getFeatureItemList();
                // An entry with a non-null but empty feature list keeps isMatch true and is
                // returned as a match.
                isMatch = true;
                if (featureItemList != null) {
                    Iterator featureItr = featureItemList.iterator();
                    // Stops at the first failing item, leaving isMatch false, so later items of
                    // that entry are not evaluated.
                    do {
                        if (!featureItr.hasNext()) {
                            break;
                        }

                        FeatureInfo2.FeatureItem featureItem =
                                (FeatureInfo2.FeatureItem) featureItr.next();
                        isMatch = this.matchFeatureItem(featureItem);
                    } while (isMatch);
                }

                // an item without a feature list is skipped
                if (featureItemList != null && isMatch) {
                    return romItem.getId();
                }
            }
        }
        // Fallback when no entry matched: the brand is upper-cased, so vivo or VIVO both give 1000
        // after DeviceBrandUtils.setCommonDevices runs; an empty or other brand gives the default.
        String brand = Build.BRAND;
        if (TextUtils.isEmpty(brand)) return DEFAULT_ROM_ID;
        switch (brand.toUpperCase()) {
            case "VIVO":
                DeviceBrandUtils.setCommonDevices();
                return 1000;
            default:
                return DEFAULT_ROM_ID;
        }
    }

    /**
     * Takes effect on the next getRomId call, which then returns this value without scanning.
     */
    public void setFoundRomId(int forcedRomId) {
        this.forcedRomId = forcedRomId;
    }

    /**
     * Loads the cache on first use; a key with no entry or with a null Build value yields an empty
     * string.
     */
    private String getProp(String key) {
        if (propCache.isEmpty()) {
            loadProps();
        }

        Object result = propCache.get(key);
        return result == null ? "" : (String) result;
    }

    /**
     * Captures the Build fields once; the SDK level is stored as its decimal text, so API 28
     * becomes the string 28.
     */
    private void loadProps() {
        String str = "";
        try {
            str = String.valueOf(Build.VERSION.SDK_INT);
        } catch (Exception ignored) {
        }
        propCache.put(BRAND_KEY, Build.BRAND);
        propCache.put(DEVICE_KEY, Build.DEVICE);
        propCache.put(DISPLAY_KEY, Build.DISPLAY);
        propCache.put(ID_KEY, Build.ID);
        propCache.put(MANUFACTURER_KEY, Build.MANUFACTURER);
        propCache.put(RELEASE_KEY, Build.VERSION.RELEASE);
        propCache.put(SDK_INT_KEY, str);
        propCache.put(PRODUCT_KEY, Build.PRODUCT);
    }

    /*****
     * 适配不同手机的版本，对 相应手机版本进行检查
     */
    private boolean checkSdkIntItem(FeatureInfo2.FeatureItem featureItem) {
        if (featureItem == null) {
            return false;
        }
        if (!featureItem.getKey().equals(SDK_INT_KEY)) {
            return true;
        }
        int sdkVersion = Build.VERSION.SDK_INT;
        try {
            if (!matchIntOperator(Integer.parseInt(featureItem.getValue()), sdkVersion, featureItem
                    .getCondition())) {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }
}
