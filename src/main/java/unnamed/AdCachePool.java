/*
 * Keeps cached ad loaders in sorted concurrent sets, keyed by position id, and stores each
 * high-eCPM pool in the same map under the position id with HIGH_ECPM_POOL_PREFIX in front. Puts
 * go through addToPool, which tags the loader's cache type from its worker's mode, stores the
 * loader's toCache() copy and renumbers impression order across the whole set. Takes go through
 * pollCache, which drops expired or already-shown entries and returns the first remaining entry
 * without removing it. getCache instead scans for an entry that matches a session id. The single
 * instance is created lazily by the holder class, and every caller shares its one map.
 */
package unnamed;

import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;
import com.obraren.sceneadsdk.adcore.core.AdWorker;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListSet;

/**
 * 广告缓存池，管理普通广告池与高价值广告池
 */
public class AdCachePool implements NormalCachePool, HighEcpmCachePool {

    private static final String TAG = "xmscenesdk_StratifyGroup_AdCachePool";

    /**
     * Put in front of a position id to form the map key of its high-eCPM pool, e.g. position "123"
     * is stored under "AD_POOL_HIGH_ECPM_123". The print and log code tells the two pools apart by
     * this prefix.
     */
    private static final String HIGH_ECPM_POOL_PREFIX = "AD_POOL_HIGH_ECPM_";

    /**
     * Values of the apolloCacheType argument of getCache and putCache; any value other than
     * CACHE_TYPE_HIGH_ECPM is treated as the normal pool.
     */
    public static final int CACHE_TYPE_NORMAL = 0;
    public static final int CACHE_TYPE_HIGH_ECPM = 1;

    private AdCachePool() {
    }

    /**
     * The holder class is initialised only on the first getInstance call, and JVM class
     * initialisation makes that creation happen once even across threads.
     */
    private static class InstanceHolder {
        private static final AdCachePool INSTANCE = new AdCachePool();
    }

    public static AdCachePool getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Maps each pool key to that pool's entries. A skip-list set keeps entries in CacheEntry's
     * natural order, so first() and iteration follow that ordering, and removal matches entries by
     * comparison rather than identity.
     */
    private final Map<String, ConcurrentSkipListSet<CacheEntry>> pools = new ConcurrentHashMap<>();

    /**
     * Removes every entry that has expired or whose loader has already been shown. Removing
     * through the set while iterating is allowed because ConcurrentSkipListSet iterators are
     * weakly consistent and do not throw ConcurrentModificationException.
     */
    private void purgeInvalid(ConcurrentSkipListSet<CacheEntry> concurrentSkipListSet) {
        if (concurrentSkipListSet == null) {
            return;
        }

        Iterator<CacheEntry> it = concurrentSkipListSet.iterator();
        while (it.hasNext()) {
            CacheEntry next = it.next();
            if (next.isExpired()) {
                concurrentSkipListSet.remove(next);
                continue;
            }

            if (next.adLoader.isHasTransferShow()) {
                concurrentSkipListSet.remove(next);
            }
        }
    }

    /**
     * 根据广告组Id和sessionId获取缓存
     *
     * @param positionId    广告组Id
     */
    public AdLoader getCache(String positionId, String sessionId, int apolloCacheType) {
        // A null session id can match no loader, so the method returns before it builds the key.
        if (sessionId == null) {
            return null;
        }

        // Unlike the private pool methods, this public method takes the bare position id and adds
        // the prefix itself for the high-eCPM pool.
        if (apolloCacheType == CACHE_TYPE_HIGH_ECPM) {
            positionId = HIGH_ECPM_POOL_PREFIX + positionId;
        }

        if (!pools.containsKey(positionId)) {
            return null;
        }

        ConcurrentSkipListSet<CacheEntry> cacheEntries = pools.get(positionId);
        if (cacheEntries == null) {
            return null;
        }

        // Scans without removing anything. Expired, null and already-shown entries are skipped but
        // stay in the set, and the first valid entry in set order whose loader has the same
        // session id is returned.
        Iterator<CacheEntry> iterator = cacheEntries.iterator();
        while (iterator.hasNext()) {
            CacheEntry cacheEntry = iterator.next();

            // 缓存时效，如果已经过期，则放弃
            if (cacheEntry.isExpired()) {
                continue;
            }
            AdLoader adLoader = cacheEntry.adLoader;
            if (adLoader == null) {
                continue;
            }
            // 是否展示过
            if (adLoader.isHasTransferShow()) {
                continue;
            }

            // 只取出相同 sessionId 的广告缓存
            if (sessionId.equals(adLoader.getSessionId())) {
                return adLoader;
            }
        }
        return null;
    }

