/*
 * Queue contract with single and paired offer, a poll that may return null or throw, clear and an
 * emptiness check.
 */
package unnamed;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.annotations.Nullable;

public interface ItemQueue<T> {
    boolean offer(@NonNull T value);

    void clear();

    boolean isEmpty();

    @Nullable
    T poll() throws Throwable;

    boolean offer(@NonNull T value1, @NonNull T value2);
}
