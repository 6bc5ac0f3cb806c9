package unnamed;

import com.airbnb.lottie.model.KeyPathElement;

/**
 * Combines KeyPathElement and ContentNode into one type and adds no members.
 */
public interface LottieCombinedCallback extends KeyPathElement, ContentNode {
}
