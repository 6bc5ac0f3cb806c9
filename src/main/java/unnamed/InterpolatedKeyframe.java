/*
 * Supplies a Lottie animated value between a fixed start and end. Each frame's overall progress
 * passes through the interpolator, and then the subclass's interpolate blends the two endpoints.
 * The two-argument constructor uses a linear interpolator, which leaves progress unchanged.
 */
package unnamed;

import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.airbnb.lottie.value.LottieFrameInfo;
import com.airbnb.lottie.value.LottieValueCallback;

abstract class InterpolatedKeyframe<T> extends LottieValueCallback<T> {
  private final T startValue;
  private final T endValue;
  private final Interpolator interpolator;

  InterpolatedKeyframe(T startValue, T endValue) {
    this(startValue, endValue, new LinearInterpolator());
  }

  InterpolatedKeyframe(T startValue, T endValue, Interpolator interpolator) {
    this.startValue = startValue;
    this.endValue = endValue;
    this.interpolator = interpolator;
  }

  @Override
  public T getValue(LottieFrameInfo<T> keyframe) {
    float interpolatedProgress = interpolator.getInterpolation(keyframe.getOverallProgress());
    return interpolate(startValue, endValue, interpolatedProgress);
  }

  /**
   * Subclasses define the blend for their value type.
   */
  abstract T interpolate(T startValue, T endValue, float progress);
}
