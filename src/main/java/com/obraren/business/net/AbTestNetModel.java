package com.obraren.business.net;

import android.content.Context;

import com.android.volley.Response;
import com.obraren.base.utils.DebugUtils;

import org.json.JSONObject;

import unnamed.Callbacks;

/**
 * Asks the server for the A/B test groups this device is in.
 */
public class AbTestNetModel extends BaseRequestModel {

    public AbTestNetModel(Context context) {
        super(context);
    }

    public RequestHandle requestGroupingTestInfo(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        String url = ApiUrlHelper.getUrl(Callbacks.NestedCallbacks.FUNCTION_GROUPING_TEST, getServiceName(), DebugUtils.isDebug());
        JSONObject jsonObject = ApiUrlHelper.getPostDataWithPhead(params);
        ApiJsonRequest request = new ApiJsonRequest(url, ApiUrlHelper.getParamJsonObject(jsonObject, DebugUtils.isDebug()),
                listener, errorListener);
        request.setContentType(true);
        requestQueue.add(request);
        return RequestHandle.newInstance(request);
    }
}
