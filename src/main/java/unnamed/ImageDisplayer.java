/*
 * Shows a bitmap on an ImageAware target, given the LoadedFrom source of the image.
 */
package unnamed;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;

public interface ImageDisplayer {
    void display(Bitmap bitmap, ImageAware displayOptions, LoadedFrom loadedFrom);
}
