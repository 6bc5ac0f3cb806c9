package com.x.lockscreen;

import org.json.JSONObject;

public interface RequestBuilder2
{
    RequestBuilder2 setSuccessListener(com.android.volley.u1100.ua59<JSONObject> object);
    RequestBuilder2 setErrorListener(com.android.volley.u1100.u2d58 object);
    RequestBuilder2 setShouldCache(boolean z);
    RequestBuilder2 noCache();
    void setTag(String tag);
    void send();
    void cancel();
}
