/*
 * Keeps a process-wide pool of preloaded ad loaders keyed by ad position id, each stamped with its
 * load time and treated as stale once maxCacheTime has passed. cacheAd runs at most maxCacheSize
 * loads at once, and extra requests wait in a FIFO queue that is drained one request per finished
 * or failed load. Callers can read an entry with getAdFromCache, take it out with peekAdFromCache,
 * or drop it with removeFormCache. Each finished load also calls refreshCaches, which runs at most
 * once per maxCacheTime and only while nothing is loading or waiting, and then reloads expired
 * positions on the current top activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.obraren.sceneadsdk.adcore.ad.listener.SimpleAdListener;
import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;
import com.obraren.sceneadsdk.adcore.config.ConfigManager;
import com.obraren.sceneadsdk.adcore.config.data.ConfigBean;
import com.obraren.sceneadsdk.adcore.core.AdWorker;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest;
import com.obraren.sceneadsdk.base.net.RequestCallback;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 广告位缓存管理
 */

public class AdCacheManager {
    /**
     * Upper bound on loads in flight at once; a request that arrives while cachingRequests holds
     * this many is queued instead of loaded.
     */
    private static final int maxCacheSize   = 5;
    /**
     * Not final, so setMaxCacheTime can change it; it serves both the per-entry expiry check and
     * the sweep interval in refreshCaches. The default of 45 minutes is 2,700,000 ms.
     */
    private static       long maxCacheTime  = TimeUnit.MINUTES.toMillis(45);
    private static final String logTag      = "AdCacheManager";

    /**
     * volatile so the double-checked locking in getDefault publishes a fully constructed instance.
     */
    private volatile static AdCacheManager instance;

    /**
     * Successful loaders by position id; cacheTimes holds the matching load timestamp in
     * milliseconds.
     */
    private        ConcurrentMap<String, AdLoader> loaderCache   = new ConcurrentHashMap<>();
    private        ConcurrentMap<String, Long>     cacheTimes    = new ConcurrentHashMap<>();
    /**
     * Requests whose load is in flight; a plain HashSet, guarded by lock in the add, remove and
     * lookup helpers.
     */
    private volatile Set<SceneAdRequest>                           cachingRequests = new HashSet<>();
    private          ReadWriteLock                  lock          = new ReentrantReadWriteLock();

    /**
     * FIFO of requests that arrived while the in-flight limit was reached; cacheNextPending takes
     * one request each time a load completes.
     */
    private Queue<SceneAdRequest> pendingRequests = new LinkedBlockingQueue<>();

    private AdCacheManager() {
    }

    public static AdCacheManager getDefault() {
        if (instance == null) {
            synchronized (AdCacheManager.class) {
                if (instance == null) {
                    instance = new AdCacheManager();
                }
            }
        }

        return instance;
    }

    /**
     * Applies to every position, already cached entries included, because isCacheExpired compares
     * against the current value. For example, mins of 30 gives 1,800,000 ms.
     */
    public void setMaxCacheTime(int mins) {
        maxCacheTime = TimeUnit.MINUTES.toMillis(mins);
    }

    /**
     * 判断是否过期
     *
     * @param productId 广告位Id
     *
     * @return 是否过期
     */
    private boolean isCacheExpired(String productId) {
        Long cacheTime = cacheTimes.get(productId);
        // A missing timestamp counts as expired. Example: an ad loaded at t=0 with the 45-minute
        // limit is expired at t=2,700,000 ms, because the difference equals the limit.
        return cacheTime == null || System.currentTimeMillis() - cacheTime >= maxCacheTime;
    }

    /**
     * 判断此广告位是否正在请求中
     *
     * @param request 广告请求
     *
     * @return 是否正在请求中
     */
    private boolean isRequestCached(SceneAdRequest request) {
        // Called from cacheAd while that method holds the write lock; ReentrantReadWriteLock lets
        // the write-lock holder also take the read lock.
        lock.readLock().lock();
        try {
            // Matches by product id, not by request identity, so two distinct request objects for
            // the same position count as one.
            for (SceneAdRequest currentRequest : cachingRequests) {
                if (currentRequest.getAdProductId().equals(request.getAdProductId())) {
                    return true;
                }
            }

            return false;
        } finally {
            lock.readLock().unlock();
        }
    }

    /**
     * 将广告加入缓存正在请求队列中
     *
     * @param request 广告请求
     */
    private void addCachingRequest(SceneAdRequest request) {
        lock.writeLock().lock();
        try {
            cachingRequests.add(request);
        } finally {
            lock.writeLock().unlock();
        }
    }

