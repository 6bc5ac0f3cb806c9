/*
 * Displays an already-decoded bitmap by passing it straight to the image-aware target's
 * setImageBitmap, with no animation or transformation, and ignores where the image was loaded
 * from.
 */
package unnamed;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;

public final class BitmapImageDisplayer implements ImageDisplayer {
    @Override
    public void display(Bitmap bitmap, ImageAware options, LoadedFrom loadedFrom) {
        options.setImageBitmap(bitmap);
    }
}
