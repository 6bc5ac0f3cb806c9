package unnamed;

public class IntegerKeyframeAnimation2 extends AnimatableValue<Integer> {

    @Override public Integer getValue(Keyframe4<Integer> keyframe) {
        return MathUtils.lerp(keyframe.getStartValue(),keyframe.getEndValue(),
                keyframe.getInterpolatedKeyframeProgress()) + getOffset(keyframe);
    }

    /**
     * getValue adds this offset to every interpolated frame, so an unset value throws on every
     * call.
     */
    public Integer getOffset(Keyframe4<Integer> keyframe) {
        if (value == null) {
            throw new IllegalArgumentException("You must provide a static value in the constructor , call setValue, or override getValue.");
        }
        return value;
    }

}
