/*
 * Float-valued keyframe animation whose createAnimation wraps the stored keyframes in a
 * FloatValueAnimation; the no-argument form starts from 0f instead.
 */
package unnamed;

import java.util.List;

public class FloatKeyframeAnimation extends BaseKeyframeAnimation<Float, Float> {

  FloatKeyframeAnimation() {
    super(0f);
  }

  public FloatKeyframeAnimation(List<Keyframe<Float>> keyframes) {
    super(keyframes);
  }

  @Override public Animation<Float, Float> createAnimation() {
    return new FloatValueAnimation(keyframes);
  }
}
