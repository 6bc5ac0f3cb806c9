/*
 * Runs an update request over HTTP with a single OkHttpClient shared by all instances, and returns
 * the response body as a string. A GET method sends no body, and any other method is sent as a
 * POST with the parameters form-encoded. The call is synchronous, so it blocks the calling thread
 * until the body has been read.
 */
package com.obraren.business.download.update;

import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import unnamed.HttpRequest2;
import unnamed.RequestSender;

public class OkHttpRequestSender extends RequestSender {

    private static OkHttpClient httpClient = new OkHttpClient();

    public long requestTimestamp;

    @Override
    protected String executeRequest(HttpRequest2 httpRequest) throws Exception {
        Request.Builder builder = new Request.Builder()
                .url(httpRequest.getUrl());

        // Method matching ignores case, so "get" and "Get" are also sent as GET, and any query
        // must already be in the URL because params are not used here.
        if("GET".equalsIgnoreCase(httpRequest.getMethod())){
            builder.method("GET", null);
        }else{
            FormBody.Builder formBuilder = new FormBody.Builder();

            Map<String, String> params = httpRequest.getParams();
            // A null params map gives an empty form body, so the request is still sent as a POST.
            if(params == null){
                params = new HashMap<>();
            }

            for(String key : params.keySet()){
                formBuilder.add(key, params.get(key));
            }

            builder.method("POST", formBuilder.build());
        }

        Request request = builder.build();
        Response response = httpClient.newCall(request).execute();
        // string() reads the whole body and closes it. The status code is not checked, so an error
        // page's body is returned the same way.
        String rtn = response.body().string();

        return rtn;
    }
}
