package com.bytedance.sdk.dp.proguard.video;

import android.content.Context;

import com.bytedance.sdk.dp.core.vod.PermissionRequest;

public class PlayerFactory {

    public static PermissionRequest createPlayer(Context context) {
        // Every call builds a new player; nothing is cached or shared.
        return new VideoPlayerImpl(context);
    }
}
