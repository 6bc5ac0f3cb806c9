package unnamed;

import io.reactivex.rxjava3.annotations.NonNull;

import org.reactivestreams.Publisher;

/**
 * Provides access to an upstream {@link Publisher} source.
 *
 * @param <T> the output value type
 */
public interface SourceProvider3<T> {

    /**
     * Returns the upstream source.
     * @return the {@link Publisher} instance, never {@code null}
     */
    @NonNull
    Publisher<T> source();
}
