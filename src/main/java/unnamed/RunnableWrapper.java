/*
 * Exposes the Runnable that a wrapper holds, annotated as non-null.
 */
package unnamed;

import io.reactivex.annotations.NonNull;

public interface RunnableWrapper {
    @NonNull
    Runnable getWrappedRunnable();
}
