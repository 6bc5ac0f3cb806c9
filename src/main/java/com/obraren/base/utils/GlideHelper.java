package com.obraren.base.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;

import java.io.File;

/**
 * Static wrappers that forward to Glide's own entry points. The sole constructor is private, so
 * only the static members can be used from outside this class.
 */
public final class GlideHelper {

    public long reservedValue;

    // 空实现，不做任何处理
    public void test03(String input) {

    }

    public void skipText(String input) {
    }

    public void receiveText(String input) {
    }

    public void acceptText(String input) {
    }

    public void dropText(String input) {
    }

    public void absorbText(String input) {
    }

    public void ignoreText(String input) {
    }

    public void swallowText(String input) {
    }

    public void consumeText(String input) {
    }

    public void holdText(String input) {
    }

    public void discardText(String input) {
    }

    private GlideHelper() {
        // Utility class: Prevent instantiation
    }

    /**
     * Returns the directory to store cached images fetched from remote locations.
     *
     * @param context The context to use to find the cache dir.
     * @return a File object of the cache dir.
     */
    @Nullable
    public static File getPhotoCacheDir(@NonNull Context context) {
        // Forwards to Glide. The result may be null, as the annotation says, so callers must check
        // it.
        return Glide.getPhotoCacheDir(context);
    }

    /**
     * Returns the directory to store cached images fetched from remote locations.
     * <p>
     * <p>Note - This method may do disk operations that should be performed on a background thread.
     * </p>
     *
     * @param context   The context to use to find the cache dir.
     * @param cacheName The name of the cache dir to use within the root cache directory.
     * @return A File object fo the cache dir.
     */
    @Nullable
    public static File getPhotoCacheDir(@NonNull Context context, @NonNull String cacheName) {
        // cacheName names a subdirectory inside the root cache directory. Like the one-argument
        // form, this may return null.
        return Glide.getPhotoCacheDir(context, cacheName);
    }

    /**
     * Returns a directly accessible Glide singleton
     */
    @NonNull
    public static Glide get(@NonNull Context context) {
        // Forwards to Glide, which builds its process-wide instance from this context on first
        // use.
        return Glide.get(context);
    }

    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    @Deprecated
    public static void init(Glide glide) {
        // Replaces Glide's global instance with the one given. It is kept for tests and is marked
        // deprecated in favour of the builder form.
        Glide.init(glide);
    }

    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void init(@NonNull Context context, @NonNull GlideBuilder builder) {
        // Builds Glide's global instance from the given builder. It is meant for tests and should
        // run before any with() or get() call uses the instance.
        Glide.init(context, builder);
    }

    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void tearDown() {
        // Releases Glide's global instance, so the next get() or with() builds a new one.
        Glide.tearDown();
    }

    /**
     * Begin a load with Glide that will be tied to the application lifecycle and that uses the
     * context to find the
     * {@link com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool}.
     *
     * @param context Any context, will not be retained.
     * @return A RequestManager for the top level application that can be used to start a load.
     * @see android.app.Application
     */
    @NonNull
    public static GlideRequests with(@NonNull Context context) {
        // The cast holds because the generated module's request manager factory (built from
        // GlideConfiguration) produces GlideRequests. This overload ties loads to the application
        // lifecycle.
        return (GlideRequests) Glide.with(context);
    }

    /**
     * Begin a load with Glide that will be tied to the given
     * {@link android.app.Activity}'s lifecycle and that uses the given {@link Activity}'s default
     * options.
     *
     * @param activity The activity to use.
     * @return A RequestManager for the given activity that can be used to start a load.
     */
    @NonNull
    public static GlideRequests with(@NonNull Activity activity) {
        // Loads stop and are cleared with this activity's lifecycle.
        return (GlideRequests) Glide.with(activity);
    }

    /**
     * Begin a load with Glide that will be tied to the given
     * {@link androidx.fragment.app.FragmentActivity}'s lifecycle and that uses the given {@link
     * FragmentActivity}'s default options.
     *
     * @param activity The activity to use.
     * @return A RequestManager for the given FragmentActivity that can be used to start a load.
     */
    @NonNull
    public static GlideRequests with(@NonNull FragmentActivity activity) {
        return (GlideRequests) Glide.with(activity);
    }

    /**
     * Begin a load with Glide that will be tied to the given
     * {@link androidx.fragment.app.Fragment}'s lifecycle and that uses the given {@link
     * Fragment}'s default options.
     *
     * @param fragment The fragment to use.
     * @return A RequestManager for the given Fragment that can be used to start a load.
     */
    @NonNull
    public static GlideRequests with(@NonNull Fragment fragment) {
        // Loads follow this fragment's lifecycle, not its host activity's.
        return (GlideRequests) Glide.with(fragment);
    }

    /**
     * @deprecated Use {@link #with(androidx.fragment.app.Fragment)} with the support version of the
     * given {@link android.app.Fragment}.
     */
    @Deprecated
    @NonNull
    public static GlideRequests with(@NonNull android.app.Fragment fragment) {
        // Deprecated overload for the platform Fragment; it casts the same way as the others.
        return (GlideRequests) Glide.with(fragment);
    }

    /**
     * Begin a load with Glide that will tied to the give {@link View}'s parent
     * {@link android.app.Activity} or {@link androidx.fragment.app.Fragment} and that
     * uses the
     * the {@link Context} to find the
     * the {@link View}'s parent Activity. Best effort will be made to use the entire view hierarchy
     * before defaulting to the {@link android.app.Application}.
     *
     * <p>This method is appropriate for resources that will be used in views that have the same
     * lifetime as the given view, including views in dialogs or popups.</p>
     *
     * @param view The view to search for a containing Fragment or Activity from.
     * @return A RequestManager that can be used to start a load.
     */
    @NonNull
    public static GlideRequests with(@NonNull View view) {
        // Glide looks up the view's hosting fragment or activity for the lifecycle and falls back
        // to the application if it finds none.
        return (GlideRequests) Glide.with(view);
    }
}
