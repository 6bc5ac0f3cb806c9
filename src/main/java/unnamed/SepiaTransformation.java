package unnamed;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageSepiaToneFilter;

/**
 * A transformation that applies sepia to the image.
 */
public class SepiaTransformation extends GPUFilterTransformation {

    private static final String ID =
            "jp.wasabeef.glide.transformations.gpu.SepiaFilterTransformation.1";
    private static final int VERSION = 1;

    private final float intensity;

    /**
     * Creates a transformation using the default intensity of 1.0.
     */
    public SepiaTransformation() {
        this(1.0f);
    }

    /**
     * Creates a transformation with the provided intensity.
     *
     * @param intensity The intensity, or amount, of sepia to apply.
     */
    public SepiaTransformation(float intensity) {
        super(new GPUImageSepiaToneFilter());
        this.intensity = intensity;
        ((GPUImageSepiaToneFilter) getFilter()).setIntensity(this.intensity);
    }

    @Override
    public String toString() {
        return "SepiaFilterTransformation(intensity=" + intensity + ")";
    }

    @Override
    public boolean equals(Object o) {
        // Equality uses the exact float intensity. Equal intensities produce equal hashCode
        // values, as the contract requires.
        return o instanceof SepiaTransformation && ((SepiaTransformation) o).intensity == intensity;
    }

    @Override
    public int hashCode() {
        // Intensity times 10, truncated, so 1.0 adds 10. Intensities 1.0 and 1.05 share a hash but
        // are not equal.
        return ID.hashCode() + (int) (intensity * 10);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The key includes intensity, so each intensity caches separately. Changing ID makes
        // earlier cached entries unreachable.
        messageDigest.update((ID + intensity).getBytes(CHARSET));
    }
}
