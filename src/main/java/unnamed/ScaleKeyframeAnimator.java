/*
 * Interpolates a ScaleXY between each keyframe's start and end values, scaling x and y
 * independently by keyframeProgress. A value callback may supply the result instead; a null result
 * from it falls back to interpolation. For example, start (1, 1), end (2, 3) and progress 0.5 give
 * (1.5, 2).
 */
package unnamed;

import java.util.List;

public class ScaleKeyframeAnimator extends AbstractChainedTransform<ScaleXY> {

    /**
     * The same instance is returned on every call, so a caller that needs to keep a value past the
     * next frame must copy it.
     */
    private final ScaleXY reusableScale = new ScaleXY();

    public ScaleKeyframeAnimator(List<Keyframe2<ScaleXY>> keyframes) {
        super(keyframes);
    }

    @Override
    public ScaleXY getValue(Keyframe2<ScaleXY> keyframe, float keyframeProgress) {
        if (keyframe.startValue == null || keyframe.endValue == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }

        ScaleXY startValue = keyframe.startValue;
        ScaleXY endValue = keyframe.endValue;

        if (valueCallback != null) {
            ScaleXY value = valueCallback.getValueInternal(keyframe.startFrame, keyframe.endFrame, startValue, endValue, keyframeProgress, getLinearCurrentKeyframeProgress(), getProgress());
            if (value != null) {
                return value;
            }
        }

        float x = MathUtils.lerp(startValue.getScaleX(), endValue.getScaleX(), keyframeProgress);
        float y = MathUtils.lerp(startValue.getScaleY(), endValue.getScaleY(), keyframeProgress);
        reusableScale.set(x, y);
        return reusableScale;
    }
}
