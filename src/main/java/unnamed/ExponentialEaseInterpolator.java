/*
 * Interpolator that eases along a scaled exponential curve, normalized so input 1 maps to output
 * 1.
 */
package unnamed;

import android.view.animation.Interpolator;

/**
 * 基于指数曲线的缓动插值器
 */
public class ExponentialEaseInterpolator implements Interpolator {

    /**
     * 指数曲线的指数因子
     */
    private static final float EXP_SCALE     = 8.0f;

    /**
     * 标准化因子，保持输入值域和输出值域的范围
     */
    private static final float NORMALIZATION = 1.0f / expoCurve(1);

    /**
     * 由标准化因子计算的偏移量，使取值范围等于[0-1]
     */
    private static final float OFFSET        = 1.0f - NORMALIZATION * expoCurve(1);

    /**
     * Scales input by 8; below 1 it uses x - (1 - e^-x), above it a rising exponential, and both
     * meet at e^-1 ≈ 0.368 when x = 1.
     */
    private static float expoCurve(float input) {
        float retVal;
        input *= ExponentialEaseInterpolator.EXP_SCALE;
        if (input < 1) {
            retVal = input - (1.0f - (float) Math.exp(-input));
        } else {
            retVal = 0.367879441171f + 0.632120558829f * (1.0f - (float) Math.exp(1 - input));
        }

        return retVal;
    }

    /**
     * 按指数曲线计算插值，输出经标准化后落在[0，1]区间。
     */
    @Override
    public float getInterpolation(float input) {
        // Input 0 yields 0 and skips the offset; only positive results add OFFSET.
        float retVal = ExponentialEaseInterpolator.NORMALIZATION * expoCurve(input);
        if (retVal > 0) {
            retVal = retVal + ExponentialEaseInterpolator.OFFSET;
        }
        return retVal;
    }
}
