/*
 * Keeps one process-wide registry that maps a config id to a request handler, and routes URL
 * rewriting and request outcomes to that handler. init validates the config, picks a TncManager in
 * the main process or a DefaultTncManager elsewhere, and registers it once per id. filterUrl,
 * onError and onResponse look the handler up by id, so init must run first for that id or they
 * quietly do nothing. Every public method is synchronized on the singleton.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class AdTncManager {


    /**
     * volatile makes the double-checked lock in getInstance see a fully constructed instance.
     */
    private static volatile AdTncManager instance;

    /**
     * Only the synchronized init writes this map, which holds one handler per id.
     */
    private Map<String, ResultCallback4> managers = new HashMap<>();

    private AdTncManager() {
    }

    public static AdTncManager getInstance() {
        if (instance == null) {
            synchronized (AdTncManager.class) {
                if (instance == null) {
                    instance = new AdTncManager();
                }
            }
        }
        return instance;
    }

    private void checkInitialized(String id) {
        if (managers.get(id) == null) {
            throw new IllegalArgumentException(
                    "The manager instance to ID is not initialized");
        }
    }


    private void checkId(String id) {
        if (TextUtils.isEmpty(id)) {
            throw new IllegalArgumentException("id must not null");
        }
    }

    /**
     * Throws IllegalArgumentException for an empty or unregistered id, and the public callers
     * catch it.
     */
    private ResultCallback4 getManagerById(String id) {
        checkId(id);
        checkInitialized(id);
        return managers.get(id);
    }

    private void checkContext(Context context) {
        if (null == context) {
            throw new IllegalArgumentException("context must not null");
        }
    }


    private void checkDepend(AdSdkConfig config) {
        if (null == config) {
            throw new IllegalArgumentException("depend must not null");
        }
        checkContext(config.getContext());
        checkId(config.getId());
    }


    /**
     * @description TNC初始化
     **/
    public synchronized AdTncManager init(final AdSdkConfig depend) {
        checkDepend(depend);
        ResultCallback4 manager = null;
        // A repeated id keeps the first handler, and the new config, including its tnc flag, is
        // ignored.
        if (this.managers.containsKey(depend.getId())) {
            return this;
        }
        if (ProcessUtil.isMainProcess(depend.getContext())) { //主进程使用TNCSDK
            manager = new TncManager();
        } else { //其它进程使用假TNCSDK
            manager = new DefaultTncManager();
        }
        manager.setConfig(depend);
        // This static flag is shared by all ids, so the last init of a new id sets it.
        AdNetTncConfig.tncEnabled = depend.isTncEnabled();
        managers.put(depend.getId(), manager);
        TncLogger.log("AdTNCSdk", "init", depend.getId(), "init success");
        return this;
    }


    public synchronized String filterUrl(String id, String url) {
        String resultUrl = url;
        TncLogger.log("AdTNCSdk", "filterUrl", id, "start filterUrl");
        try {
            // If anything throws, including an unknown id, resultUrl stays the input url.
            resultUrl = getManagerById(id).resolve(url);
        } catch (Throwable e) {

        }
        return resultUrl;
    }

    public synchronized void onError(String id, final TncRequest request, final Throwable throwable) {
        TncLogger.log("AdTNCSdk", "onError", id, "onError start");
        try {
            // Any failure, including an unknown id, is swallowed and the report is dropped.
            getManagerById(id).onError(request, throwable);
        } catch (Throwable e) {

        }

    }

    public synchronized void onResponse(String id, final TncRequest request, final TncResponse response) {
        TncLogger.log("AdTNCSdk", "onResponse", id, "onResponse start");
        try {
            getManagerById(id).onSuccess(request, response);
        } catch (Throwable e) {

        }

    }

}
