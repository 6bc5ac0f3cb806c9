/*
 * A keyframe value for shape content. It passes its keyframe list to the superclass, and each
 * createAnimation call builds a new ContentKeyframeAnimation over those keyframes.
 */
package unnamed;

import com.airbnb.lottie.model.content.u6c7;

import java.util.List;

public class ShapeAnimation extends KeyframeValue<u6c7, u6c7> {

    public ShapeAnimation(List<Keyframe2<u6c7>> keyframes) {
        super(keyframes);
    }

    @Override
    public Animation2<u6c7, u6c7> createAnimation() {
        return new ContentKeyframeAnimation(keyframes);
    }
}
