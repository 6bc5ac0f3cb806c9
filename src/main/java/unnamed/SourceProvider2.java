package unnamed;

import io.reactivex.rxjava3.annotations.NonNull;

/**
 * Provides a wrapped source.
 *
 * @param <T> the element type of the wrapped source
 */
public interface SourceProvider2<T> {

    /**
     * @return the wrapped source
     */
    @NonNull
    io.reactivex.rxjava3.core.u2b4<T> source();
}
