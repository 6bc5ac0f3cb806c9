/*
 * Creates video players by passing the context to VideoEngineHelper.createProvider.
 */
package com.bytedance.sdk.dp.proguard.video;

import android.content.Context;

import unnamed.VideoEngineHelper;
import unnamed.VideoPlayer;

public class PlayerFactory {

    public static VideoPlayer createPlayer(Context context) {
        return VideoEngineHelper.createProvider(context);
    }
}
