package com.obraren.business.net;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

/**
 * A POST of a JSON body whose answer is a JSON object.
 */
public class ApiJsonRequest extends JsonObjectRequest {

    private boolean jsonContentType;

    public ApiJsonRequest(String url, JSONObject jsonRequest, Response.Listener<JSONObject> listener,
                          Response.ErrorListener errorListener) {
        super(Method.POST, url, jsonRequest, listener, errorListener);
    }

    /**
     * True sends the body as application/json, false as a form body.
     */
    public void setContentType(boolean json) {
        jsonContentType = json;
    }

    @Override
    public String getBodyContentType() {
        return jsonContentType ? super.getBodyContentType() : "application/x-www-form-urlencoded; charset=utf-8";
    }
}
