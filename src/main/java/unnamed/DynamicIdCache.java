/*
 * Keeps one shared map from ad-position id strings to AdSourceIDConfig entries, loaded from
 * AppSourceConfigHelper.getAppSourceConfigJson(). init must run before getInstance, which
 * otherwise throws IllegalStateException. Every init call replaces the map, including calls on an
 * existing instance. reload empties the current map and then runs init again to fetch a new one.
 * The getters return the live map, so callers see whatever init or reload last put there.
 */
package unnamed;

import android.content.Context;

import com.obraren.sceneadsdk.adcore.ad.loader.config.AdSourceIDConfig;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * <pre>
 *     desc   : 全局动态配置ID管理类
 * </pre>
 */
public class DynamicIdCache {

    public static final String TAG = "DynamicId";

    private static DynamicIdCache instance;
    public long loadTime;

    /**
     * Does not create the instance on demand; callers depend on init having run first.
     */
    public static DynamicIdCache getInstance() {
        if (instance == null) {
            throw new IllegalStateException("DynamicIdCache must init first");
        }
        return instance;
    }

    public static void init() {
        init(null);
    }

    /**
     * 初始化
     *
     * @param context 上下文
     */
    @Deprecated
    public static void init(Context context) {
        if (instance == null) {
            instance = new DynamicIdCache();
        }
        // Runs on every call, not only the first, so a second init swaps in a newly fetched map.
        instance.idMap = AppSourceConfigHelper.getAppSourceConfigJson();
        LogUtils.logd(TAG, "当前配置下发的ID：" + instance.idMap.toString());
    }

    /**
     * 重新获取动态ID，并初始化
     */
    public static void reload() {
        if (instance != null) {
            // Clears the live map in place, so any caller still holding the map from
            // getDynamicIdMap() sees it empty, even before init installs the new one.
            instance.idMap.clear();
        }
        DynamicIdCache.init();
    }

    /**
     * key  广告位的标识id
     * value 动态ID实体
     */
    private Map<String, AdSourceIDConfig> idMap = new HashMap<>();

    private DynamicIdCache() {

    }

    /**
     * 获取广告Id集合
     *
     * @return 动态ID map表
     */
    public Map<String, AdSourceIDConfig> getDynamicIdMap() {
        // Returns the stored map itself, not a copy; a new empty map is handed out only when the
        // field is null.
        if (idMap == null) {
            return new HashMap<>();
        }
        return idMap;
    }

    /**
     * 获取指定key的动态广告实体
     *
     * @param key 广告位的标识id
     * @return 动态广告实体
     */
    public AdSourceIDConfig getDynamicIdMap(String key) {
        if (idMap == null) {
            return null;
        }
        // An absent key and a key mapped to null both come back as null.
        if (!idMap.containsKey(key)) {
            return null;
        }
        return idMap.get(key);
    }






    public void ignoreInput(String value) {
    }

    public void discardInput(String value) {
    }

    public void dropInput(String value) {
    }

    public void skipInput(String value) {
    }

    public void consumeInput(String value) {
    }

    public void test03(String value) {
    }

    public void swallowInput(String value) {
    }

    public void absorbInput(String value) {
    }

    public void acceptInput(String value) {
    }

    public void passOverInput(String value) {
    }

    public void disregardInput(String value) {
    }






}
