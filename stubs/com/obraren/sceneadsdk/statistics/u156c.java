/**
 * Stand-in for the ad SDK's ad-path helper (com.obraren.sceneadsdk): adds the entrance and source
 * of the ad path to a page's URL as query parameters.
 */
package com.obraren.sceneadsdk.statistics;

import android.net.Uri;
import android.text.TextUtils;

import com.obraren.sceneadsdk.base.common.ad.SceneAdPath;

public final class u156c {

    private u156c() {
    }

    public static String insertAdPathToUrl(String url, SceneAdPath sceneAdPath) {
        if (TextUtils.isEmpty(url) || sceneAdPath == null) {
            return url;
        }
        Uri.Builder builder = Uri.parse(url).buildUpon();
        if (!TextUtils.isEmpty(sceneAdPath.getActivityEntrance())) {
            builder.appendQueryParameter("activityEntrance", sceneAdPath.getActivityEntrance());
        }
        if (!TextUtils.isEmpty(sceneAdPath.getActivitySource())) {
            builder.appendQueryParameter("activityId", sceneAdPath.getActivitySource());
        }
        return builder.build().toString();
    }
}
