/*
 * Connects request outcomes to the network-strategy components, and setConfig must run before any
 * other method because it creates every field they use. setConfig loads the stored strategy
 * config. It wires the refresh manager so that fetched JSON updates the store and clears the
 * replace manager's host state. It also gives all four probe components one listener that asks for
 * a config refresh. onError and onSuccess parse the request URL, drop anything that is not http or
 * https, report to NetErrorStrategy when localEnabled is set, and then record the outcome for the
 * host in TncReplaceManager.
 */
package unnamed;

import android.text.TextUtils;

import java.net.URL;

import org.json.JSONObject;

public class TncManager implements ResultCallback4 {

    private AdSdkConfig context;
    private TncConfigStore configStore;
    private TncConfigRefreshManager configFetcher;
    private TncReplaceManager ipCache;
    private ProbeProcessor probeProcessor;
    private NetErrorStrategy routeReporter;
    private ProbeManager probeManager;
    private ProbeScheduler probeScheduler;

    @Override
    public String resolve(String host) {
        // The argument is filtered against whatever strategy config the store holds at the time of
        // the call, so a refresh changes later results without a rebuild.
        return ipCache.filterUrl(host, configStore.getStrategyConfig());
    }

    @Override
    public ResultCallback4 setConfig(AdSdkConfig config) {
        context = config;

        configStore = new TncConfigStore(config);
        // The store is loaded before any request callback can read getStrategyConfig from it.
        configStore.load();

        configFetcher = new TncConfigRefreshManager(config);
        configFetcher.setListener(new JsonResultCallback() {
            @Override
            public void onResult(JSONObject response) {
                // These null checks mean a result that arrives before ipCache is assigned below
                // only updates the store.
                if (configStore != null) {
                    configStore.update(response);
                }
                if (ipCache != null) {
                    ipCache.clearHostState();
                }
            }
        });
        ipCache = new TncReplaceManager();
        // Shared by all probe components to trigger a config refresh
        BooleanCallback probeStateChangeListener = new BooleanCallback() {
            @Override
            public void onResult(boolean result) {
                if (configFetcher != null) {
                    // The boolean from any probe component is passed through unchanged, so all
                    // four can trigger the same refresh.
                    configFetcher.refreshConfig(result);
                }
            }
        };
        probeProcessor = new ProbeProcessor(context);
        probeProcessor.setListener(probeStateChangeListener);
        routeReporter = new NetErrorStrategy(context);
        routeReporter.setListener(probeStateChangeListener);
        probeManager = new ProbeManager(context);
        probeManager.setListener(probeStateChangeListener);
        probeScheduler = new ProbeScheduler(context);
        probeScheduler.setListener(probeStateChangeListener);

        // Returns this so creation and configuration can be chained.
        return this;
    }

    @Override
    public void onError(TncRequest request, Throwable e) {
        if (request == null) {
            return;
        }
        // Errors seen while offline are dropped completely, so they are neither reported nor
        // counted against the host.
        if (!ProcessUtil.isNetworkConnected(context.getContext())) {
            TncLogger.log("MainProcessTNCManager", "onError", "no internet connection");
            return;
        }
        StrategyConfig strategyConfig = configStore.getStrategyConfig();
        if (strategyConfig == null) {
            return;
        }
        URL url = null;
        try {
            url = new URL(request.getUrl());
        } catch (Exception ex) {
            TncLogger.log("MainProcessTNCManager", "onError", "new URL exception", ex);
        }
        // A URL that fails to parse is logged and the error is ignored.
        if (url == null) {
            return;
        }
        String scheme = url.getProtocol();
        String host = url.getHost();
        String path = url.getPath();
        String ip = request.getIp();
        TncLogger.log("MainProcessTNCManager", "onError", "new URL ", url);

        if (!"http".equals(scheme) && !"https".equals(scheme)) {
            TncLogger.log("MainProcessTNCManager", "onError", "scheme is error", scheme);
            return;
        }
        // localEnabled gates only the route report; ipCache.onNetError still runs for every http
        // or https failure that gets this far.
        if (!strategyConfig.localEnabled) {
            TncLogger.log("MainProcessTNCManager", "onError", "local disable");
        } else {
            TncLogger.log("MainProcessTNCManager", "onError", "local enable");
            routeReporter.reportError(path, ip, configStore.getStrategyConfig());
        }
        ipCache.onNetError(host, configStore.getStrategyConfig());
    }

    @Override
    public void onSuccess(TncRequest request, TncResponse response) {
        // Both request and response are required, because the status code and probe data come from
        // the response.
        if (request == null || response == null) {
            return;
        }

        StrategyConfig strategyConfig = configStore.getStrategyConfig();

        if (strategyConfig == null) {
            return;
        }

        URL url = null;
        try {
            url = new URL(request.getUrl());
        } catch (Exception e) {
            TncLogger.log("MainProcessTNCManager", "onResponse", "new URL exception", e);
        }
        if (url == null) {
            return;
        }
        String scheme = url.getProtocol();
        String host = url.getHost();
        String path = url.getPath();
        String ip = request.getIp();
        int statusCode = response.getStatusCode();
        TncLogger.log("MainProcessTNCManager", "onResponse", url, ip, statusCode);

        if (!"http".equals(scheme) && !"https".equals(scheme)) {
            TncLogger.log("MainProcessTNCManager", "onResponse", "scheme is error", scheme);
            return;
        }
        // Unlike onError, a success without an IP is ignored entirely, so onNetSuccess is never
        // reached for it.
        if (TextUtils.isEmpty(ip)) {
            TncLogger.log("MainProcessTNCManager", "onResponse", "ip is empty");
            return;
        }
        // probeEnabled and localEnabled are checked independently, so a response can be probed and
        // reported, only one of these, or neither.
        if (strategyConfig.probeEnabled) {
            TncLogger.log("MainProcessTNCManager", "onResponse", "probe Enable");
            probeProcessor.process(response, strategyConfig);
        } else {
            TncLogger.log("MainProcessTNCManager", "onResponse", "probe disable");
        }
        if (!strategyConfig.localEnabled) {
            TncLogger.log("MainProcessTNCManager", "onResponse", "local disable");
        } else {
            TncLogger.log("MainProcessTNCManager", "onResponse", "local Enable ");
            routeReporter.reportResponse(statusCode, path, ip, strategyConfig);
        }
        // Success is recorded for the URL host, not the IP, which pairs with onNetError so the
        // replace manager can track each host's state.
        ipCache.onNetSuccess(host);
    }

}
