package com.obraren.base.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;

/**
 * Loads images from the network into views.
 */
public class ImageLoadUtils {

    /** Loads the url into the view; an empty url leaves the view as it is. */
    public static void loadImageView(ImageView imageView, String url) {
        if (imageView == null || TextUtils.isEmpty(url)) {
            return;
        }
        Glide.with(imageView.getContext()).load(url).into(imageView);
    }

    /** Plays the Lottie animation found at the url; an empty url leaves the view as it is. */
    public static void loadImageJson(LottieAnimationView view, String url) {
        if (view == null || TextUtils.isEmpty(url)) {
            return;
        }
        view.setAnimationFromUrl(url);
        view.playAnimation();
    }

    /** Loads a picture or an animated GIF from the url into the view. */
    public static void loadImageOrGif(Context context, ImageView imageView, String url) {
        if (imageView == null || TextUtils.isEmpty(url)) {
            return;
        }
        Glide.with(context).load(url).into(imageView);
    }

    /** As above, at the given size in pixels. */
    public static void loadImageOrGif(Context context, ImageView imageView, String url, int width, int height) {
        if (imageView == null || TextUtils.isEmpty(url)) {
            return;
        }
        Glide.with(context).load(url).override(width, height).into(imageView);
    }
}
