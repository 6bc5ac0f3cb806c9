package com.x.lockscreen;

import org.json.JSONObject;

public interface RequestBuilder2
{
    RequestBuilder2 setSuccessListener(com.android.volley.Response.Listener<JSONObject> listener);
    RequestBuilder2 setErrorListener(com.android.volley.Response.ErrorListener listener);
    RequestBuilder2 setShouldCache(boolean shouldCache);
    RequestBuilder2 noCache();
    void setTag(String tag);
    void send();
    void cancel();
}
