/*
 * Wraps Glide in a small builder. One of four constructors fixes the image source (resource id,
 * File, URL string or byte array) together with placeholder and error resources. Fluent setters
 * record animation, cross-fade, scale, disk-cache, listener and transformation options.
 * into(ImageView) builds the request and applies every option in a fixed order.
 * into(Target<Bitmap>) loads a bitmap from the source alone. Both catch any exception while
 * building or starting the request and return without loading.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.io.File;

/**
 * Glide 图片加载器封装
 */


public class GlideImageLoader {
    private Context context;
    private String url;
    private int animateResId;
    private int crossFadeDuration;
    private int resourceId;
    private int errorId;
    private int placeholderId;
    private File file;
    private DiskCacheStrategy diskCacheStrategy = DiskCacheStrategy.RESOURCE; // 默认缓存解码后的资源

    public void placeholder1(String s) {
    }

    public void placeholder2(String s) {
    }

    public void placeholder3(String s) {
    }

    public void placeholder4(String s) {
    }

    public void placeholder5(String s) {
    }

    /**
     * Compared with FIT_CENTER in applyScaleType; its default of 0 means fitCenter, and any other
     * value gives centerCrop.
     */
    private int scaleType;

    public void placeholder6(String s) {
    }

    public long lastUpdateTime;

    public void placeholder7(String s) {
    }


    private RequestListener requestListener;
    private byte[] bytes;

    public void placeholder8(String s) {
    }

    public void test03(String s) {
    }

    private Transformation imageTransformation;

    public void placeholder9(String s) {
    }

    public static final int FIT_CENTER = 0;
    public static final int CENTER_CROP = 1;

    /**
     * Each constructor sets only its own source field and leaves the others null or 0, so
     * buildRequest's priority order decides which source is loaded.
     */
    public GlideImageLoader(Context context, int resourceId, int placeHolder, int error) {
        this.context = context;
        this.resourceId = resourceId;
        this.placeholderId = placeHolder;
        this.errorId = error;
    }

    public void placeholder10(String s) {
    }

    public GlideImageLoader(Context context, File file, int placeHolder, int error) {
        this.context = context;
        this.file = file;
        this.placeholderId = placeHolder;
        this.errorId = error;
    }

    public GlideImageLoader(Context context, String url, int placeHolder, int error) {
        this.context = context;
        this.url = url;
        this.placeholderId = placeHolder;
        this.errorId = error;
    }

    public GlideImageLoader(Context context, byte[] bytes, int placeHolder, int error) {
        this.context = context;
        this.bytes = bytes;
        this.placeholderId = placeHolder;
        this.errorId = error;
    }

    /**
     * A resource id of 0, the default, makes applyAnimation call dontAnimate instead of setting a
     * transition.
     */
    public GlideImageLoader animate(int res) {
        this.animateResId = res;
        return this;
    }

    /**
     * The duration is in milliseconds for Glide's cross-fade; 0, the default, makes applyCrossFade
     * call dontAnimate.
     */
    public GlideImageLoader crossFade(int duration) {
        this.crossFadeDuration = duration;
        return this;
    }

    public GlideImageLoader scaleType(int scaleType) {
        this.scaleType = scaleType;
        return this;
    }

    /**
     * 设置硬盘缓存策略
     */
    public GlideImageLoader setDiskCache(DiskCacheStrategy diskCacheStrategy) {
        this.diskCacheStrategy = diskCacheStrategy;
        return this;
    }

    /**
     * 设置图片变换
     */
    public GlideImageLoader transformation(Transformation imageTransformation) {
        this.imageTransformation = imageTransformation;
        return this;
    }

    public GlideImageLoader setListener(RequestListener requestListener) {
        this.requestListener = requestListener;
        return this;
    }


