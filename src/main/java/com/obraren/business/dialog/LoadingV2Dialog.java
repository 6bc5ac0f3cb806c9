/*
 * Shows a loading dialog that plays either a Lottie animation loaded from a URL or, when no URL is
 * set, a built-in looping animation of six frames. setImageUrl may be called before or after the
 * views exist: it always stores the URL, and init replays the stored value once the views are
 * found. The two animation views are toggled so only one is visible at a time.
 */
package com.obraren.business.dialog;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.obraren.business.R;
import com.obraren.base.utils.ImageLoadUtils;

public class LoadingV2Dialog extends AnimationDialog {
    public long unusedLoadingToken;

    private LottieAnimationView lottieAnimationView;

    private ViewGroup defaultAnimation;
    private ImageView defaultAnimationIv;

    /**
     * Built on the first empty URL and reused afterwards, so switching back to the default
     * animation does not rebuild the frames.
     */
    private AnimationDrawable animationDrawable;

    /**
     * The last URL given to setImageUrl, kept so init can apply a value that was set before the
     * layout existed.
     */
    private String imageUrl;

    public LoadingV2Dialog(@NonNull Context context) {
        super(context, R.style.v2_animation_dialog);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.dialog_loading_v2;
    }

    @Override
    protected void init() {
        lottieAnimationView = findViewById(R.id.lottie_animation_view);
        defaultAnimation = findViewById(R.id.default_animation);
        defaultAnimationIv = findViewById(R.id.default_animation_iv);
        // Replays any URL set before init; when none was set the field is null and the default
        // animation is shown.
        setImageUrl(imageUrl);
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        // Before init the views are still null, so only the stored value changes;
        // lottieAnimationView serves as the readiness check for all three views.
        if (lottieAnimationView == null) {
            return;
        }
        // TextUtils.isEmpty treats both null and "" as empty, so either one selects the frame
        // animation.
        if (TextUtils.isEmpty(imageUrl)) {
            lottieAnimationView.setVisibility(View.GONE);
            defaultAnimation.setVisibility(View.VISIBLE);
            if (animationDrawable == null) {
                animationDrawable = new AnimationDrawable();
                // Six frames at 100 ms each give a 600 ms cycle, which repeats because one-shot is
                // turned off.
                animationDrawable.addFrame(getContext().getResources().getDrawable(R.drawable.loading_v2_img_0), 100);
                animationDrawable.addFrame(getContext().getResources().getDrawable(R.drawable.loading_v2_img_1), 100);
                animationDrawable.addFrame(getContext().getResources().getDrawable(R.drawable.loading_v2_img_2), 100);
                animationDrawable.addFrame(getContext().getResources().getDrawable(R.drawable.loading_v2_img_3), 100);
                animationDrawable.addFrame(getContext().getResources().getDrawable(R.drawable.loading_v2_img_4), 100);
                animationDrawable.addFrame(getContext().getResources().getDrawable(R.drawable.loading_v2_img_5), 100);
                animationDrawable.setOneShot(false);
            }
            defaultAnimationIv.setImageDrawable(animationDrawable);
            animationDrawable.start();
        } else {
            lottieAnimationView.setVisibility(View.VISIBLE);
            defaultAnimation.setVisibility(View.GONE);
            // Any non-empty string is handed to ImageLoadUtils.loadImageJson as the Lottie source;
            // no format check happens here.
            ImageLoadUtils.loadImageJson(lottieAnimationView, imageUrl);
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
