/*
 * An Integer keyframe animation whose createAnimation wraps the inherited keyframes list in a new
 * IntegerValueAnimation on each call.
 */
package unnamed;

import java.util.List;

/**
 * 关键帧属性动画
 */
public class IntegerKeyframeAnimation3 extends BaseKeyframeAnimation<Integer, Integer> {

    public IntegerKeyframeAnimation3(List<Keyframe2<Integer>> keyframes) {
        super(keyframes);
    }

    @Override
    public Animation2<Integer, Integer> createAnimation() {
        return new IntegerValueAnimation(keyframes);
    }
}