    public void into(ImageView imageView) {
        try {
            // applyCrossFade runs after applyAnimation. With crossFadeDuration 0 it calls
            // dontAnimate even when animate() set a resource. With both set, the cross-fade
            // transition is the last transition applied. The transformation is applied after the
            // scale type.
            RequestBuilder builder = this.buildRequest(false);
            builder = (RequestBuilder) this.applyOptions(builder);
            builder = (RequestBuilder) this.applyAnimation(builder);
            builder = (RequestBuilder) this.applyCrossFade(builder);
            builder = (RequestBuilder) this.applyScaleType(builder);
            builder = (RequestBuilder) this.applyListener(builder);
            builder = this.applyTransformation(builder);

            builder.into(imageView);
        } catch (Exception e) {

        }
    }

    public void into(Target<Bitmap> target) {
        try {
            // The bitmap path applies none of the stored options (placeholder, error, cache,
            // scale, listener or transformation), only the source.
            RequestBuilder builder = this.buildRequest(true);

            builder.into(target);
        } catch (Exception e) {

        }
    }

    private RequestBuilder buildRequest(boolean asBitmap) throws IllegalArgumentException {
        RequestBuilder requestBuilder;

        // Source priority is the same in both branches: file first, then a non-empty url, then a
        // non-zero resourceId, otherwise bytes. For example, a URL loader built with "" and no
        // other source falls through to load(bytes) with bytes null.
        if (asBitmap) {
            requestBuilder = Glide.with(this.context)
                    .asBitmap();
            if (this.file != null) {
                requestBuilder = requestBuilder.load(this.file);
            } else if (!TextUtils.isEmpty(this.url)) {
                requestBuilder = requestBuilder.load(this.url);
            } else if (this.resourceId != 0) {
                // Boxing to Integer selects Glide's resource-id overload of load.
                requestBuilder = requestBuilder.load(Integer.valueOf(this.resourceId));
            } else {
                requestBuilder = requestBuilder.load(this.bytes);
            }
        } else {
            if (this.file != null) {
                requestBuilder = (RequestBuilder) Glide.with(this.context)
                        .load(this.file);
            } else if (!TextUtils.isEmpty(this.url)) {
                requestBuilder = (RequestBuilder) Glide.with(this.context)
                        .load(this.url);
            } else if (this.resourceId != 0) {
                requestBuilder = (RequestBuilder) Glide.with(this.context)
                        .load(Integer.valueOf(this.resourceId));
            } else {
                requestBuilder = (RequestBuilder) Glide.with(this.context)
                        .load(this.bytes);
            }

        }
        return requestBuilder;
    }

    private BaseRequestOptions applyOptions(RequestBuilder builder) {
        // Both resource ids and the disk-cache strategy are passed straight through; the strategy
        // defaults to RESOURCE unless setDiskCache changed it.
        return builder.error(this.errorId)
                .placeholder(this.placeholderId)
                .diskCacheStrategy(this.diskCacheStrategy);
    }

    private BaseRequestOptions applyAnimation(RequestBuilder builder) {
        if (this.animateResId == 0) {
            builder = (RequestBuilder) builder.dontAnimate();
        } else {
            builder = builder.transition(GenericTransitionOptions.with(this.animateResId));
        }
        return builder;
    }

    private BaseRequestOptions applyCrossFade(RequestBuilder builder) {
        if (this.crossFadeDuration == 0) {
            builder = (RequestBuilder) builder.dontAnimate();
        } else {
            builder = builder.transition(DrawableTransitionOptions.withCrossFade(this.crossFadeDuration));
        }
        return builder;
    }

    private BaseRequestOptions applyScaleType(BaseRequestOptions options) {
        // Only an exact match of 0 gives fitCenter; every other value, not just CENTER_CROP, falls
        // to centerCrop.
        if (this.scaleType == FIT_CENTER) {
            options = options.fitCenter();
        } else {
            options = options.centerCrop();
        }
        return options;
    }

    private BaseRequestOptions applyListener(RequestBuilder builder) {
        // Without a listener the builder is returned untouched, so no request callbacks are
        // registered.
        if (this.requestListener != null) {
            builder = builder.listener(requestListener);
        }
        return builder;
    }

    private RequestBuilder applyTransformation(RequestBuilder builder) {
        // A null transformation leaves the builder untouched, keeping only the scale type's fit or
        // crop.
        if (this.imageTransformation != null) {
            builder = (RequestBuilder) builder.transform(this.imageTransformation);
        }
        return builder;
    }


}