    /**
     * Taking overload: the cache-quote count of the returned loader is incremented.
     */
    private AdLoader pollCache(String positionId) {
        return pollCache(positionId, false);
    }

    /**
     * When validatesRead is true, the loader is returned for inspection only and its cache-quote
     * count is left unchanged.
     */
    private AdLoader pollCache(String positionId, boolean validatesRead) {

        if (!pools.containsKey(positionId)) {
            return null;
        }

        ConcurrentSkipListSet<CacheEntry> cacheEntries = pools.get(positionId);

        if (cacheEntries == null || cacheEntries.isEmpty()) {
            return null;
        }

        // Purging first means first() normally yields a valid entry; the second emptiness check
        // covers a pool that held only invalid entries.
        purgeInvalid(cacheEntries);

        if (cacheEntries.isEmpty()) {
            return null;
        }

        // The entry is read but stays in the set, so repeated calls return the same loader until
        // it is shown, expires, or another entry sorts ahead of it.
        CacheEntry cacheEntry = cacheEntries.first();
        AdLoader adLoader = cacheEntry.adLoader;

        // 缓存时效，如果已经过期，则放弃
        if (cacheEntry.isExpired()) {
            if (SceneAdSdk.isDebug()) {
                if (positionId.startsWith(HIGH_ECPM_POOL_PREFIX)) {
                    LogUtils.logi(TAG, "[" + "高价值广告位缓存池" + "]，广告组[" + positionId + "]，"
                            + "从缓存池获取，缓存已过期，" + adLoader.getPositionId());
                } else {
                    LogUtils.logi(TAG, "[" + "缓存池" + "]，广告组[" + positionId + "]，"
                            + "从缓存池获取，缓存已过期，" + adLoader.getPositionId());
                }
            }
            cacheEntries.remove(cacheEntry);
            return pollCache(positionId, validatesRead);
        }

        // 是否展示过
        if (adLoader.isHasTransferShow()) {
            if (SceneAdSdk.isDebug()) {
                if (positionId.startsWith(HIGH_ECPM_POOL_PREFIX)) {
                    LogUtils.logi(TAG, "[" + "高价值广告位缓存池" + "]，广告组[" + positionId + "]，"
                            + "从缓存池获取，该广告已经展示，" + adLoader.getPositionId());
                } else {
                    LogUtils.logi(TAG, "[" + "缓存池" + "]，广告组[" + positionId + "]，"
                            + "从缓存池获取，该广告已经展示，" + adLoader.getPositionId());
                }
            }
            cacheEntries.remove(cacheEntry);
            return pollCache(positionId, validatesRead);
        }

        if (SceneAdSdk.isDebug()) {
            if (positionId.startsWith(HIGH_ECPM_POOL_PREFIX)) {
                LogUtils.logi(TAG, "[" + "高价值广告位缓存池" + "]，广告组[" + positionId + "]，"
                        + "从缓存池获取，" + adLoader.getPositionId());
            } else {
                LogUtils.logi(TAG, "[" + "缓存池" + "]，广告组[" + positionId + "]，"
                        + "从缓存池获取，" + adLoader.getPositionId());
            }
        }

        if (SceneAdSdk.isDebug()) {
            if (positionId.startsWith(HIGH_ECPM_POOL_PREFIX)) {
                LogUtils.logi(TAG, "[" + "高价值广告位缓存池" + "]，广告组[" + positionId + "]，" + cacheEntries.toString());
            } else {
                LogUtils.logi(TAG, "[" + "缓存池" + "]，广告组[" + positionId + "]，" + cacheEntries.toString());
            }
        }

        if (!validatesRead) {
            // 非只读时累加缓存引用次数
            adLoader.addCacheQuoteCount();
        }
        // The placement eCPM statistic is set to -1.0 on every returned loader, whether the call
        // is read-only or not.
        adLoader.getStatisticsAdBean().setAdPoolCachePlacementEcpm(-1.0);

        return adLoader;
    }

