/**
 * Stand-in for the content SDK's video preloader (core.vod.VideoPreloader), which fills the video
 * engine's data-loader cache; the engine stand-in loads nothing, so this only logs the request.
 */
package com.bytedance.sdk.dp.core.vod;

import android.util.Log;

public class VideoPreloader {

    public static void preload(Object video, long bytes) {
        Log.d("VideoPreloader", "preload " + bytes + " bytes of " + video);
    }
}
