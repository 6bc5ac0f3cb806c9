/*
 * Returns a bitmap blurred at the given radius, using the StackBlur native blur process.
 */
package unnamed;

import android.graphics.Bitmap;

import com.enrique.stackblur.NativeBlurProcess;

public class BlurHelper {
    public static Bitmap process(Bitmap defaultBitmap, int radius) {
        return new NativeBlurProcess().blur(defaultBitmap, radius);

    }
}
