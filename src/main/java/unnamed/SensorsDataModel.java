/*
 * Sends three network requests through the base network model: one fetches analytics attributes,
 * one reports an app start for retention, and one fetches a distinct id. A single instance per
 * process is created lazily and keeps the application context. Results go to listeners the caller
 * supplies, except on the retention call, which only logs its response or its error.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.quavafen.base.QuavafenConfig;
import com.obraren.business.net.ApiUrlHelper;
import com.quavafen.base.network.NetworkResultHelper;
import com.quavafen.base.test.DeviceUtils;
import com.quavafen.base.test.TestDebugMode;
import com.quavafen.base.utils.AesCrypto;
import com.quavafen.base.utils.SpUtils;

import org.json.JSONObject;

public class SensorsDataModel extends com.quavafen.base.network.BaseNetModel {
    private Context appContext;

    private static volatile SensorsDataModel instance;

    private SensorsDataModel(Context context) {
        super(context);
        // Holding the application context means the singleton does not pin whatever Context the
        // first caller passed; later callers' contexts are ignored.
        appContext = context.getApplicationContext();
    }

    /**
     * The volatile field plus the second null check inside the lock make concurrent first calls
     * share one fully constructed instance.
     */
    public static SensorsDataModel getInstance(Context context) {
        if (instance == null) {
            synchronized (SensorsDataModel.class) {
                if (instance == null) {
                    instance = new SensorsDataModel(context);
                }
            }
        }
        return instance;
    }

    /**
     * 获取神策属性
     */
    public void getSensorsAnalyticsData(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        String url = "tool-shence-service/api/common/shenceAttribute";
        // A POST with no parameters; success and failure go straight to the given listeners.
        super.addRequest(url, METHOD_POST, null, listener, errorListener);
    }

    public void reqRetentionCallback() {
        try {
            String res = "";
            // Unlike the other requests, this builds a full URL: the host is chosen by the debug
            // flag, then the path, then query parameters.
            res += ApiUrlHelper.getHost(TestDebugMode.isDebug());
            res += "tool-appbase-service/api/common/retentionCallback";
            // The Android ID is sent only in AES-encrypted form, as signatureD.
            res += "?signatureD=" + AesCrypto.getInstance().encrypt(DeviceUtils.getAndroidId(context), "utf-8");
            res += "&prdId="+ QuavafenConfig.getQuavafenParams().getProductId();
            long cTimestamp = SpUtils.readLong("KEY_OF_USER_CREATE_TIME");
            // A stored creation time of 0 leaves the cTimestamp parameter out entirely.
            res += cTimestamp != 0 ? "&cTimestamp=" + cTimestamp : "";
            addRequestUrl(res, METHOD_GET, true, null,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            Log.i("KRTAG", "onResponse: 上报AppStart到服务器 " + response);
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.i("KRTAG", "onResponse: 上报AppStart到服务器 " + error);
                }
            }
                    );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void getDistinctId(NetworkResultHelper listener) {
        String url = "tool-appbase-service/api/getDistinctId";
        // Posts an empty JSON object as the body; the helper receives the outcome.
        super.addRequestSimple(url, METHOD_POST,new JSONObject(),listener);
    }

}
