/*
 * A keyframe over Integer values whose in-between value comes from linear interpolation by
 * MiscUtils.lerp; for example start 10, end 20 at progress 0.5 gives 15.
 */
package unnamed;

import android.view.animation.Interpolator;

import com.airbnb.lottie.utils.MiscUtils;

public class IntegerKeyframe extends InterpolatedKeyframe<Integer> {

    public IntegerKeyframe(Integer startValue, Integer endValue) {
        super(startValue, endValue);
    }

    public IntegerKeyframe(Integer startValue, Integer endValue, Interpolator interpolator) {
        super(startValue, endValue, interpolator);
    }

    @Override
    Integer interpolate(Integer startValue, Integer endValue, float progress) {
        return MiscUtils.lerp(startValue, endValue, progress);
    }
}
