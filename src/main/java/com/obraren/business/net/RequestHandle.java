package com.obraren.business.net;

import com.android.volley.Request;

/**
 * Wraps a request that is already queued.
 */
public class RequestHandle {

    private final Request<?> request;

    private RequestHandle(Request<?> request) {
        this.request = request;
    }

    public static RequestHandle newInstance(Request<?> request) {
        return new RequestHandle(request);
    }
}
