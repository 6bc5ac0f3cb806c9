package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.obraren.sceneadsdk.base.net.BaseNetService;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AccountService2 extends BaseNetService {

    public long lastSyncTime = 0;

    protected AccountService2(Context context) {
        super(context);
    }

    @Override
    protected String getFunName() {
        return "commerce_account_service";
    }

    private static final String LOGIN_URL = "/api/account/login";


    private static final String USER_INFO_URL = "/api/account/getUserInfo";

    public void bindWx(String headImgUrl,String nickName, String openId,String unionId,Response.Listener<JSONObject> listener,Response.ErrorListener errorListener ){
        JSONObject jsonObject =new JSONObject();
        // BIND_WEIXIN_URL is declared further down, but static final constants can be used
        // anywhere in the class.
        String url = getNewUrl(BIND_WEIXIN_URL);
        // JSONObject.put with a null value removes the key, so null arguments are left out of the
        // request body.
        try {
            jsonObject.put("headImgUrl",headImgUrl);
            jsonObject.put("nickName",nickName);
            jsonObject.put("openId",openId);
            jsonObject.put("unionId",unionId);
        }catch (Exception e){
            e.printStackTrace();
        }
        requestBuilder()
                .Url(url)
                .Json(jsonObject)
                .Success(listener)
                .Fail(errorListener)
                .Method(Request.Method.POST)
                .build()
                .request();
    }

    /**
     * Takes no parameters, so the POST is sent with a null JSON body.
     */
    public void queryUserInfo(Response.Listener<JSONObject> listener,Response.ErrorListener errorListener){
        String url = getNewUrl(USER_INFO_URL);
        requestBuilder()
                .Url(url)
                .Json(null)
                .Success(listener)
                .Fail(errorListener)
                .Method(Request.Method.POST)
                .build()
                .request();
    }

    private static final String UPDATE_FIELDS_URL = "/api/account/updateFields";

    /**
     * Like queryUserInfo, this sends a POST with a null JSON body.
     */
    public void login(Response.Listener<JSONObject> listener,Response.ErrorListener errorListener ){
        String url = getNewUrl(LOGIN_URL);
        requestBuilder()
                .Url(url)
                .Json(null)
                .Success(listener)
                .Fail(errorListener)
                .Method(Request.Method.POST)
                .build()
                .request();
    }

    /**
     * Each map entry becomes one object in a JSON array, in the map's iteration order. For
     * example, {"nick":"a"} is sent as [{"key":"nick","val":"a"}]. An empty map sends [], and a
     * null map throws NullPointerException.
     */
    public void updateUserFields(Map<String, String> fields,
                                 Response.Listener<JSONObject> listener, Response.ErrorListener errorListener ){
        String url = getNewUrl(UPDATE_FIELDS_URL);
        JSONArray jsonArray =new JSONArray();
        Iterator<Map.Entry<String, String>> entryIter =
                fields.entrySet().iterator();
        while (entryIter.hasNext()) {
            Map.Entry<String, String> entry = entryIter.next();
            String key = entry.getKey();
            String val = entry.getValue();
            JSONObject jsonObject =new JSONObject();
            try {
                jsonObject.put("key",key);
                // A null value drops "val", leaving an object that has only "key".
                jsonObject.put("val",val);
            }catch (JSONException e){
                e.printStackTrace();
            }

            jsonArray.put(jsonObject);
        }

        requestBuilder()
                .Url(url)
                .JsonArray(jsonArray)
                .Success(listener)
                .Fail(errorListener)
                .Method(Request.Method.POST)
                .build()
                .request();
    }

    private static final String BIND_WEIXIN_URL = "/api/account/bindWeixin";

    @Override
    public void test03(String value) {

    }

    public void onAvatarChanged(String value) {

    }

    public void onUserInfoLoaded(String value) {

    }

    public void onSessionStarted(String value) {

    }

    public void onWeixinBound(String value) {

    }

    public void onSessionEnded(String value) {

    }

    public void onProfileUpdated(String value) {

    }

    public void onLogoutRequested(String value) {

    }

    public void onTokenExpired(String value) {

    }

    public void onAccountBound(String value) {

    }

    public void onAccountError(String value) {

    }
}
