package com.obraren.vipgift.application;

import com.obraren.base.utils.DebugUtils;
import com.obraren.main.MainActivity;
import com.obraren.sceneadsdk.adcore.core.SceneAdParams;

/**
 * The ad SDK's start parameters.
 */
public class SceneAdParamsProvider {

    public static SceneAdParams build() {
        return SceneAdParams.builder()
                .isDebug(DebugUtils.isDebug())
                .mainActivityClass(MainActivity.class)
                .build();
    }
}
