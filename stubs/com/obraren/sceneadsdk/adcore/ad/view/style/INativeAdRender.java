package com.obraren.sceneadsdk.adcore.ad.view.style;

/** Stand-in for the ad SDK's native-ad render style: the view it draws the ad into. */
public interface INativeAdRender {
    android.view.ViewGroup getBannerContainer();
}
