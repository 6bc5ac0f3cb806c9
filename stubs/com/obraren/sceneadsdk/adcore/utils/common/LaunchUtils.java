package com.obraren.sceneadsdk.adcore.utils.common;

import android.content.Context;
import android.util.Log;

import com.obraren.sceneadsdk.base.common.ad.SceneAdPath;

import com.velsania.LaunchHandler;

import unnamed.BqGameLauncher;
import unnamed.CsjGameLauncher;
import unnamed.ExchangeLaunchHandler;
import unnamed.GeneralDialogLaunchHandler;
import unnamed.LaunchAdLoader;
import unnamed.LaunchHandle;
import unnamed.LaunchStrategy;
import unnamed.SceneSignLaunchHandler;
import unnamed.TimingTestHarness;
import unnamed.TuiaLaunchHandler;
import unnamed.WebViewLaunchHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the ad SDK's launch entry: jump data (JSON with a "type" and its "param") goes
 * through the chain of launch handlers until one takes its type.
 */
public final class LaunchUtils {

    public static boolean launch(Context context, String jumpData) {
        LaunchHandle[] handles = {new CsjGameLauncher(), new BqGameLauncher(), new LaunchHandler(),
                new ExchangeLaunchHandler(), new GeneralDialogLaunchHandler(), new LaunchAdLoader(), new LaunchStrategy(),
                new TuiaLaunchHandler(), new SceneSignLaunchHandler(), new WebViewLaunchHandler(),
                new TimingTestHarness()};
        for (int i = 0; i + 1 < handles.length; i++) {
            handles[i].setNextLaunchHandle(handles[i + 1]);
        }
        return handles[0].doLaunch(context, jumpData);
    }

    /** The Tuia ad pages opened ("slotId entrance/source"); this stand-in shows no ad network's page. */
    public static final List<String> TUIA_LAUNCHES = new ArrayList<>();

    public static void launchTuia(Context context, String slotId, int from, SceneAdPath sceneAdPath) {
        Log.i("LaunchUtils", "tuia page of slot " + slotId);
        TUIA_LAUNCHES.add(slotId + " " + sceneAdPath.getActivityEntrance() + "/" + sceneAdPath.getActivitySource());
    }
}
