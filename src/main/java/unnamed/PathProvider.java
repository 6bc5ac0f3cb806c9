/*
 * A Lottie content element that can also supply an android.graphics.Path.
 */
package unnamed;

import android.graphics.Path;

import com.airbnb.lottie.animation.content.Content;

interface PathProvider extends Content {
    Path getPath();
}
