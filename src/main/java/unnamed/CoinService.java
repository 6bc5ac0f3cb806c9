/*
 * Client for the user coin endpoints: reading the balance, adding coins and subtracting coins.
 * Each call builds a URL from a path via getUrl, fills a JSON body, and hands the URL, the body,
 * the caller's success and error listeners and a Volley method code to the inherited request
 * builder. Any exception while building is logged and swallowed, so in that case neither listener
 * is called. The on* methods and test03 are empty.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Response;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import org.json.JSONObject;

public class CoinService extends com.obraren.sceneadsdk.base.net.BaseNetController {

    public long timestamp;

    /**
     * Uses the runtime class's simple name, so a subclass logs under its own name.
     */
    private final String TAG = getClass().getSimpleName();

    public CoinService(Context context) {
        super(context);
    }

    /**
     * 获取用户金币信息
     */
    public void getUserInfo(Response.Listener<JSONObject> listener, Response.ErrorListener error) {
        String url = getUrl("/api/userCoin");
        try {
            JSONObject jsonObject = new JSONObject();
            // Sends an empty JSON object; method code 0 is GET in Volley's numbering.
            requestBuilder().Url(url).Json(jsonObject)
                    .Success(listener)
                    .Fail(error)
                    .Method(0)
                    .build().request();
        } catch (Exception e) {
            LogUtils.loge(TAG, e);
            e.printStackTrace();
        }
    }

    public void onLoad(String h) {
    }

    public void onRefresh(String encData) {
    }

    public void onSubmit(String h) {
    }

    public void onCancel(String listener) {
    }

    /**
     * 金币增加（新）
     *
     * @param unitId   金币类型
     * @param count    金币数量，金币数量如果不大于0则不向接口传递
     * @param reason   增加理由
     */
    public void addCoin(int unitId, int count, String reason, Response.Listener<JSONObject> listener, Response.ErrorListener error) {
        String url = getUrl("/api/userCoin/addNew");
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("businessType", unitId);
            // Example: a count of 0 or -5 leaves coinCount out, so the body carries only
            // businessType and reason.
            if (count > 0) {
                jsonObject.put("coinCount", count);
            }
            jsonObject.put("reason", reason);


            // Method code 1 is POST in Volley's numbering.
            requestBuilder().Url(url).Json(jsonObject)
                    .Success(listener)
                    .Fail(error)
                    .Method(1)
                    .build().request();
        } catch (Exception e) {
            LogUtils.loge(TAG, e);
            e.printStackTrace();
        }
    }

    public void onClear(String h) {
    }

    public void onReload(String h) {
    }

    /**
     * 金币减少（新）
     *
     * @param unitId   金币类型
     * @param count    金币数量
     * @param reason   减少理由
     */
    public void subtractCoin(int unitId, int count, String reason, Response.Listener<JSONObject> listener, Response.ErrorListener error) {
        String url = getUrl("/api/userCoin/subtract");
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("businessType", unitId);
            // Unlike addCoin, coinCount is sent for any count, including zero or negative.
            jsonObject.put("coinCount", count);
            jsonObject.put("reason", reason);
            // Method code 2 is PUT in Volley's numbering.
            requestBuilder().Url(url).Json(jsonObject)
                    .Success(listener)
                    .Fail(error)
                    .Method(2)
                    .build().request();
        } catch (Exception e) {
            LogUtils.loge(TAG, e);
            e.printStackTrace();
        }
    }

    public void onReset(String h) {
    }

    public void onSync(String h) {
    }

    @Override
    protected String getFunName() {
        // Service name handed to the base controller, the same for every request made here.
        return "scenead_core_service";
    }

    public void onQuery(String h) {
    }
    public void onNotify(String h) {
    }
    @Override
    public void test03(String value) {
    }
}
