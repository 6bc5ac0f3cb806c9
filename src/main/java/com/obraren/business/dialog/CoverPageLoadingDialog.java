/*
 * Shows a loading dialog with a caption and an optional animated icon. The constructor only stores
 * the caption, the icon flag and the cancelable flag, and init applies them to the views of
 * dialog_ad_loading. The style passed to the superclass is fixed, so callers choose only these
 * three values.
 */
package com.obraren.business.dialog;

import android.content.Context;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.obraren.business.R;

public class CoverPageLoadingDialog extends AnimationDialog {
    public long unusedLoadingToken;

    private String desc;

    private boolean showLoadingIcon;

    private boolean cancelable;

    public CoverPageLoadingDialog(@NonNull Context context, String desc, boolean showLoadingIcon, boolean cancelable) {
        super(context, R.style.translucent_animation_dialog);
        this.desc = desc;
        this.showLoadingIcon = showLoadingIcon;
        this.cancelable = cancelable;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.dialog_ad_loading;
    }

    /**
     * Cancelability comes from the stored flag and is applied here, so it takes effect when init
     * runs rather than at construction.
     */
    @Override
    protected void init() {
        setCancelable(cancelable);
        TextView loadingTv = this.findViewById(R.id.loading_desc);
        loadingTv.setText(desc);

        // With the icon on, the animation is loaded from resources, attached and started at once.
        // With it off the view is GONE, so it takes no layout space and no animation is created.
        View v = findViewById(R.id.animationView);
        if (showLoadingIcon) {
            v.setVisibility(View.VISIBLE);
            v.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.conver_page_loading_dialog_anim));
            v.getAnimation().start();
        } else {
            v.setVisibility(View.GONE);
        }
    }
    public void ignoreText(String text){};
    public void skipText(String text){};
    public void discardText(String text){};
    public void dropText(String text){};
    public void passText(String text){};
    public void acceptText(String text){};
    public void consumeText(String text){};
    public void swallowText(String text){};
    public void absorbText(String text){};
    public void muteText(String text){};
    @Override
    public void test03(String text){};
}
