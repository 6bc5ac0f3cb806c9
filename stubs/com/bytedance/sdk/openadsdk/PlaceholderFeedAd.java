/**
 * Stand-in for a native feed ad of the Pangle ad SDK (com.bytedance.sdk.openadsdk), which no
 * registry serves: the ad "loads" as a plain placeholder view, binds and reports that it is ready.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.NativeAd2;

public final class PlaceholderFeedAd implements NativeAd2 {

    private final String codeId;
    private final Context context;
    private View adView;

    public PlaceholderFeedAd(Context context, String codeId) {
        this.context = context;
        this.codeId = codeId;
    }

    @Override
    public String getTitle() {
        return "广告";
    }

    @Override
    public String getDescription() {
        return "";
    }

    @Override
    public Bitmap getIcon() {
        return null;
    }

    @Override
    public String getAdId() {
        return codeId;
    }

    @Override
    public View getAdView() {
        if (adView == null && context != null) {
            TextView view = new TextView(context);
            view.setText(getTitle());
            view.setGravity(Gravity.CENTER);
            adView = view;
        }
        return adView;
    }

    @Override
    public Map<String, Object> getExtras() {
        return new HashMap<>();
    }

    @Override
    public long getExpireTime() {
        return 0;
    }

    @Override
    public void release() {
        adView = null;
    }

    @Override
    public void bindToActivity(Activity activity, AdStateListener listener) {
        if (listener != null) {
            listener.onAdReady();
        }
    }

    @Override
    public void registerViews(ViewGroup viewGroup, List<View> clickViews, List<View> creativeViews, ClickRegistrar clickListener) {
    }

    @Override
    public void setMediaListener(MediaListener mediaListener) {
    }

    @Override
    public void setEventListener(AdEventListener adEventListener) {
    }
}