    /**
     * 将广告从缓存正在请求队列中移除
     *
     * @param productId 广告位ID
     */
    private void removeCachingRequests(String productId) {
        lock.writeLock().lock();
        try {
            // Collects the matches first and removes them afterwards, so the set is not changed
            // during iteration; every request with this id is removed, duplicates included.
            List<SceneAdRequest> deleteRequestList = new ArrayList<>();
            for (SceneAdRequest currentRequest : cachingRequests) {
                if (currentRequest.getAdProductId().equals(productId)) {
                    deleteRequestList.add(currentRequest);
                }
            }

            cachingRequests.removeAll(deleteRequestList);
        } finally {
            lock.writeLock().unlock();
        }
    }

    /**
     * 抓取一条新的广告缓存。
     *
     * @param activity 上下文
     * @param request  广告
     */
    public void cacheAd(Activity activity, SceneAdRequest request) {
        // Non-forced variant: passes forceCache as false.
        cacheAd(activity, request, false);
    }

    public void cacheAd(final Activity activity, final SceneAdRequest request, boolean forceCache) {
        // Only the activity is checked; request is not null-checked, and its product id is
        // dereferenced below.
        if (activity == null || activity.getApplicationContext() == null) {
            LogUtils.logw(null, "cache ad but activity is null");
            return;
        }

        final String productId = request.getAdProductId();
        // A position with a loaded, unexpired entry is not loaded again. This check runs outside
        // the lock.
        if (loaderCache.get(productId) != null && !isCacheExpired(productId)) {
            LogUtils.logv(logTag, "AdCacheManager -- 广告缓存没过期，position：" + productId);
            return;
        }

        // The duplicate check, the capacity check and the add all run under one write lock, so two
        // callers cannot both claim the same slot. Example: with 5 requests in flight, a sixth is
        // queued and this method returns without loading.
        lock.writeLock().lock();
        try {
            if (isRequestCached(request)) {
                LogUtils.logv(logTag, "AdCacheManager -- 这个广告位正在缓存中, 不要重复缓存，position：" + productId);
                return;
            }

            if (cachingRequests.size() >= maxCacheSize) {
                enqueueRequest(request);
                LogUtils.logv(logTag, "AdCacheManager -- 缓存队列满了，先等一下再缓存, 加入等待队列， position ：" + productId);
                return;
            }

            // Marked in flight before the load starts; each listener callback below must remove
            // it, or the slot stays taken.
            addCachingRequest(request);
        } finally {
            lock.writeLock().unlock();
        }

        LogUtils.logv(logTag, "AdCacheManager -- 开始缓存广告，position：" + productId);

        AdWorkerParams params = new AdWorkerParams();
        params.setUseCache(true);
        params.setForceCache(forceCache);
        final AdWorker loader = new AdWorker(activity, request, params);
        loader.setAdListener(new SimpleAdListener() {
            @Override
            public void onAdFailed(String msg) {
                // A failure frees the slot and starts the next queued request; nothing is stored,
                // so any older entry for this position is kept.
                removeCachingRequests(productId);
                cacheNextPending();
                LogUtils.loge(logTag, "AdCacheManager -- 广告缓存失败，position：" + productId);

                refreshCaches();
            }

            @Override
            public void onAdLoaded() {
                // Stores only when the worker returns a successful loader; a null leaves the cache
                // untouched but still frees the slot. Expiry counts from this moment, the
                // completion of the load.
                AdLoader succeedLoader = loader.getSucceedLoader();
                if (succeedLoader != null) {
                    loaderCache.put(productId, succeedLoader.toCache());
                    cacheTimes.put(productId, System.currentTimeMillis());
                    LogUtils.logv(logTag, "AdCacheManager -- 广告缓存成功，position：" + productId);
                }

                // The slot is freed before the next pending request is pulled, so the cacheAd call
                // inside cacheNextPending finds room under maxCacheSize.
                removeCachingRequests(productId);
                cacheNextPending();

                refreshCaches();
            }

            @Override
            public void test03(String msg) {
            }
        });

        loader.load();
    }


    private void enqueueRequest(SceneAdRequest request) {
        pendingRequests.add(request);
    }

    private void cacheNextPending() {
        // Without a top activity the queue is not polled, so the request keeps waiting.
        Activity top = SceneAdSdk.getTopActivity();
        if (top == null) {
            return;
        }
        SceneAdRequest request = pendingRequests.poll();
        // A polled request with an empty id is dropped, not put back in the queue.
        if (request == null || TextUtils.isEmpty(request.getAdProductId())) {
            return;
        }
        cacheAd(top, request);
    }

