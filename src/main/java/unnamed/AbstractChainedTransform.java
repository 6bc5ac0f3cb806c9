/*
 * Base for Animation2 subclasses whose two type arguments are both T, passing the keyframe list
 * unchanged to the superclass constructor.
 */
package unnamed;

import java.util.List;

abstract class AbstractChainedTransform<T> extends Animation2<T, T> {

    AbstractChainedTransform(List<? extends Keyframe2<T>> keyframes) {
        super(keyframes);
    }
}
