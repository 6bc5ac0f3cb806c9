/*
 * Lazily created singleton request model that sends the user's push client id to the server.
 * updatePushID builds a POST body from the shared phead data plus type, gtId and logoutToken,
 * wraps it in an ApiJsonRequest and adds it to the queue with a retry policy. Replies go to the
 * listeners the caller passes in. destory cleans up the instance and drops it, so the next
 * getInstance builds a new one with the Context given then.
 */
package unnamed;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.obraren.base.utils.DebugUtils;
import com.obraren.business.net.ApiJsonRequest;
import com.obraren.business.net.ApiUrlHelper;
import com.obraren.business.net.BaseRequestModel;

import org.json.JSONException;
import org.json.JSONObject;

public class PushManager extends BaseRequestModel {

    private PushManager(Context context) {
        super(context);
    }

    private static PushManager instance;

    /**
     * Synchronized so that concurrent first calls build only one instance. Once one exists, the
     * Context argument is ignored.
     */
    public static synchronized PushManager getInstance(Context context) {
        if (instance == null) {
            instance = new PushManager(context);
        }
        return instance;
    }

    /**
     * 更新用户推送ID
     *
     * @param type
     * @param clientId
     * @param logoutToken
     * @param onResponse
     * @param onErrorResponse
     * @throws JSONException
     */
    public void updatePushID(int type, String clientId, String logoutToken, Response.Listener<JSONObject> onResponse,
                             Response.ErrorListener onErrorResponse) throws JSONException {
        // ApiUrlHelper builds the URL from 666, the channel name ("quPush") and the debug flag
        // read when the instance was built.
        String postUrl = ApiUrlHelper.getUrlVipGift(666, getChannelName(), debug);
        JSONObject data = ApiUrlHelper.getPostDataWithPhead(phead);
        data.put("type", type);
        data.put("gtId", clientId);
        data.put("logoutToken", logoutToken);
        ApiJsonRequest request = new ApiJsonRequest(postUrl,
                ApiUrlHelper.getParamJsonObject(data, debug),
                onResponse, onErrorResponse);
        // Volley timeout of 2500 ms, with up to 3 retries and the default backoff multiplier.
        int socketTimeout = 2500;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout,
                3, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        request.setRetryPolicy(policy);
        requestQueue.add(request);
    }

    @Override
    protected String getChannelName() {
        return "quPush";
    }

    /**
     * 对象销毁时，可对相关资源进行销毁
     */
    public void cleanup() {
        // Releases the shared header data and the request queue; destory calls this before it
        // drops the singleton.
        phead = null;
        requestQueue = null;
    }

    public synchronized static void destory() {
        if (instance != null) {
            instance.cleanup();
            instance = null;
        }
    }

    /**
     * Read once when the instance is built and passed to the URL and parameter helpers.
     */
    private final boolean debug = DebugUtils.isDebug();
    //TAG 调试所用，建议使用类名
    private final String TAG = getClass().getSimpleName();

    public long lastPushTime;

    @Override
    public void test03(String taskId) {

    }

    public void onPushSent(String taskId) {

    }

    public void onPushSkipped(String taskId) {

    }

    public void onPushCanceled(String taskId) {

    }

    public void onPushIgnored(String taskId) {

    }

    public void onPushRetried(String taskId) {

    }

    public void onPushResumed(String taskId) {

    }

    public void onPushCleared(String taskId) {

    }

    public void onPushPaused(String taskId) {

    }

    public void onPushExpired(String taskId) {

    }

    public void onPushQueued(String taskId) {

    }
}
