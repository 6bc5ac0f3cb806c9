package com.obraren.sceneadsdk.adcore.core;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest;

/**
 * Stand-in for the ad SDK's ad worker: load() "loads" a plain placeholder view (onAdLoaded on the
 * main thread), show() puts it into the banner container (onAdShowed), destroy() takes it away
 * (onAdClosed).
 */
public class AdWorker {
    private final Context context;
    private final SceneAdRequest request;
    private final AdWorkerParams params;
    private IAdListener listener;
    private TextView placeholder;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public AdWorker(Context context, SceneAdRequest request, AdWorkerParams params, IAdListener listener) {
        this.context = context;
        this.request = request;
        this.params = params;
        this.listener = listener;
    }

    public void load() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                placeholder = new TextView(context);
                placeholder.setText("AD " + (request != null ? request.getAdProductId() : ""));
                onPlaceholderLoaded();
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }
        });
    }

    public void show(Activity activity) {
        ViewGroup container = params != null ? params.getBannerContainer() : null;
        if (placeholder == null || container == null) {
            if (listener != null) {
                listener.onAdShowFailed();
            }
            return;
        }
        container.removeAllViews();
        container.addView(placeholder);
        if (listener != null) {
            listener.onAdShowed();
        }
    }

    public void destroy() {
        if (placeholder != null && placeholder.getParent() instanceof ViewGroup) {
            ((ViewGroup) placeholder.getParent()).removeView(placeholder);
        }
        placeholder = null;
        IAdListener l = listener;
        listener = null;
        if (l != null) {
            l.onAdClosed();
        }
    }

    public void setAdListener(IAdListener listener) {
        this.listener = listener;
    }

    /** Called when the placeholder ad has loaded, before the listener hears of it. */
    protected void onPlaceholderLoaded() {
    }
}
