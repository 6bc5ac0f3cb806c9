package com.obraren.sceneadsdk.adcore.core;

import android.view.ViewGroup;

/** Stand-in for the ad SDK's ad parameters: where a banner ad is shown. */
public class AdWorkerParams {
    private ViewGroup bannerContainer;

    public ViewGroup getBannerContainer() {
        return bannerContainer;
    }

    public void setBannerContainer(ViewGroup bannerContainer) {
        this.bannerContainer = bannerContainer;
    }

    /** Makes the render style of a native ad: (ad style, context, container, ad) to the style. */
    public interface CusStyleRenderFactory {
        com.obraren.sceneadsdk.adcore.ad.view.style.INativeAdRender getNativeAdRender(int adStyle, android.content.Context context,
                ViewGroup container, com.obraren.sceneadsdk.adcore.ad.data.result.NativeAd nativeAd);
    }

    private CusStyleRenderFactory cusStyleRenderFactory;

    public void setCusStyleRenderFactory(CusStyleRenderFactory factory) {
        this.cusStyleRenderFactory = factory;
    }
}
