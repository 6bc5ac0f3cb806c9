/*
 * Computes an int for an animation fraction from keyframes kept in the base class. With exactly
 * two keyframes it takes a cached fast path. Otherwise a fraction outside 0..1 is extrapolated
 * from the first or last pair, and a fraction inside is matched to its enclosing pair by linear
 * search. Every path blends with the base class evaluator when one is set, or with truncated
 * linear math when not.
 */
package unnamed;

import android.view.animation.Interpolator;

import java.util.ArrayList;

class IntKeyframeSet extends KeyframeSetBase {
    private int startValue;
    private int endValue;
    private int delta;
    private boolean needsInit = true;

    public IntKeyframeSet(Keyframe3.KeyframeItem... keyframes) {
        super(keyframes);
    }

    @Override
    public Object getValue(float fraction) {
        return getIntValue(fraction);
    }

    /**
     * Clones each keyframe into a new set, so the copy computes its own cached endpoints on first
     * use.
     */
    @Override
    public IntKeyframeSet clone() {
        ArrayList<Keyframe3> keyframes = this.keyframes;
        int numKeyframes = this.keyframes.size();
        Keyframe3.KeyframeItem[] newKeyframes = new Keyframe3.KeyframeItem[numKeyframes];
        for (int i = 0; i < numKeyframes; ++i) {
            newKeyframes[i] = (Keyframe3.KeyframeItem) keyframes.get(i).clone();
        }
        return new IntKeyframeSet(newKeyframes);
    }

    public int getIntValue(float fraction) {
        // Start, end and delta are read once and cached, so keyframe values changed after the
        // first call are not seen here. For example, 10 to 30 at fraction 0.25 gives 10 +
        // (int)(0.25 * 20) = 15.
        if (keyframeCount == 2) {
            if (needsInit) {
                needsInit = false;
                startValue = ((Keyframe3.KeyframeItem)keyframes.get(0)).getIntValue();
                endValue = ((Keyframe3.KeyframeItem)keyframes.get(1)).getIntValue();
                delta = endValue - startValue;
            }
            // Here the set's own interpolator reshapes the whole fraction, not a keyframe's
            // interpolator.
            if (interpolator != null) {
                fraction = interpolator.getInterpolation(fraction);
            }
            if (evaluator == null) {
                // The (int) cast truncates toward zero, so a blended 1.5 becomes 1.
                return startValue + (int)(fraction * delta);
            } else {
                return ((Number)evaluator.evaluate(fraction, startValue, endValue)).intValue();
            }
        }
        // Below the start, the first pair is extended past its edge. The next keyframe's
        // interpolator is applied to the raw fraction before it is normalised. With keyframes at 0
        // and 0.5 holding 0 and 100, fraction -0.1 gives an interval of -0.2 and a value of -20.
        if (fraction <= 0f) {
            final Keyframe3.KeyframeItem prevKeyframe = (Keyframe3.KeyframeItem) keyframes.get(0);
            final Keyframe3.KeyframeItem nextKeyframe = (Keyframe3.KeyframeItem) keyframes.get(1);
            int prevValue = prevKeyframe.getIntValue();
            int nextValue = nextKeyframe.getIntValue();
            final float prevFraction = prevKeyframe.getFraction();
            final float nextFraction = nextKeyframe.getFraction();
            final Interpolator interpolator = nextKeyframe.getInterpolator();
            if (interpolator != null) {
                fraction = interpolator.getInterpolation(fraction);
            }
            final float intervalFraction = (fraction - prevFraction) / (nextFraction - prevFraction);
            if (evaluator == null)
                return prevValue + (int)(intervalFraction * (nextValue - prevValue));
            else
                return ((Number)evaluator.evaluate(intervalFraction, prevValue, nextValue)).intValue();
        } else if (fraction >= 1f) {
            // At or past the end, the last two keyframes are extended the same way.
            final Keyframe3.KeyframeItem prevKeyframe = (Keyframe3.KeyframeItem) keyframes.get(keyframeCount - 2);
            final Keyframe3.KeyframeItem nextKeyframe = (Keyframe3.KeyframeItem) keyframes.get(keyframeCount - 1);
            int prevValue = prevKeyframe.getIntValue();
            int nextValue = nextKeyframe.getIntValue();
            final float prevFraction = prevKeyframe.getFraction();
            final float nextFraction = nextKeyframe.getFraction();
            final Interpolator interpolator = nextKeyframe.getInterpolator();
            if (interpolator != null) {
                fraction = interpolator.getInterpolation(fraction);
            }
            final float intervalFraction = (fraction - prevFraction) / (nextFraction - prevFraction);
            if (evaluator == null)
                return prevValue + (int)(intervalFraction * (nextValue - prevValue));
            else
                return ((Number)evaluator.evaluate(intervalFraction, prevValue, nextValue)).intValue();
        }
        Keyframe3.KeyframeItem prevKeyframe = (Keyframe3.KeyframeItem) keyframes.get(0);
        // Finds the first keyframe whose fraction is greater than the input, and that keyframe's
        // interpolator reshapes the interval fraction. Keyframes 0, 0.5 and 1 holding 0, 100 and
        // 300 at fraction 0.75 give an interval of 0.5 and 100 + (int)(0.5 * 200) = 200.
        for (int i = 1; i < keyframeCount; ++i) {
            Keyframe3.KeyframeItem nextKeyframe = (Keyframe3.KeyframeItem) keyframes.get(i);
            if (fraction < nextKeyframe.getFraction()) {
                final Interpolator interpolator = nextKeyframe.getInterpolator();
                float intervalFraction = (fraction - prevKeyframe.getFraction()) /
                        (nextKeyframe.getFraction() - prevKeyframe.getFraction());
                if (interpolator != null) {
                    intervalFraction = interpolator.getInterpolation(intervalFraction);
                }
                int prevValue = prevKeyframe.getIntValue();
                int nextValue = nextKeyframe.getIntValue();
                if (evaluator == null)
                    return prevValue + (int)(intervalFraction * (nextValue - prevValue));
                else
                    return ((Number)evaluator.evaluate(intervalFraction, prevValue, nextValue)).intValue();
            }
            prevKeyframe = nextKeyframe;
        }
        // shouldn't get here
        return ((Number)keyframes.get(keyframeCount - 1).getValue()).intValue();
    }
}
