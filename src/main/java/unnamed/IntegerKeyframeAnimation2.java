/*
 * Lottie value callback that returns the keyframe's interpolated integer plus a fixed offset,
 * which is the callback's static value.
 */
package unnamed;

import com.airbnb.lottie.utils.MiscUtils;
import com.airbnb.lottie.value.LottieFrameInfo;
import com.airbnb.lottie.value.LottieValueCallback;

public class IntegerKeyframeAnimation2 extends LottieValueCallback<Integer> {

    /**
     * For example, start 10, end 20, progress 0.5 and offset 3 give 15 + 3 = 18.
     */
    @Override public Integer getValue(LottieFrameInfo<Integer> keyframe) {
        return MiscUtils.lerp(keyframe.getStartValue(),keyframe.getEndValue(),
                keyframe.getInterpolatedKeyframeProgress()) + getOffset(keyframe);
    }

    public Integer getOffset(LottieFrameInfo<Integer> keyframe) {
        // With no static value set, every frame throws.
        if (value == null) {
            throw new IllegalArgumentException("You must provide a static value in the constructor , call setValue, or override getValue.");
        }
        return value;
    }

}
