/*
 * Interpolates a float value from a list of float keyframes for an animation fraction. When there
 * are exactly two keyframes, it caches their start value, end value and difference on the first
 * call. It then blends them using the set-level interpolator and evaluator. Otherwise, fractions
 * at or outside 0 and 1 are extrapolated from the first or last pair of keyframes. Fractions in
 * between use the pair that brackets them.
 */
package unnamed;

import android.view.animation.Interpolator;

import java.util.ArrayList;

class FloatKeyframes extends KeyframeSetBase {

    /**
     * These three are filled only on the first two-keyframe evaluation, and later calls reuse
     * them.
     */
    private float startValue;
    private float endValue;
    private float valueDelta;
    /**
     * Cleared after the first evaluation, so the cache is computed once per instance.
     */
    private boolean firstEvaluation = true;

    public FloatKeyframes(Keyframe.FloatKeyframe... keyframes) {
        super(keyframes);
    }

    @Override
    public FloatKeyframes clone() {
        final ArrayList<Keyframe> keyframes = this.keyframes;
        int numKeyframes = this.keyframes.size();
        Keyframe.FloatKeyframe[] newKeyframes = new Keyframe.FloatKeyframe[numKeyframes];
        for (int i = 0; i < numKeyframes; ++i) {
            newKeyframes[i] = (Keyframe.FloatKeyframe) keyframes.get(i).clone();
        }
        FloatKeyframes newSet = new FloatKeyframes(newKeyframes);
        return newSet;
    }

    @Override
    public Object getValue(float fraction) {
        return getFloatValue(fraction);
    }

    
    /**
     * With exactly two keyframes, the set-level interpolator reshapes the raw fraction. With more
     * keyframes, the second keyframe of the chosen pair supplies the interpolator.
     */
    public float getFloatValue(float fraction) {
        // For example, start 10 and end 30 at fraction 0.25 with no interpolator or evaluator give
        // 10 + 0.25 * 20 = 15.
        if (keyframeCount == 2) {
            if (firstEvaluation) {
                firstEvaluation = false;
                this.startValue = ((Keyframe.FloatKeyframe) keyframes.get(0)).getFloatValue();
                this.endValue = ((Keyframe.FloatKeyframe) keyframes.get(1)).getFloatValue();
                this.valueDelta = endValue - startValue;
            }
            if (interpolator != null) {
                fraction = interpolator.getInterpolation(fraction);
            }
            // With no evaluator the blend is linear; otherwise the evaluator receives boxed floats
            // and its result is read back as a Number.
            if (evaluator == null) {
                return startValue + (fraction * valueDelta);
            } else {
                return ((Number) evaluator.evaluate(fraction, startValue, endValue)).floatValue();
            }
        }
        // The interpolator is applied to the raw fraction before it is normalised, unlike the
        // in-range case below. With keyframes at 0 (value 0) and 0.5 (value 10), fraction -0.1
        // gives interval -0.2 and value -2.
        if (fraction <= 0f) {
            final Keyframe.FloatKeyframe prevKeyframe = (Keyframe.FloatKeyframe) keyframes.get(0);
            final Keyframe.FloatKeyframe nextKeyframe = (Keyframe.FloatKeyframe) keyframes.get(1);
            final float prevValue = prevKeyframe.getFloatValue();
            final float nextValue = nextKeyframe.getFloatValue();
            final float prevFraction = prevKeyframe.getFraction();
            final float nextFraction = nextKeyframe.getFraction();
            final Interpolator interpolator = nextKeyframe.getInterpolator();
            if (interpolator != null) {
                fraction = interpolator.getInterpolation(fraction);
            }
            final float intervalFraction = (fraction - prevFraction) / (nextFraction - prevFraction);
            if (evaluator == null) {
                return prevValue + (intervalFraction * (nextValue - prevValue));
            } else {
                return ((Number) evaluator.evaluate(intervalFraction, prevValue, nextValue)).floatValue();
            }
        } else if (fraction >= 1f) {
            final Keyframe.FloatKeyframe prevKeyframe = (Keyframe.FloatKeyframe) keyframes.get(keyframeCount - 2);
            final Keyframe.FloatKeyframe nextKeyframe = (Keyframe.FloatKeyframe) keyframes.get(keyframeCount - 1);
            final float prevValue = prevKeyframe.getFloatValue();
            final float nextValue = nextKeyframe.getFloatValue();
            final float prevFraction = prevKeyframe.getFraction();
            final float nextFraction = nextKeyframe.getFraction();
            final Interpolator interpolator = nextKeyframe.getInterpolator();
            if (interpolator != null) {
                fraction = interpolator.getInterpolation(fraction);
            }
            final float intervalFraction = (fraction - prevFraction) / (nextFraction - prevFraction);
            if (evaluator == null) {
                return prevValue + (intervalFraction * (nextValue - prevValue));
            } else {
                return ((Number) evaluator.evaluate(intervalFraction, prevValue, nextValue)).floatValue();
            }
        }
        // Otherwise the first keyframe whose fraction exceeds the input is found. That keyframe's
        // interpolator reshapes the fraction after it is normalised into the interval.
        Keyframe.FloatKeyframe prevKeyframe = (Keyframe.FloatKeyframe) keyframes.get(0);
        for (int i = 1; i < keyframeCount; ++i) {
            final Keyframe.FloatKeyframe nextKeyframe = (Keyframe.FloatKeyframe) keyframes.get(i);
            // The comparison is strict, so a fraction equal to a keyframe's fraction moves on to
            // the next interval. With keyframes 0, 0.5 and 1 holding 0, 10 and 20, fraction 0.75
            // selects the second interval at 0.5 through it, giving 15.
            if (fraction < nextKeyframe.getFraction()) {
                final Interpolator interpolator = nextKeyframe.getInterpolator();
                final float prevFraction = prevKeyframe.getFraction();
                final float nextFraction = nextKeyframe.getFraction();
                float intervalFraction = (fraction - prevFraction) / (nextFraction - prevFraction);
                if (interpolator != null) {
                    intervalFraction = interpolator.getInterpolation(intervalFraction);
                }
                final float prevValue = prevKeyframe.getFloatValue();
                final float nextValue = nextKeyframe.getFloatValue();
                if (evaluator == null) {
                    return prevValue + (intervalFraction * (nextValue - prevValue));
                } else {
                    return ((Number) evaluator.evaluate(intervalFraction, prevValue, nextValue)).floatValue();
                }
            }
            prevKeyframe = nextKeyframe;
        }
        // Reached only when no keyframe's fraction exceeds the input, for example when the last
        // keyframe sits below 1. It returns the last keyframe's value unchanged.
        return ((Number) keyframes.get(keyframeCount - 1).getValue()).floatValue();
    }

}
