/*
 * Counts failed network requests and error responses. When the counts and the number of distinct
 * URLs reach thresholds from a StrategyConfig, it notifies ToggleNotifier listeners, which the
 * class comment ties to the TNC fallback. Request failures (onError) and bad HTTP statuses
 * (onResponse) are tracked apart, each with a running count, a set of distinct full URLs and a set
 * of distinct base URLs. A 2xx or 3xx response clears all tracking and sets focus back to true. A
 * trigger also clears tracking but sets focus to false, so later triggers pass false until a
 * success arrives.
 */
package unnamed;

import java.util.HashMap;

/**
 * 根据网络请求的出错情况来判断是否需要触发 TNC 灾备
 * */
public class NetErrorStrategy extends ToggleNotifier {

    /**
     * The maps serve as sets: only the keys matter, and the value stored is always 0.
     */
    private HashMap<String, Integer> respUrlMap = new HashMap<>();
    private HashMap<String, Integer> reqUrlMap = new HashMap<>();
    private HashMap<String, Integer> respToMap = new HashMap<>();
    private HashMap<String, Integer> reqToMap = new HashMap<>();

    // 出错的累积数目
    private int respToCount = 0;
    /**
     * These count every error, repeats included; the maps hold only the distinct URLs.
     */
    private int reqToCount = 0;

    /* 总开关 */
    private boolean focus = true;

    public NetErrorStrategy(AdSdkConfig adSdkConfig) {
        super(adSdkConfig);
    }

    /**
     * Listeners get the current focus before it is cleared. So the first trigger after a success
     * sends true, and any later one sends false.
     */
    private void triggerTNC() {
        TncLogger.log("NetErrorStrategy", "triggerTNC", "strategy trigger focus: ", focus);
        notifyListener(focus);
        resetTNCControlState();
        focus = false;
    }

    private void resetTNCControlState() {
        TncLogger.log("NetErrorStrategy", "resetTNCControlState", "reset data");
        // The maps only fill alongside the counts, so zero counts mean there is nothing to clear.
        if (reqToCount > 0 || respToCount > 0) {
            reqToCount = 0;
            reqToMap.clear();
            reqUrlMap.clear();

            respToCount = 0;
            respToMap.clear();
            respUrlMap.clear();
        }
    }

    /**
     * 在得到服务器正确返回时清空这些值
     * */
    public void onResponse(int statusCode,String urlwithArgs,String url,
            StrategyConfig strategyConfig) {
        // Status codes of 0 or below are ignored. For example, 200 or 302 resets the tracking,
        // while 404 or 500 counts as an error response.
        if (statusCode > 0) {
            if ((statusCode >= 200 && statusCode < 400)) {
                TncLogger.log("NetErrorStrategy", "onResponse", "success");
                resetTNCControlState();
                focus = true;
            } else {
                respToCount++;
                respToMap.put(urlwithArgs, 0);
                respUrlMap.put(url, 0);
                TncLogger.log("NetErrorStrategy", "onResponse","net error mReqToCnt:", reqToCount);

                // All three limits must hold. With thresholds 3, 2 and 2, three 500s from one URL
                // do not trigger, because each URL map holds only one key.
                if (respToCount >= strategyConfig.respErrorThreshold &&
                        respToMap.size() >= strategyConfig.respErrorUrlArgsThreshold &&
                        respUrlMap .size()  >= strategyConfig.respErrorUrlThreshold
                ) {
                    triggerTNC();
                }
            }
        }
    }

    public void onError(String urlwithArgs,String url, StrategyConfig strategyConfig) {
        reqToCount++;
        reqToMap.put(urlwithArgs, 0);
        reqUrlMap.put(url, 0);
        TncLogger.log("NetErrorStrategy","onError", "net error  mReqToCnt:", reqToCount);

        // Every call counts, since there is no status check here; the same three-way threshold
        // test applies to request failures.
        if (reqToCount >= strategyConfig.reqErrorThreshold &&
                reqToMap.size() >= strategyConfig.reqErrorUrlArgsThreshold &&
                reqUrlMap.size()  >= strategyConfig.reqErrorUrlThreshold
        ) {
            triggerTNC();
        }
    }

}
