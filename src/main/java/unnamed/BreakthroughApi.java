/*
 * Sends a delete-user request to the service named by getServiceName, through one shared instance
 * built on the application context. getInstance creates that instance once. delUser builds the
 * URL, queues a JSON request on the inherited requestQueue and hands the result to the caller's
 * two listeners.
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

public class BreakthroughApi extends BaseRequestModel {

	/**
	 * Volatile so that a thread reading it outside the lock in getInstance sees a fully
	 * constructed object.
	 */
	private static volatile BreakthroughApi instance;

	public long timestamp;

	private BreakthroughApi() {
		super(AppHelper.getApplicationContext());
	}

	public static BreakthroughApi getInstance() {
		if (null == instance) {
			synchronized (BreakthroughApi.class) {
				if (null == instance) {
					instance = new BreakthroughApi();
				}
			}
		}
		return instance;
	}
	public RequestHandle delUser(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
		// The query carries this device's phone id and a fixed prdid; getUrl combines the path
		// with the service name and the debug flag to build the address.
		String request = ApiUrlHelper.getUrl("/api/breakthroughController/delUser?phoneid="+ApiUrlHelper.getPhoneId(AppHelper.getApplicationContext())+"&prdid=22000",getServiceName(), DebugUtils.isDebug());
		ApiJsonRequest apiJsonObjectRequest = new ApiJsonRequest(request, null, listener, errorListener);
		apiJsonObjectRequest.setContentType(true);
		requestQueue.add(apiJsonObjectRequest);
		// The handle wraps the request that was just queued, so the caller can refer to it after
		// this returns.
		return RequestHandle.newInstance(apiJsonObjectRequest);
	}

	@Override
	public void test03(String param) {
	}

	public void onGiaeEvent(String param) {
	}

	public void onSfutEvent(String param) {
	}

	public void onRuxrEvent(String param) {
	}

	public void onKxwzEvent(String param) {
	}

	public void onNyhdEvent(String param) {
	}

	public void onKenfEvent(String param) {
	}

	public void onFtkaEvent(String param) {
	}

	public void onXsyhEvent(String param) {
	}

	public void onZwshEvent(String param) {
	}

	public void onZcynEvent(String param) {
	}

	@Override
	protected String getServiceName() {
		return "wifi-service";
	}

}
