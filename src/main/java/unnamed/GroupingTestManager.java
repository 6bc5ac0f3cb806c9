/*
 * Fetches A/B grouping data once over the network, caches it by grouping code, and answers
 * per-code lookups through callbacks. getGroupValue serves a cached value directly; with an empty
 * cache it parks the callback in callbackMap and starts initGroupingTest. The response handler
 * parses the "data" array into beans, replaces the cache, then resolves every parked callback. The
 * error handler fails every parked callback. Each success also reports the code, value and request
 * duration through uploadTrack.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.obraren.business.net.AbTestNetModel;
import com.obraren.business.service.SensorTrackHelper;
import com.obraren.business.utils.AppHelper;
import com.obraren.business.utils.LogUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 分组实验管理
 *
 */
public class GroupingTestManager {

    public interface TrackConstants {
        long trackTime = 0L;

        /**
         * 正常
         */
        String NORMAL = "正常";

        String INTERSTITIAL_LOAD = "插屏加载";
        String INTERSTITIAL_SHOW = "插屏展示";

        default void onEventReceived(String event) {
        }

        default void onEventLogged(String event) {
        }

        default void onEventQueued(String event) {
        }

        default void onEventHandled(String event) {
        }

        default void onEventIgnored(String event) {
        }

        default void onEventDropped(String event) {
        }

        default void test03(String event) {
        }

        default void onEventSkipped(String event) {
        }

        default void onEventCached(String event) {
        }

        default void onEventCleared(String event) {
        }

        default void onEventUpdated(String event) {
        }
    }

    /**
     * 请求失败次数
     */
    private int retryCount = 0;

    /**
     * Set just before the request is sent; the response handler subtracts it to get
     * requestDuration.
     */
    private long requestStartTime;
    public long groupingResponseTime;

    private static final String logTag = GroupingTestManager.class.getSimpleName();
    private static final String startMarker = "==========" + GroupingTestManager.class.getSimpleName() + ":Start==========";
    private static final String endMarker = "==========" + GroupingTestManager.class.getSimpleName() + ":End==========";

    /**
     * Milliseconds from request start to a parsed response, e.g. start at 1000 and response at
     * 1350 gives 350. It stays 0 until a response arrives, and uploadTrack reports it with every
     * track.
     */
    private long requestDuration;

    private static final int MAX_RETRY = 1;
    public static final String ERROR_VALUE = "分组测试数据异常";

    public static final String ERROR_INDEX = "分组测试INDEX数据异常";

    private static volatile GroupingTestManager instance;

    public static synchronized GroupingTestManager getDefault() {
        if (instance == null) {
            synchronized (GroupingTestManager.class) {
                if (instance == null) {
                    instance = new GroupingTestManager();
                }
            }
        }
        return instance;
    }

    /**
     * Guards against concurrent requests and is shared across instances. Every response or error
     * path resets it, so a later initGroupingTest can send again.
     */
    private static boolean isRequesting = false;

    /**
     * 等待分组数据返回的回调
     */
    private final static HashMap<Integer, GroupingCallback> callbackMap = new HashMap<>();

    /**
     * Cache keyed by the grouping code (mCode) of each parsed bean. Empty until the first
     * successful response; an empty cache is the signal to request.
     */
    private final static HashMap<Integer, GroupingInfoBean> groupInfoMap = new HashMap<>();

    /**
     * Does nothing when grouping is disabled or a request is already in flight. A callback parked
     * during an in-flight request is answered when that request finishes.
     */
    public void initGroupingTest() {
        if (!AppConfig.HAS_GROUPING) return;
        if (isRequesting) {
            return;
        }
        isRequesting = true;
        requestStartTime = System.currentTimeMillis();
        // Success goes to onGroupingInfoReceived and failure to onGroupingError; both clear
        // isRequesting.
        new AbTestNetModel(AppHelper.getApplicationContext()).requestGroupingTestInfo(this::onGroupingInfoReceived, GroupingTestManager::onGroupingError);
    }