    /**
     * Builds a text dump of every pool whose key lacks the high-eCPM prefix, with one line per key
     * followed by a blank line, in the order of the map's key set.
     */
    public String printNormalAdPool() {
        StringBuffer buffer = new StringBuffer();
        buffer.append("普通广告池");
        buffer.append("\n");
        Set<String> strings = pools.keySet();
        for (String positionId : strings) {

            if (positionId.startsWith(HIGH_ECPM_POOL_PREFIX)) {
                continue;
            }

            ConcurrentSkipListSet<CacheEntry> cacheEntries = pools.get(positionId);

            if (cacheEntries == null) {
                continue;
            }

            buffer.append(positionId).append("：").append(cacheEntries.toString()).append("\n");
            buffer.append("\n");
        }
        return buffer.toString();
    }

    /**
     * Mirror of printNormalAdPool that keeps only the prefixed keys.
     */
    public String printHighEcpmAdPool() {
        StringBuffer buffer = new StringBuffer();
        buffer.append("高价值广告池");
        buffer.append("\n");
        Set<String> strings = pools.keySet();
        for (String positionId : strings) {

            if (!positionId.startsWith(HIGH_ECPM_POOL_PREFIX)) {
                continue;
            }

            ConcurrentSkipListSet<CacheEntry> cacheEntries = pools.get(positionId);

            if (cacheEntries == null) {
                continue;
            }

            buffer.append(positionId).append("：").append(cacheEntries.toString()).append("\n");
            buffer.append("\n");
        }
        return buffer.toString();
    }

    /**
     * Removes the entry that matches adLoader. The lookup wraps the loader in a fresh CacheEntry,
     * so it succeeds only if CacheEntry's ordering treats that as equal to the stored entry, which
     * wraps the loader returned by toCache() in addToPool.
     */
    private void removeFromPool(String positionId, AdLoader adLoader) {
        if (positionId == null) {
            return;
        }
        if (pools.containsKey(positionId)) {
            ConcurrentSkipListSet<CacheEntry> cacheEntries = pools.get(positionId);

            if (cacheEntries.isEmpty()) {
                return;
            }

            // The removal log is written regardless of debug mode, unlike the state dump that
            // follows.
            boolean remove = cacheEntries.remove(CacheEntry.newAdLoaderCache(adLoader));
            if (remove) {
                if (positionId.startsWith(HIGH_ECPM_POOL_PREFIX)) {
                    LogUtils.logi(TAG, "[" + "高价值广告位缓存池" + "]，广告组[" + positionId + "]，从缓存池移除，"
                            + adLoader.getPositionId());
                } else {
                    LogUtils.logi(TAG, "[" + "缓存池" + "]，广告组[" + positionId + "]，从缓存池移除，"
                            + adLoader.getPositionId());
                }
            }
            if (SceneAdSdk.isDebug()) {
                if (positionId.startsWith(HIGH_ECPM_POOL_PREFIX)) {
                    LogUtils.logi(TAG, "[" + "高价值广告位缓存池" + "]，广告组[" + positionId + "]，" + cacheEntries.toString());
                } else {
                    LogUtils.logi(TAG, "[" + "缓存池" + "]，广告组[" + positionId + "]，" + cacheEntries.toString());
                }
            }
        }
    }

    /**
     * Reports whether a pool has a usable entry. It purges invalid entries as a side effect, so a
     * check can shrink the pool.
     */
    private boolean hasPool(String positionId) {
        if (positionId == null) {
            return false;
        }
        if (pools.containsKey(positionId)) {
            ConcurrentSkipListSet<CacheEntry> cacheEntries = pools.get(positionId);
            purgeInvalid(cacheEntries);
            return cacheEntries != null && !cacheEntries.isEmpty();
        }
        return false;
    }

