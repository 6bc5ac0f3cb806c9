/*
 * Sends attribution reports to a backend as JSON POST requests built through the inherited
 * requestBuilder chain. Every address comes from getUrl, which joins the host from NetUrlUtils,
 * the name returned by getFunName and the api path, so changing getFunName moves all four
 * requests. The two prejudge methods send the device's encoded web and HTTP user-agent strings and
 * pass the server's reply to caller-supplied listeners. The two behaviour methods send a code or
 * value and only log the outcome. An exception while building a request is caught and printed, and
 * then no listener runs.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.Response;
import com.obraren.sceneadsdk.base.net.BaseNetController;
import com.obraren.sceneadsdk.base.net.NetUrlUtils;
import com.obraren.sceneadsdk.base.utils.device.Machine;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.net.URLEncoder;

import org.json.JSONObject;

public class AttributionService extends BaseNetController {
    public long stubValue;

    public AttributionService(Context context) {
        super(context);
    }

    /**
     * Posts the web and HTTP user agents to the isNatureChannel callback. The caller's listeners
     * receive the JSON reply or the Volley error, and neither runs if building the body or the
     * request throws.
     */
    public void prejudgeNatureChannel(Response.Listener<JSONObject> onFetchNatureChannelSuccess, Response.ErrorListener errorListener) {
        String url = getUrl("/api/callback/isNatureChannel");
        try {
            JSONObject jsonObject = new JSONObject();
            String uaWeb = Machine.getUserAgentWeb();
            String uaHttp = Machine.getUserAgentHttp();
            // An empty or null user agent is left out of the body rather than sent as an empty
            // string, so the server may receive an empty JSON object.
            if (!TextUtils.isEmpty(uaWeb)) {
                // The one-argument URLEncoder.encode uses the platform default charset; for
                // example a space becomes "+" and "/" becomes "%2F".
                jsonObject.put("uaWeb", URLEncoder.encode(uaWeb));
            }

            if (!TextUtils.isEmpty(uaHttp)) {
                jsonObject.put("uaHttp", URLEncoder.encode(uaHttp));
            }

            requestBuilder()
                    .Url(url)
                    .Json(jsonObject)
                    .Success(onFetchNatureChannelSuccess)
                    .Fail(errorListener)
                    .Method(Request.Method.POST)
                    .build()
                    .request();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the same body as prejudgeNatureChannel, holding only the two encoded user-agent
     * fields. It posts that body to the predictAttribution path and reports to its own listeners.
     */
    public void prejudgeByOaid(Response.Listener<JSONObject> onPredictAttributionSuccess, Response.ErrorListener errorListener) {
        String sdkUrl = getUrl("/api/predictAttribution");
        try {
            JSONObject jsonObject = new JSONObject();


            String uaWeb = Machine.getUserAgentWeb();
            String uaHttp = Machine.getUserAgentHttp();
            if (!TextUtils.isEmpty(uaWeb)) {
                jsonObject.put("uaWeb", URLEncoder.encode(uaWeb));
            }

            if (!TextUtils.isEmpty(uaHttp)) {
                jsonObject.put("uaHttp", URLEncoder.encode(uaHttp));
            }

            requestBuilder()
                    .Url(sdkUrl)
                    .Json(jsonObject)
                    .Success(onPredictAttributionSuccess)
                    .Fail(errorListener)
                    .Method(Request.Method.POST)
                    .build()
                    .request();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The outcome is only written to the debug log, so callers learn nothing of success or
     * failure. With org.json a null value removes the key, so the body then carries only "code".
     */
    public void requestCommonBehavior(final int commonType, final String value) {
        String deviceUrl = getUrl("/api/callback/commonBehavior");
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("code", commonType);
            jsonObject.put("value", value);
            requestBuilder()
                    .Url(deviceUrl)
                    .Json(jsonObject)
                    .Success(response -> {
                        LogUtils.logd("xmscenesdk_net_common_behavior", "code：" + commonType + "，value：" + value + "，通用行为回传调用成功");
                    })
                    .Fail(error -> {
                        LogUtils.logd("xmscenesdk_net_common_behavior", "通用行为回传失败" + error.getMessage());
                    })
                    .Method(Request.Method.POST)
                    .build()
                    .request();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts a single userBehavior integer to the common callback path. As with
     * requestCommonBehavior, the result only reaches the log.
     */
    public void requestBehavior(int userBehavior) {
        String deviceUrl = getUrl("/api/callback/common");
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userBehavior", userBehavior);
            requestBuilder()
                    .Url(deviceUrl)
                    .Json(jsonObject)
                    .Success(response -> {
                        LogUtils.logd("xmscenesdk_net_behavior", "自定义归因回传调用成功");
                    })
                    .Fail(error -> {
                        LogUtils.logd("xmscenesdk_net_behavior", "自定义归因回传失败" + error.getMessage());
                    })
                    .Method(Request.Method.POST)
                    .build()
                    .request();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Supplies the service segment that getUrl places between the host and the api path, so it is
     * part of every request address here.
     */
    @Override
    protected String getFunName() {
        return "commerce_attribution_service";
    }

    /**
     * Makes each call in this class target the host returned by NetUrlUtils.getHostSdkYingzhong.
     */
    @Override
    protected String getUrl(String api) {
        return NetUrlUtils.getUrl(NetUrlUtils.getHostSdkYingzhong(), getFunName(), api);
    }

    @Override
    public void test03(String id) {

    }

    public void stubDispatchA(String data) {

    }

    public void stubDispatchB(String data) {

    }

    public void stubDispatchC(String data) {

    }

    public void stubDispatchD(String data) {

    }
    public void stubDispatchE(String data) {

    }
    public void stubDispatchF(String data) {

    }
    public void stubDispatchG(String data) {

    }
    public void stubDispatchH(String data) {

    }
    public void stubDispatchI(String data) {

    }
    public void stubDispatchJ(String data) {

    }
}
