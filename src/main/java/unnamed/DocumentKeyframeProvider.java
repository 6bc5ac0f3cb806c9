/*
 * Keyframe animation for text document data: the keyframe list goes to the base class, and
 * createAnimation builds a DocumentKeyframeAnimation from those keyframes.
 */
package unnamed;

import com.airbnb.lottie.model.DocumentData;

import java.util.List;

public class DocumentKeyframeProvider extends BaseKeyframeAnimation<DocumentData, DocumentData> {
    public DocumentKeyframeProvider(List<Keyframe<DocumentData>> keyframes) {
        super(keyframes);
    }

    @Override public DocumentKeyframeAnimation createAnimation() {
        return new DocumentKeyframeAnimation(keyframes);
    }
}
