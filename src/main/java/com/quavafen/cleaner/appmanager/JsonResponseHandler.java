/*
 * Calls the listener only when the response contains a "result" object whose "status" is 1. Any
 * other status, or a missing "result", does nothing. JSONException is printed and not rethrown.
 */
package com.quavafen.cleaner.appmanager;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonResponseHandler {

    public static void onResponse(JSONObject response, SuccessResponseListener listener) {
        if (response.has("result")) {
            try {
                JSONObject result = (JSONObject) response.get("result");
                int status = (Integer) result.get("status");
                if (status ==1) {
                    if (listener != null) {
                        // The listener receives the whole response, not just the result object.
                        listener.onSuccessResponse(response);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public interface SuccessResponseListener {
        public void onSuccessResponse(JSONObject response);
    }
}
