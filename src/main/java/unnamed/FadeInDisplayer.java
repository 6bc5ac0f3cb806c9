package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.DecelerateInterpolator;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;

/**
 * Produces fade-in display for {@link Bitmap} and shows it in the wrapped view.
 */
public class FadeInDisplayer implements ImageDisplayer {

    private final int animationDurationMillis;
    private final boolean animateFromNetwork;
    private final boolean animateFromDisc;
    private final boolean animateFromMemory;

    /**
     * Creates {@link FadeInDisplayer}.
     *
     * @param durationMillis Duration of fade-in animation
     */
    public FadeInDisplayer(int durationMillis) {
        // Animates for network, disc and memory sources alike.
        this(durationMillis, true, true, true);
    }

    /**
     * Creates {@link FadeInDisplayer}.
     *
     * @param durationMillis     Duration of fade-in animation
     * @param animateFromNetwork Whether animation should be played if image is loaded from network really (not from
     *                           cache of any type)
     * @param animateFromDisc    Whether animation should be played if image is loaded from disc cache
     * @param animateFromMemory  Whether animation should be played if image is loaded from memory cache
     */
    public FadeInDisplayer(int durationMillis, boolean animateFromNetwork, boolean animateFromDisc,
                           boolean animateFromMemory) {
        this.animationDurationMillis = durationMillis;
        this.animateFromNetwork = animateFromNetwork;
        this.animateFromDisc = animateFromDisc;
        this.animateFromMemory = animateFromMemory;
    }

    @Override
    public void display(Bitmap bitmap, ImageAware imageAware, LoadedFrom loadedFrom) {
        // The bitmap is set before the source check, so it is shown whether or not it fades in.
        imageAware.setImageBitmap(bitmap);

        // Any other LoadedFrom value, or null, shows the image with no animation.
        if ((animateFromNetwork && loadedFrom == LoadedFrom.NETWORK)
                || (animateFromDisc && loadedFrom == LoadedFrom.DISC_CACHE)
                || (animateFromMemory && loadedFrom == LoadedFrom.MEMORY_CACHE)) {
            // The wrapped view may be null; animate then does nothing.
            animate(imageAware.getWrappedView(), animationDurationMillis);
        }
    }

    /**
     * Animates a {@link View} with "fade-in" effect
     *
     * @param imageView      {@link View} which displays the image
     * @param durationMillis Duration of animation
     */
    public static void animate(View imageView, int durationMillis) {
        if (imageView != null) {
            // Alpha goes from 0 to 1 over durationMillis, e.g. 500 ms. The decelerate interpolator
            // makes the fade slow down near the end.
            AlphaAnimation fadeImage = new AlphaAnimation(0, 1);
            fadeImage.setDuration(durationMillis);
            fadeImage.setInterpolator(new DecelerateInterpolator());
            imageView.startAnimation(fadeImage);
        }
    }
}
