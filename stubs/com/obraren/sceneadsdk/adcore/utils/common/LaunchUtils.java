package com.obraren.sceneadsdk.adcore.utils.common;

import android.content.Context;

import com.velsania.LaunchHandler;

import unnamed.BqGameLauncher;
import unnamed.CsjGameLauncher;
import unnamed.ExchangeLaunchHandler;
import unnamed.GeneralDialogLaunchHandler;
import unnamed.LaunchAdLoader;
import unnamed.LaunchHandle;
import unnamed.LaunchStrategy;

/**
 * Stand-in for the ad SDK's launch entry: jump data (JSON with a "type" and its "param") goes
 * through the chain of launch handlers until one takes its type.
 */
public final class LaunchUtils {

    public static boolean launch(Context context, String jumpData) {
        LaunchHandle[] handles = {new CsjGameLauncher(), new BqGameLauncher(), new LaunchHandler(),
                new ExchangeLaunchHandler(), new GeneralDialogLaunchHandler(), new LaunchAdLoader(), new LaunchStrategy()};
        for (int i = 0; i + 1 < handles.length; i++) {
            handles[i].setNextLaunchHandle(handles[i + 1]);
        }
        return handles[0].doLaunch(context, jumpData);
    }
}
