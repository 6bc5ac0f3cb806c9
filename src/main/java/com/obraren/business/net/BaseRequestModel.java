package com.obraren.business.net;

import android.content.Context;

import com.android.volley.RequestQueue;

import org.json.JSONObject;

import unnamed.ServiceNames;

/**
 * Base of the request models: the context, the shared request queue and the device's phead.
 */
public abstract class BaseRequestModel {

    protected Context context;
    protected RequestQueue requestQueue;
    protected JSONObject params;
    protected JSONObject phead;

    protected BaseRequestModel(Context context) {
        this.context = context;
        this.requestQueue = RequestQueueProvider.getRequestQueue(context);
        this.params = ApiUrlHelper.getPheadJson(context);
        this.phead = params;
    }

    protected String getServiceName() {
        return ServiceNames.SERVICE_IDIOM_ACTIVITY;
    }

    protected String getChannelName() {
        return ServiceNames.VIPGIFT_SERVICE_TASK;
    }

    protected String getIdiomServiceName() {
        return ServiceNames.SERVICE_IDIOM_ACTIVITY;
    }

    protected String getAppBaseServiceName() {
        return ServiceNames.SERVICE_TOOL_APPBASE;
    }

    protected String getFlowServiceName() {
        return ServiceNames.SERVICE_TOOL_FLOW;
    }

    protected String getStepServiceName() {
        return ServiceNames.SERVICE_TOOL_STEP;
    }

    protected String getActivityServiceName() {
        return ServiceNames.SERVICE_TOOL_APPACTIVITY;
    }

    public void test03(String input) {
    }
}
