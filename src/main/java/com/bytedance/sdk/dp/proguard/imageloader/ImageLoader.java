package com.bytedance.sdk.dp.proguard.imageloader;

import android.content.Context;

/**
 * Image loading of the content widgets: ImageLoader.with(context).load(url)...into(imageView).
 */
public final class ImageLoader {

    private final Context context;

    private ImageLoader(Context context) {
        this.context = context;
    }

    public static ImageLoader with(Context context) {
        return new ImageLoader(context);
    }

    public ImageRequest load(String url) {
        return new ImageRequest(context, url);
    }
}
