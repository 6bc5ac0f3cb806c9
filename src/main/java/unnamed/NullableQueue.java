/*
 * RxJava SimpleQueue whose poll is marked as possibly returning null.
 */
package unnamed;

import io.reactivex.annotations.Nullable;
import io.reactivex.internal.fuseable.SimpleQueue;

public interface NullableQueue<T> extends SimpleQueue<T> {

    @Nullable
    @Override
    T poll();
}
