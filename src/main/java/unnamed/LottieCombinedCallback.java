package unnamed;

import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.model.KeyPathElement;

/**
 * Combines KeyPathElement and Content into one type and adds no members.
 */
public interface LottieCombinedCallback extends KeyPathElement, Content {
}
