package com.obraren.sceneadsdk.adcore.ad.view.banner_render;

import android.view.ViewGroup;

/** Stand-in for the ad SDK's banner renderer: the container the banner picture goes into. */
public class AdvancedBannerRender {

    private final ViewGroup container;

    public AdvancedBannerRender(ViewGroup container) {
        this.container = container;
    }

    public ViewGroup getContainer() {
        return container;
    }
}
