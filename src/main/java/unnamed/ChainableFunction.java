/*
 * A single-method function type whose default methods join two functions into one. The joined
 * function calls them in order each time it is applied.
 */
package unnamed;

import java.util.Objects;

@FunctionalInterface
public interface ChainableFunction<T, R> {
    R apply(T t);

    /**
     * The argument runs first, then this function, so f.compose(g).apply(x) equals
     * f.apply(g.apply(x)). A null argument fails here, not later.
     */
    default <V> ChainableFunction<V, R> compose(ChainableFunction<? super V, ? extends T> before) {
        Objects.requireNonNull(before);
        ChainableFunction<T, R> self = this;
        return v -> self.apply(before.apply(v));
    }

    /**
     * This function runs first, then the argument function.
     */
    default <V> ChainableFunction<T, V> andThen(ChainableFunction<? super R, ? extends V> after) {
        Objects.requireNonNull(after);
        ChainableFunction<T, R> self = this;
        return t -> after.apply(self.apply(t));
    }

    static <T> ChainableFunction<T, T> identity() {
        return t -> t;
    }
}