    /**
     * 传入需要缓存的广告位列表，提前缓存
     *
     * @param productIds 广告位列表
     */
    public void cacheAds(Activity activity, List<String> productIds) {
        // A null or empty list does nothing; each id becomes its own request and goes through the
        // same freshness, duplicate and capacity checks.
        if (productIds == null || productIds.isEmpty()) {
            return;
        }

        for (String productId : productIds) {
            cacheAd(activity, new SceneAdRequest(productId));
        }
    }

    /**
     * 初始化缓存队列, 进入app的时候调用，往广告池里面加广告
     */
    public void initCaches(Context context) {
        // Starting the sweep clock here means refreshCaches does nothing until maxCacheTime has
        // passed since this call.
        lastCheckTime = System.currentTimeMillis();
        ConfigManager.getInstance(context).requestConfig(new RequestCallback<ConfigBean>() {
            @Override
            public void onSuccess(ConfigBean data) {
                if (data != null) {
                    final List<String> cachePositionList = data.getCachePositionList();
                    if (cachePositionList != null && !cachePositionList.isEmpty()) {
                        // Position loading is handed to ThreadUtils2.runInGlobalWorkThread; a
                        // failed or empty config starts nothing.
                        ThreadUtils2.runInGlobalWorkThread(() -> cacheAdsForPositions(cachePositionList));
                    }
                }
            }

            @Override
            public void onFail(String msg) {
            }

            @Override
            public void test03(String msg) {
            }

            private void cacheAdsForPositions(List<String> cachePositionList) {
                // Loads bind to whichever activity is on top when the task runs; if there is none,
                // every position is skipped.
                Activity top = SceneAdSdk.getTopActivity();
                if (top == null) {
                    return;
                }
                cacheAds(top, cachePositionList);
            }
        });
    }

    /**
     * 根据广告位id获取缓存的广告实体,如获取到的缓存过期则返回null
     *
     * @param productId 广告位id
     *
     * @return AdLoader 广告实体
     */
    public AdLoader getAdFromCache(String productId) {
        AdLoader loader = loaderCache.get(productId);
        // Read-only lookup: an expired entry is reported as null but stays in the map.
        return (loader == null || isCacheExpired(productId)) ? null : loader;
    }

    /**
     * 根据广告位id获取缓存的广告实体,如获取到的缓存过期则返回null,并且移除出去
     *
     * @param productId 广告位id
     *
     * @return AdLoader 广告实体
     */
    public AdLoader peekAdFromCache(String productId) {
        if(productId == null){
            return null;
        }
        // Returns and removes a fresh entry only; its timestamp stays in cacheTimes.
        if (getAdFromCache(productId) != null) {
            return loaderCache.remove(productId);
        } else {
            return null;
        }
    }

    /**
     * 当广告缓存失效时，移除广告缓存
     *
     * @param productId 广告位ID
     * @param loader    缓存的广告
     */
    public void removeFormCache(String productId, AdLoader loader) {
        AdLoader currentLoader = loaderCache.get(productId);
        // Compares references, so the entry is removed only if it is the same object; a newer
        // loader cached after the caller got its copy survives.
        if (currentLoader == loader) {
            loaderCache.remove(productId);
        }
    }

    private volatile long lastCheckTime;

    /**
     * 刷新缓存池中的广告，更新过期的cache
     */
    private void refreshCaches() {
        final long time = System.currentTimeMillis();
        // At most one sweep per maxCacheTime. The two checks below also skip the sweep while any
        // load is in flight or queued; they leave lastCheckTime unchanged, so a later completed
        // load tries again.
        if (time - lastCheckTime < maxCacheTime) {
            return;
        }

        if (cachingRequests.size() != 0) {
            return;
        }

        if (pendingRequests.size() != 0) {
            return;
        }
        
        LogUtils.logi(logTag, "==========缓存检查间隔时间到了，检查缓存池并更新=========");
        // Stamped before the reloads start, so the completions of the cacheAd calls below return
        // early instead of starting another sweep.
        lastCheckTime = time;
        for (String posId : loaderCache.keySet()) {
            // An expired entry is reloaded with the request its loader came from; the old loader
            // stays in the map until a new load replaces it. If no activity is on top, the
            // position is skipped this round.
            if (loaderCache.get(posId) == null || isCacheExpired(posId)) {
                Activity top = SceneAdSdk.getTopActivity();
                if (top != null) {
                    AdLoader loader = loaderCache.get(posId);
                    if (loader != null) {
                        cacheAd(top, loader.getSceneAdRequest());
                    }
                }
            }
        }
    }
}
