/*
 * Glide transformation that runs a GPUImage brightness filter. Equality, hash code and disk cache
 * key all derive from the brightness, so different values are cached apart and equal ones share
 * entries.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;

public class BrightnessFilterTransformation extends GPUFilterTransformation {

    private static final String ID =
            "jp.wasabeef.glide.transformations.gpu.BrightnessFilterTransformation.1";
    private static final int VERSION = 1;

    private final float brightness;

    public BrightnessFilterTransformation() {
        this(0.0f);
    }

    /**
     * @param brightness brightness value, 0.0 by default
     */
    public BrightnessFilterTransformation(final float brightness) {
        super(new GPUImageBrightnessFilter());
        // Stored for equals, hashCode and the cache key, and pushed into the filter right away so
        // rendering uses it.
        this.brightness = brightness;
        ((GPUImageBrightnessFilter) getFilter()).setBrightness(this.brightness);
    }

    @Override
    public String toString() {
        return "BrightnessFilterTransformation(brightness=" + brightness + ")";
    }

    @Override
    public boolean equals(final Object o) {
        return o instanceof BrightnessFilterTransformation
                && ((BrightnessFilterTransformation) o).brightness == brightness;
    }

    @Override
    public int hashCode() {
        // Example: brightness 0.5 adds (int)(10 * 1.5) = 15 to the ID's hash; the +1 keeps
        // brightness down to -1 from adding a negative amount.
        return ID.hashCode() + (int) (10 * (brightness + 1));
    }

    @Override
    public void updateDiskCacheKey(@NonNull final MessageDigest messageDigest) {
        messageDigest.update((ID + brightness).getBytes(CHARSET));
    }
}
