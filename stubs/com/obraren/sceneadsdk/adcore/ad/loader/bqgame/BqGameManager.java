package com.obraren.sceneadsdk.adcore.ad.loader.bqgame;

import android.content.Context;
import android.util.Log;

import com.obraren.sceneadsdk.base.common.ad.SceneAdPath;

/**
 * Stand-in for the ad SDK's BaoQu mini-game entry: the game SDK is not here, so a show request is
 * logged and kept as the last one asked for.
 */
public final class BqGameManager {
    public static volatile String lastGameId;
    public static volatile SceneAdPath lastPath;

    public static void checkInitAndShow(Context context, String gameId, SceneAdPath path) {
        lastGameId = gameId;
        lastPath = path;
        Log.i("BqGameManager", "show game " + gameId);
    }
}
