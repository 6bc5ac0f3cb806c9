/*
 * A one-method consumer that can be chained with a standard Consumer: the result runs this
 * consumer first, then the callback, on the same value.
 */
package unnamed;

import java.util.Objects;
import java.util.function.Consumer;

@FunctionalInterface

public interface ComposableConsumer<T> {
    void accept(T t);
    
    default Consumer<T> andThen(Consumer<? super T> after) {
        Objects.requireNonNull(after);
        return (T t) -> {
            acceptAndPass(after, t);
        };
    }
    private void acceptAndPass(Consumer<? super T> callback, T t) {
        accept(t);
        callback.accept(t);
    }
}
