/*
 * Sends account requests to the account-service endpoints through one lazily created instance and
 * the inherited Volley request queue. getInstance builds that instance once, under the class lock.
 * accountLogin and cancelAccount each build a URL from the host chosen by the debug flag, an
 * endpoint path and getServiceName. Each builds its JSON body from the inherited params, queues
 * the request and returns a handle. Results arrive later on the supplied listeners. The
 * String-taking methods have empty bodies.
 */
package unnamed;

import com.android.volley.Response;
import com.obraren.base.utils.DebugUtils;
import com.obraren.business.net.ApiJsonRequest;
import com.obraren.business.net.ApiUrlHelper;
import com.obraren.business.net.BaseRequestModel;
import com.obraren.business.net.RequestHandle;
import com.obraren.business.utils.AppHelper;

import org.json.JSONObject;

public class AccountService extends BaseRequestModel {
    private static AccountService instance;

    @Override
    public void test03(String input) {
    }

    /**
     * This and the other ...Text(String) methods have empty bodies, so calls have no effect.
     */
    public void discardText(String text) {
    }

    public void skipText(String text) {
    }

    public void dropText(String text) {
    }

    public void absorbText(String text) {
    }

    public void swallowText(String text) {
    }

    /**
     * The constructor is protected so that callers normally go through getInstance. It binds the
     * model to the application context rather than to an activity.
     */
    protected AccountService() {
        super(AppHelper.getApplicationContext());
    }

    public void consumeText(String text) {
    }

    public void acceptText(String text) {
    }

    public void receiveText(String text) {
    }

    public void passText(String text) {

    }

    public long reservedValue;

    /**
     * The synchronized null check makes concurrent first calls share one instance.
     */
    public static synchronized AccountService getInstance() {
        if (instance == null) {
            instance = new AccountService();
        }
        return instance;
    }

    @Override
    protected String getServiceName() {
        return "account-service";
    }

    /**
     * The body is built from whatever params holds at call time, so parameters must be set on this
     * shared instance before the call. getUrl and getParamJsonObject get the same debug flag as
     * the host lookup.
     */
    public RequestHandle accountLogin(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws Exception {
        String url = ApiUrlHelper.getUrl(ApiUrlHelper.getHost(DebugUtils.isDebug()), "/api/account/login", getServiceName(), DebugUtils.isDebug());
        //获取参数JSON
        JSONObject jsonObject = ApiUrlHelper.getPostDataWithPhead(params);
        ApiJsonRequest apiJsonRequest = new ApiJsonRequest(url, ApiUrlHelper.getParamJsonObject(jsonObject, DebugUtils.isDebug()),
                listener, errorListener);
        apiJsonRequest.setContentType(true);
        // Volley sends queued requests asynchronously, so the returned handle is the caller's only
        // reference to this request.
        requestQueue.add(apiJsonRequest);
        return RequestHandle.newInstance(apiJsonRequest);
    }

    /**
     * This follows the same steps as accountLogin with only the path changed, so any change to
     * request setup must be made in both methods.
     */
    public RequestHandle cancelAccount(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        String url = ApiUrlHelper.getUrl(ApiUrlHelper.getHost(DebugUtils.isDebug()), "/api/account/cancelAccount", getServiceName(), DebugUtils.isDebug());
        //获取参数JSON
        JSONObject jsonObject = ApiUrlHelper.getPostDataWithPhead(params);
        ApiJsonRequest apiJsonRequest = new ApiJsonRequest(url, ApiUrlHelper.getParamJsonObject(jsonObject, DebugUtils.isDebug()),
                listener, errorListener);
        apiJsonRequest.setContentType(true);
        requestQueue.add(apiJsonRequest);
        return RequestHandle.newInstance(apiJsonRequest);
    }

    public void ignoreText(String input) {
    }

}
