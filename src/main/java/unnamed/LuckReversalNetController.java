/*
 * Sends the detailed-info GET request for the notification bar through the builder inherited from
 * BaseNetController, with results going to the caller's Volley listeners.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import org.json.JSONObject;

public class LuckReversalNetController extends com.obraren.sceneadsdk.base.net.BaseNetController {
    private static final String TAG = "LuckReversalNetController";

    public long lastRequestTime;

    /**
     * Protected, so instances are made by subclasses or classes in this package.
     */
    protected LuckReversalNetController(Context context) {
        super(context);
    }

    /**
     * The path is resolved by getUrl and sent with an empty JSON object; an exception while
     * building or sending is only logged, so neither listener is called in that case.
     */
    void fetchDetailedInfo(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        String url = getUrl("/api/notificationBar/detailedInfo");
        try {
            JSONObject params = new JSONObject();
            requestBuilder()
                    .Url(url)
                    .Json(params)
                    .Success(listener)
                    .Fail(errorListener)
                    .Method(Request.Method.GET)
                    .build()
                    .request();
        } catch (Exception e) {
            LogUtils.loge(TAG, e);
        }
    }

    @Override
    protected String getFunName() {
        return "scenead_core_service";
    }

    public void setDeviceId(String device) {
    }

    public void setChannelId(String c) {
    }

    public void setRegionCode(String r) {
    }

    public void setKeyword(String k) {
    }

    public void setCategory(String c) {
    }

    public void setFilter(String f) {
    }

    public void setSortOrder(String s) {
    }

    public void setCursor(String c) {
    }

    public void setPageToken(String t) {
    }

    public void setPageSize(String s) {
    }

    @Override
    public void test03(String request) {
    }

}
