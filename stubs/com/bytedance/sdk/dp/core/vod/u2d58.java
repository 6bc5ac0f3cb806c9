/**
 * Stand-in for the content SDK's video-engine glue (core.vod, obfuscated name as the code calls
 * it): b() makes an engine, a(VideoInfo) the engine's model of a video from its model JSON.
 */
package com.bytedance.sdk.dp.core.vod;

import com.ss.ttvideoengine.TTVideoEngine;
import com.ss.ttvideoengine.model.VideoModel;

import unnamed.VideoInfo;

public class u2d58 {

    public static TTVideoEngine b() {
        return new TTVideoEngine();
    }

    public static VideoModel a(VideoInfo info) {
        return new VideoModel(info.getJson());
    }
}
