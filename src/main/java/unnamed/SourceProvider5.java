package unnamed;

import io.reactivex.rxjava3.annotations.NonNull;

/**
 * Implementations must return a non-null ud13 from source().
 */
public interface SourceProvider5 {

    @NonNull
    io.reactivex.rxjava3.core.ud13 source();
}
