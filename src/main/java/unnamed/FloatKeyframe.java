package unnamed;

import android.view.animation.Interpolator;

import com.airbnb.lottie.utils.MiscUtils;

public class FloatKeyframe extends InterpolatedKeyframe<Float> {
    public FloatKeyframe(Float startValue, Float endValue) {
        super(startValue, endValue);
    }

    public FloatKeyframe(Float startValue, Float endValue, Interpolator interpolator) {
        super(startValue, endValue, interpolator);
    }

    /**
     * Computes the in-between Float for progress via MiscUtils.lerp; the constructors pass an
     * optional Interpolator to the base class.
     */
    @Override
    Float interpolate(Float startValue, Float endValue, float progress) {
        return MiscUtils.lerp(startValue, endValue, progress);
    }
}
