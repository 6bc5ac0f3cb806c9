/*
 * Rewrites request URLs whose host has a replacement in StrategyConfig.hostReplaceMap, swapping
 * the scheme and host prefix for the replacement host. onNetError counts failures per replacement
 * host. Once a replacement has three or more failures, filterUrl stops rewriting to it.
 * onNetSuccess resets that host's count to zero and clearHostState forgets all counts. The counter
 * map is a HashMap with no synchronization here.
 */
package unnamed;

import android.text.TextUtils;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class TncReplaceManager {

    /**
     * Keyed by replacement host, meaning a hostReplaceMap value, not by the original host.
     */
    private Map<String, Integer> hostErrorCounts;

    public TncReplaceManager() {
        hostErrorCounts = new HashMap<>();
    }

    /**
     * The original host is first translated to its replacement, because counts are stored under
     * replacement hosts.
     */
    private boolean isOverFailureLimit(String host, StrategyConfig strategyConfig) {
        String replaceHost = strategyConfig.hostReplaceMap.get(host);
        if (hostErrorCounts.get(replaceHost) == null) {
            return false;
        }
        return hostErrorCounts.get(replaceHost) >= 3;
    }

    public String filterUrl(String url, StrategyConfig strategyConfig) {
        TncLogger.log("TNCReplaceManager", "filterUrl", "TNC host: ", url);

        // Checked before parsing, so a null config, an empty URL or a domain-list request returns
        // unchanged without being parsed.
        if (strategyConfig == null || TextUtils.isEmpty(url) || url.contains("/get_domains/v4")) {
            TncLogger.log("TNCReplaceManager", "filterUrl", "TNC host ignore");
            return url;
        }

        String protocol = null;
        String host = null;
        try {
            URL u = new URL(url);
            protocol = u.getProtocol();
            host = u.getHost();
        } catch (Throwable e) {
            e.printStackTrace();
        }

        if (TextUtils.isEmpty(protocol) || !("http".equals(protocol) || "https".equals(protocol)) || TextUtils.isEmpty(host)) {
            TncLogger.log("TNCReplaceManager", "filterUrl", "TNC host is bad");
            return url;
        }

        Map<String, String> hostReplaceMap = strategyConfig.hostReplaceMap;
        if (hostReplaceMap != null && hostReplaceMap.containsKey(host)) {
            String replaceHost = hostReplaceMap.get(host);
            if (TextUtils.isEmpty(replaceHost)) {
                TncLogger.log("TNCReplaceManager", "filterUrl", "TNC host not match 2");
                return url;
            }

            if (isOverFailureLimit(host, strategyConfig)) {
                TncLogger.log("TNCReplaceManager", "filterUrl", "TNC host number of failures over limit");
                return url;
            }

            TncLogger.log("TNCReplaceManager", "filterUrl", "match, origin:", url);
            String hostUrl = protocol + "://" + host;
            String replaceUrlPrefix = protocol + "://" + replaceHost;
            if (url.startsWith(hostUrl)) {
                url = url.replaceFirst(hostUrl, replaceUrlPrefix);
            }
            TncLogger.log("TNCReplaceManager", "filterUrl", "match, target:", url);
        } else {
            TncLogger.log("TNCReplaceManager", "filterUrl", "TNC host not match 1");
        }

        return url;
    }

    public TncReplaceManager clearHostState() {
        hostErrorCounts.clear();
        return this;
    }

    public void onNetSuccess(String host) {
        TncLogger.log("TNCReplaceManager", "onNetSuccess", "host:", host);

        if (TextUtils.isEmpty(host)) {
            return;
        }

        // Only hosts that have failed at least once have an entry, so a success on any other host
        // adds nothing.
        if (!hostErrorCounts.containsKey(host)) {
            TncLogger.log("TNCReplaceManager", "onNetSuccess", "host not in hostReplaceMap");
            return;
        }

        hostErrorCounts.put(host, 0);
        TncLogger.log("TNCReplaceManager", "onNetSuccess", "host error count reset");
    }

    public void onNetError(String host, StrategyConfig strategyConfig) {
        TncLogger.log("TNCReplaceManager", "onNetError", "host:", host);

        if (strategyConfig == null || TextUtils.isEmpty(host)) {
            return;
        }

        Map<String, String> hostReplaceMap = strategyConfig.hostReplaceMap;
        // Matched against map values, so errors on original hosts are not counted; only
        // replacement hosts are tracked.
        if (hostReplaceMap == null || !hostReplaceMap.containsValue(host)) {
            TncLogger.log("TNCReplaceManager", "onNetError", "host not in hostReplaceMap");
            return;
        }

        // The first failure stores 1, so after three errors the count is 3, which
        // isOverFailureLimit treats as over the limit.
        if (hostErrorCounts.get(host) == null) {
            hostErrorCounts.put(host, 1);
        } else {
            int errorCount = hostErrorCounts.get(host);
            hostErrorCounts.put(host, errorCount + 1);
        }

        TncLogger.log("TNCReplaceManager", "onNetError", "host error count", hostErrorCounts.get(host));
    }

}