    /**
     * positionId here is already the full map key, so for the high-eCPM pool it carries the
     * prefix.
     */
    private void addToPool(String positionId, AdLoader adLoader) {
        if (adLoader == null) {
            return;
        }

        // 检查是否支持缓存，是否需要缓存
        if (!adLoader.isSupportCache()) {
            if (SceneAdSdk.isDebug()) {
                if (positionId.startsWith(HIGH_ECPM_POOL_PREFIX)) {
                    LogUtils.logi(TAG, "[" + "高价值广告位缓存池" + "]，广告组[" + positionId + "]，此广告类型不支持缓存，"
                            + adLoader.getPositionId());
                } else {
                    LogUtils.logi(TAG, "[" + "缓存池" + "]，广告组[" + positionId + "]，此广告类型不支持缓存，"
                            + adLoader.getPositionId());
                }
            }
            return;
        }
        AdWorker targetWorker = adLoader.getTargetWorker();

        // 根据加载模式标记缓存类型
        if (targetWorker != null) {
            if (targetWorker.isFillVAdPosIdCacheMode() || targetWorker.isLoadVAdPosIdHostRequest()) {
                adLoader.setVADPosIdRequest();
            } else if (targetWorker.isFillHighEcpmPoolMode()) {
                adLoader.setHighEcpmPoolCache();
            }
        }

        // The stored entry wraps the loader returned by toCache(), so later gets return that
        // object rather than the one passed in.
        AdLoader adLoaderToCache = adLoader.toCache();

        ConcurrentSkipListSet<CacheEntry> cacheEntries;
        // Locking the map makes the check-and-create of a new set atomic among concurrent adders,
        // so two first puts for one key share one set.
        synchronized (pools) {
            if (pools.containsKey(positionId)) {
                cacheEntries = pools.get(positionId);
                if (cacheEntries == null) {
                    cacheEntries = new ConcurrentSkipListSet<>();
                }
            } else {
                cacheEntries = new ConcurrentSkipListSet<>();
                pools.put(positionId, cacheEntries);
            }
        }

        CacheEntry entry = CacheEntry.newAdLoaderCache(adLoaderToCache);
        // A set rejects an entry that compares equal to one already present, so a duplicate adds
        // nothing.
        cacheEntries.add(entry);

        // 普通模式且已有加载成功的广告时，曝光顺序从1开始
        int impressionOrderStart = 0;
        if (targetWorker != null && targetWorker.isNormalMode() && adLoader.getSucceedLoader() != null) {
            impressionOrderStart = 1;
        }
        // Every entry is renumbered after each insert, so orders run consecutively in set order
        // from start; e.g. three entries with start 1 get 1, 2 and 3.
        assignImpressionOrder(cacheEntries, impressionOrderStart);

        if (SceneAdSdk.isDebug()) {
            if (positionId.startsWith(HIGH_ECPM_POOL_PREFIX)) {
                LogUtils.logi(TAG, "[" + "高价值广告位缓存池" + "]，广告组[" + positionId + "]，添加到缓存池，"
                        + adLoaderToCache.getPositionId());
            } else {
                LogUtils.logi(TAG, "[" + "缓存池" + "]，广告组[" + positionId + "]，添加到缓存池，"
                        + adLoaderToCache.getPositionId());
            }
        }
        // Putting the set again stores it under the key even when it was created because the key
        // mapped to null.
        pools.put(positionId, cacheEntries);
        if (SceneAdSdk.isDebug()) {
            if (positionId.startsWith(HIGH_ECPM_POOL_PREFIX)) {
                LogUtils.logi(TAG, "[" + "高价值广告位缓存池" + "]，广告组[" + positionId + "]，" + cacheEntries.toString());
            } else {
                LogUtils.logi(TAG, "[" + "缓存池" + "]，广告组[" + positionId + "]，" + cacheEntries.toString());
            }
        }
    }