    private void onGroupingInfoReceived(JSONObject response) {
        requestDuration = System.currentTimeMillis() - requestStartTime;
        try {
            JSONArray jsonArray = response.getJSONArray("data");

            logGrouping("GroupingTestInfo:" + jsonArray.toString());

            HashMap<Integer, GroupingInfoBean> map = new HashMap<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject item = jsonArray.getJSONObject(i);
                // Each array item is re-serialized and bound to a bean with fastjson. parseAbValue
                // runs before caching, so every cached bean has been through it before getAbValue
                // is read.
                GroupingInfoBean bean = JSON.parseObject(String.valueOf(item), GroupingInfoBean.class);
                bean.parseAbValue();
                // Keyed by mCode, so when two items share a code the later one wins.
                map.put(bean.mCode, bean);
            }
            // The cache is filled before parked callbacks are resolved, so resolveAbValue and any
            // getGroupValue call made from inside a callback both see the new data.
            cacheGroupInfo(map);
            if (callbackMap.size() > 0) {
                // Each parked code is resolved against the new cache. For example, code 3 present
                // with ab value "B" gets onSuccess("B") and a NORMAL track; a code missing from
                // the response gets onFailed.
                for (Map.Entry<Integer, GroupingCallback> entry : callbackMap.entrySet()) {
                    int key = entry.getKey();
                    String merge = resolveAbValue(key);
                    GroupingCallback callback = entry.getValue();
                    // Callers compare against the two sentinel strings, so an ab value whose text
                    // equals a sentinel is reported as a failure.
                    if (!ERROR_VALUE.equals(merge) && !ERROR_INDEX.equals(merge)) {
                        callback.onSuccess(merge);
                        uploadTrack(key, merge, TrackConstants.NORMAL);
                    } else {
                        callback.onFailed();
                    }
                }
                // Parked callbacks are dropped only after all of them have been answered, and
                // isRequesting is cleared afterwards.
                callbackMap.clear();
                isRequesting = false;
            } else {
                isRequesting = false;
                if (callbackMap.size() > 0) {
                    for (Map.Entry<Integer, GroupingCallback> entry : callbackMap.entrySet()) {
                        GroupingCallback callback = entry.getValue();
                        callback.onFailed();
                    }
                }
            }
        } catch (JSONException e) {
            // On a malformed response, parked callbacks are removed and told of the failure.
            e.printStackTrace();
            isRequesting = false;
            failParkedCallbacks();
        }
    }

    /**
     * Parked callbacks are removed and told of the failure.
     */
    private static void onGroupingError(VolleyError error) {
        logGrouping("initGroupingTest:" + error);
        isRequesting = false;
        failParkedCallbacks();
    }

    /**
     * Used by both the JSONException path and the network error path.
     */
    private static void failParkedCallbacks() {
        // The map is copied and cleared before any callback runs. A callback that calls
        // getGroupValue again can then park into callbackMap without disturbing this loop, and it
        // is not failed a second time here.
        HashMap<Integer, GroupingCallback> parked = new HashMap<>(callbackMap);
        callbackMap.clear();
        for (GroupingCallback callback : parked.values()) {
            callback.onFailed();
        }
    }

    /**
     * 缓存网络请求的数据
     */
    private void cacheGroupInfo(HashMap<Integer, GroupingInfoBean> map) {
        // Replaces the whole cache, so codes missing from the newest response are no longer found.
        if (groupInfoMap.size() > 0) {
            groupInfoMap.clear();
        }
        groupInfoMap.putAll(map);
    }

    /**
     * Answers synchronously when grouping is disabled, when the retry limit is hit, or when the
     * cache is already filled. Otherwise the answer comes later, from the response or error
     * handler.
     */
    public void getGroupValue(int code, GroupingCallback callback) {
        LogUtils.e("分组code：" + code);

        //走默认逻辑
        if (!AppConfig.HAS_GROUPING) {
            // With grouping off, the caller falls back on its default path through onFailed.
            callback.onFailed();
            return;
        }
        // With an empty cache, only the first call queues its callback and starts a request.
        // retryCount only grows and MAX_RETRY is 1, so every later call fails at once.
        if (groupInfoMap.size() <= 0) {
            if (MAX_RETRY == retryCount) {
                callback.onFailed();
                return;
            }
            retryCount += 1;
            logGrouping(ERROR_INDEX);
            //没有成功获取到数据
            callbackMap.put(code, callback);
            initGroupingTest();
        } else {
            // The cache is filled but may not contain this code. That case fails at once and does
            // not trigger a new request.
            GroupingInfoBean bean = groupInfoMap.get(code);
            if (bean == null) {
                logGrouping(ERROR_VALUE);
                callback.onFailed();
            } else {
                String newUserTestMergeValue = bean.getAbValue();
                logGrouping("getGroupValueSuccess:" + newUserTestMergeValue);
                // The value is handed to the callback first, then tracked as NORMAL with the
                // current requestDuration.
                callback.onSuccess(newUserTestMergeValue);
                uploadTrack(code, newUserTestMergeValue, TrackConstants.NORMAL);
            }
        }
    }

    /**
     * Returns the ab value for a code, or a sentinel: ERROR_INDEX when the cache is empty and
     * ERROR_VALUE when the code is absent.
     */
    private String resolveAbValue(int key) {
        if (groupInfoMap.size() <= 0) {
            return ERROR_INDEX;
        } else {
            GroupingInfoBean bean = groupInfoMap.get(key);
            if (bean == null) {
                return ERROR_VALUE;
            } else {
                return bean.getAbValue();
            }
        }
    }

    /**
     * Receives an ab value through onSuccess, or onFailed when none can be given. A parked
     * callback is called from the network response or error handler, not from the getGroupValue
     * call that parked it.
     */
    public interface GroupingCallback {
        long callbackTime = 0L;

        void onSuccess(String value);

        void onFailed();

        default void onEventReceived(String event) {
        }

        default void onEventLogged(String event) {
        }

        default void onEventQueued(String event) {
        }

        default void onEventHandled(String event) {
        }

        default void onEventIgnored(String event) {
        }

        default void onEventDropped(String event) {
        }

        default void test03(String event) {
        }

        default void onEventSkipped(String event) {
        }

        default void onEventCached(String event) {
        }

        default void onEventCleared(String event) {
        }

        default void onEventUpdated(String event) {
        }
    }

    /**
     * 注意该方法不能直接调用，只能先从GroupingTestManager.getGroupValue()获取到ab值后再回调此方法使用
     */
    public static GroupingInfoBean getGroupInfoBean(int code) {
        // Returns null both for an empty cache and for an unknown code, so callers must
        // null-check.
        if (groupInfoMap.size() <= 0) {
            logGrouping("getGroupInfoBean:" + GroupingTestManager.ERROR_VALUE);
            return null;
        } else {
            return groupInfoMap.get(code);
        }
    }

    /**
     * Builds one tracking record with the request duration, code, value and action, and sends it
     * under the event name "UserGroupingTest". A JSONException while building the record is
     * printed and nothing is sent.
     */
    public void uploadTrack(int code, String groupValue, String action) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("grouping_request_time", requestDuration);
            obj.put("grouping_code", code);
            obj.put("grouping_type", groupValue);
            obj.put("grouping_key_action", action);
            SensorTrackHelper.getDefault().onUploadGroupingData(obj, "UserGroupingTest");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Every log line carries the class tag and is framed between the start and end marker strings.
     */
    private static void logGrouping(String content) {
        LogUtils.e(logTag, startMarker, content, endMarker);
    }


    /**
     * Empty bodies: calling any of these methods has no effect.
     */
    public void onEventReceived(String event) {

    }

    public void onEventLogged(String event) {

    }

    public void onEventQueued(String event) {
    }

    public void onEventHandled(String event) {
    }

    public void onEventIgnored(String event) {
    }

    public void onEventDropped(String event) {
    }

    public void onEventSkipped(String event) {
    }

    public void test03(String event) {

    }

    public void onEventCached(String event) {
    }

    public void onEventCleared(String event) {
    }

    public void onEventUpdated(String event) {
    }

}
