package com.obraren.sceneadsdk.adcore.ad.view.style;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obraren.sceneadsdk.adcore.ad.view.banner_render.AdvancedBannerRender;

/**
 * Stand-in for the ad SDK's base native-ad style: inflates the style's layout into the container
 * and asks the style for the views the ad's parts go into.
 */
public abstract class BaseAdStyle implements INativeAdRender {

    protected ViewGroup adContainer;
    private AdvancedBannerRender bannerRender;

    public BaseAdStyle(Context context, ViewGroup container) {
        adContainer = (ViewGroup) LayoutInflater.from(context).inflate(getAdContainerLayout(), container, false);
        initBannerRender();
    }

    protected void initBannerRender() {
    }

    public void setBannerRender(AdvancedBannerRender bannerRender) {
        this.bannerRender = bannerRender;
    }

    public abstract int getAdContainerLayout();

    public abstract TextView getAdTitleTV();

    public abstract ImageView getAdTagIV();

    public abstract TextView getBtnTV();

    public abstract ImageView getBannerIV();

    public abstract TextView getDesTV();

    public abstract View getClickView();

    public abstract ImageView getIconIV();

    public abstract View getCloseBtn();

    public void test03(String text) {
    }
}
