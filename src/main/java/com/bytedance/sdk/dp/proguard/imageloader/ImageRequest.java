package com.bytedance.sdk.dp.proguard.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DecodeFormat;

/**
 * One image to load: its tag, bitmap config and scaling, loaded (through Glide) into a view.
 */
public final class ImageRequest {

    private final Context context;
    private final String url;
    private Object tag;
    private Bitmap.Config config;
    private boolean centerCrop;
    private boolean centerInside;

    ImageRequest(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    public ImageRequest tag(Object tag) {
        this.tag = tag;
        return this;
    }

    public ImageRequest config(Bitmap.Config config) {
        this.config = config;
        return this;
    }

    /** Sized to the target view (Glide's default). */
    public ImageRequest fit() {
        return this;
    }

    public ImageRequest centerCrop() {
        centerCrop = true;
        return this;
    }

    public ImageRequest centerInside() {
        centerInside = true;
        return this;
    }

    public void into(ImageView view) {
        if (view == null || TextUtils.isEmpty(url)) {
            return;
        }
        RequestBuilder<Drawable> request = Glide.with(context).load(url);
        if (config == Bitmap.Config.RGB_565) {
            request = request.format(DecodeFormat.PREFER_RGB_565);
        }
        if (centerCrop) {
            request = request.centerCrop();
        } else if (centerInside) {
            request = request.centerInside();
        }
        view.setTag(view.getId(), tag);
        request.into(view);
    }
}
