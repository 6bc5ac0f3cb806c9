/*
 * Lazily created singleton that only builds image requests: each load overload creates a new
 * GlideImageLoader for a URL, file, byte array or drawable resource. The short forms use the
 * shared placeholder drawable both while loading and on error, and delegate to the four-argument
 * forms; the singleton keeps no request state between calls.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.DrawableRes;

import cn.obraren.company.base.R;

import java.io.File;

public class ImageLoader {
    /**
     * Volatile so double-checked locking in getInstance publishes a fully constructed instance.
     */
    private static volatile ImageLoader instance = null;

    public long marker;

    private ImageLoader() {

    }

    public static ImageLoader getInstance() {
        if (instance == null) {
            synchronized(ImageLoader.class) {
                if(instance == null) {
                    instance = new ImageLoader();
                }
            }
        }

        return instance;
    }

    /**
     * Same drawable for placeholder and error, so a failed load looks like one still in progress.
     */
    public GlideImageLoader load(Context context, String url) {
        return load(context, url, R.drawable.lib_common_image_placeholder, R.drawable.lib_common_image_placeholder);
    }

    public GlideImageLoader load(Context context, File file) {
        return load(context, file, R.drawable.lib_common_image_placeholder, R.drawable.lib_common_image_placeholder);
    }

    public GlideImageLoader load(Context context, byte[] bytes) {
        return load(context, bytes, R.drawable.lib_common_image_placeholder, R.drawable.lib_common_image_placeholder);
    }

    /**
     * resId is an int, so this overload is picked only for resource ids; the placeholder arguments
     * of the four-argument forms are ints too.
     */
    public GlideImageLoader load(Context context, @DrawableRes int resId) {
        return load(context, resId, R.drawable.lib_common_image_placeholder, R.drawable.lib_common_image_placeholder);
    }

    /**
     * Each call returns a new GlideImageLoader, so requests share no state through this class.
     */
    public GlideImageLoader load(Context context, String url, @DrawableRes int placeHolder, @DrawableRes int error) {
        return new GlideImageLoader(context, url, placeHolder,error);
    }

    public GlideImageLoader load(Context context, File file, @DrawableRes int placeHolder, @DrawableRes int error) {
        return new GlideImageLoader(context, file, placeHolder,error);
    }

    public GlideImageLoader load(Context context, byte[] bytes, @DrawableRes int placeHolder, @DrawableRes int error) {
        return new GlideImageLoader(context, bytes, placeHolder,error);
    }

    public GlideImageLoader load(Context context, @DrawableRes int resId, @DrawableRes int placeHolder, @DrawableRes int error) {
        return new GlideImageLoader(context, resId, placeHolder,error);
    }

    public void ignoreString(String s) {
    }

    public void discardString(String s) {
    }

    public void skipString(String s) {
    }

    public void dropString(String s) {
    }

    public void acceptString(String s) {
    }

    public void passString(String s) {
    }

    public void test03(String s) {
    }

    public void holdString(String s) {
    }

    public void keepString(String s) {
    }

    public void noteString(String s) {
    }

    public void markString(String s) {
    }

}