    /**
     * 给缓存的广告需要分配 第一次曝光、第二次曝光、第N次曝光 顺序
     */
    private void assignImpressionOrder(ConcurrentSkipListSet<CacheEntry> cacheEntries, int start) {
        if (cacheEntries == null) {
            return;
        }

        Iterator<CacheEntry> iterator = cacheEntries.iterator();

        // Numbering starts at start and rises by one for each entry in set order.
        int impressionOrder = start;
        while (iterator.hasNext()) {

            CacheEntry next = iterator.next();
            next.adLoader.setImpressionOrder(impressionOrder);
            impressionOrder++;
        }
    }

    /**
     * Routes by cache type. Any value other than CACHE_TYPE_HIGH_ECPM goes to the normal pool; for
     * the high-eCPM pool, putHighEcpmPoolCache adds the prefix.
     */
    public void putCache(String positionId, int apolloCacheType, AdLoader adLoader) {
        if (apolloCacheType == CACHE_TYPE_HIGH_ECPM) {
            putHighEcpmPoolCache(positionId, adLoader);
        } else {
            putNormalCache(positionId, adLoader);
        }
    }

    /**
     * The normal-pool methods pass the position id through unchanged as the map key, while the
     * high-eCPM methods below add the prefix first.
     */
    @Override
    public AdLoader getNormalCache(String positionId) {
        return pollCache(positionId);
    }

    @Override
    public AdLoader getNormalCacheJustReadNoShow(String positionId) {
        return pollCache(positionId, true);
    }

    @Override
    public void putNormalCache(String positionId, AdLoader adLoader) {
        addToPool(positionId, adLoader);
    }

    @Override
    public void removeNormalCache(String positionId, AdLoader adLoader) {
        removeFromPool(positionId, adLoader);
    }

    @Override
    public boolean hasNormalCache(String positionId) {
        return hasPool(positionId);
    }

    @Override
    public void clearNormalCache(String positionId) {
        clearPool(positionId);
    }


    /**
     * Empties the set but keeps its key in the map; the clear log is written even outside debug
     * mode.
     */
    private void clearPool(String positionId) {
        if (positionId == null) {
            return;
        }
        if (positionId.startsWith(HIGH_ECPM_POOL_PREFIX)) {
            LogUtils.logi(TAG, "[" + "高价值广告位缓存池" + "]，广告组[" + positionId + "]，清除缓存池");
        } else {
            LogUtils.logi(TAG, "[" + "缓存池" + "]，广告组[" + positionId + "]，清除缓存池");
        }
        if (pools.containsKey(positionId)) {
            ConcurrentSkipListSet<CacheEntry> cacheEntries = pools.get(positionId);
            if (cacheEntries != null) {
                cacheEntries.clear();
                if (SceneAdSdk.isDebug()) {
                    if (positionId.startsWith(HIGH_ECPM_POOL_PREFIX)) {
                        LogUtils.logi(TAG, "[" + "高价值广告位缓存池" + "]，广告组[" + positionId + "]，" + cacheEntries.toString());
                    } else {
                        LogUtils.logi(TAG, "[" + "缓存池" + "]，广告组[" + positionId + "]，" + cacheEntries.toString());
                    }
                }
            }
        }
    }

    @Override
    public AdLoader getHighCacheJustReadNoShow(String positionId) {
        return pollCache(HIGH_ECPM_POOL_PREFIX + positionId, true);
    }

    @Override
    public AdLoader getHighEcpmPoolCache(String positionId) {
        return pollCache(HIGH_ECPM_POOL_PREFIX + positionId);
    }

    @Override
    public void putHighEcpmPoolCache(String positionId, AdLoader adLoader) {
        addToPool(HIGH_ECPM_POOL_PREFIX + positionId, adLoader);
    }


    @Override
    public void removeHighEcpmPoolCache(String positionId, AdLoader adLoader) {
        removeFromPool(HIGH_ECPM_POOL_PREFIX + positionId, adLoader);
    }

    @Override
    public boolean highEcpmPoolHasCache(String positionId) {
        return hasPool(HIGH_ECPM_POOL_PREFIX + positionId);
    }

    @Override
    public void highEcpmPoolClearCache(String positionId) {
        clearPool(HIGH_ECPM_POOL_PREFIX + positionId);
    }

    /**
     * Implements the interface method as a no-op.
     */
    @Override
    public void test03(String s) {
    }

}
