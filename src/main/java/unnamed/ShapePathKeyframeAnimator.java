/*
 * Turns Lottie ShapeData keyframes into Path values by handing the same keyframe list to a new
 * PathAnimation, which does the interpolation.
 */
package unnamed;

import android.graphics.Path;

import java.util.List;

public class ShapePathKeyframeAnimator extends BaseKeyframeAnimation<com.airbnb.lottie.model.content.ShapeData, Path> {

    public ShapePathKeyframeAnimator(List<Keyframe2<com.airbnb.lottie.model.content.ShapeData>> keyframes) {
        super(keyframes);
    }

    /**
     * Create a {@link PathAnimation}.
     */
    @Override
    public Animation2<com.airbnb.lottie.model.content.ShapeData, Path> createAnimation() {
        return new PathAnimation(keyframes);
    }
}
