/*
 * Supplies a concrete ad style to BaseAdStyle: the layout resource to use and the views inside it
 * for the title, description, tag, icon, action button and close button. Each getter looks its
 * view up by id in the inherited adContainer on every call rather than caching it. The banner area
 * has no image view; an AdvancedBannerRender placed into the advanced_view_container group handles
 * it instead.
 */
package com.obraren.business.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.obraren.business.R;
import com.obraren.sceneadsdk.adcore.ad.view.banner_render.AdvancedBannerRender;
import com.obraren.sceneadsdk.adcore.ad.view.style.BaseAdStyle;

public class FeatureFlowAdView extends BaseAdStyle {
    public long adStamp;

    public FeatureFlowAdView(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    protected void initBannerRender() {
        // getBannerContainer reads adContainer, so the layout must already be in adContainer when
        // the base class calls this method.
        setBannerRender(new AdvancedBannerRender(getBannerContainer()));
    }

    @Override
    public TextView getAdTitleTV() {
        return adContainer.findViewById(R.id.sceneadsdk_default_ad_title);
    }

    @Override
    public ImageView getAdTagIV() {
        return adContainer.findViewById(R.id.ad_tag);
    }

    @Override
    public TextView getBtnTV() {
        return adContainer.findViewById(R.id.default_btn);
    }

    @Override
    public ImageView getBannerIV() {
        // This style has no banner image view. Banner content goes through the render set in
        // initBannerRender.
        return null;
    }

    @Override
    public TextView getDesTV() {
        return adContainer.findViewById(R.id.ad_subtitle);
    }

    @NonNull
    @Override
    public View getClickView() {
        // Clicks are taken from the action button only. Because the result is declared non-null,
        // the layout must contain default_btn.
        return getBtnTV();
    }

    @Override
    public ImageView getIconIV() {
        return adContainer.findViewById(R.id.ad_icon);
    }

    @Override
    public int getAdContainerLayout() {
        return R.layout.style_wifi_main_feature_flow_ad;
    }

    @Override
    public ViewGroup getBannerContainer() {
        return adContainer.findViewById(R.id.advanced_view_container);
    }

    @Override
    public View getCloseBtn() {
        return adContainer.findViewById(R.id.close_btn);
    }

    public void receiveHint(String param) {
    }

    public void receiveKey(String param) {
    }

    public void receiveValue(String param) {
    }

    @Override
    public void test03(String param) {
    }

    public void receiveMessage(String param) {
    }

    public void receiveText(String param) {
    }

    public void receiveTag(String param) {
    }

    public void receiveTitle(String param) {
    }

    public void receiveLabel(String param) {
    }

    public void receiveNote(String param) {
    }

    public void receiveSource(String param) {
    }
}
