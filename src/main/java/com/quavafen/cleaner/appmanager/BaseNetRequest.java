/*
 * Base for network requests. It holds the application context and a Volley RequestQueue taken from
 * a shared provider. Subclasses supply the URL. The method constants have the same values as
 * Volley's GET, POST and PUT.
 */
package com.quavafen.cleaner.appmanager;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.obraren.business.net.RequestQueueProvider;

public abstract class BaseNetRequest {
    public static int METHOD_GET = 0;
    public static int METHOD_POST = 1;
    public static int METHOD_PUT = 2;
    protected Context context;
    protected RequestQueue requestQueue;

    protected BaseNetRequest(Context context) {
        this.context = context.getApplicationContext();
        this.requestQueue = RequestQueueProvider.getRequestQueue(this.context);
    }

    /**
     * After destroy, context and requestQueue are null, so subclasses must not send requests.
     */
    public void destroy() {
        if (this.requestQueue != null) {
            this.requestQueue = null;
        }
        this.context = null;
    }

    protected abstract String getUrl();
}
