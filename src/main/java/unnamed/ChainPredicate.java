/*
 * Functional interface for a one-value test whose default methods combine tests into new lambdas.
 * Each combined test evaluates its parts only when it is called.
 */
package unnamed;

import java.util.Objects;

@FunctionalInterface
public interface ChainPredicate<T> {

    boolean test(T t);

    default ChainPredicate<T> and(ChainPredicate<? super T> other) {
        Objects.requireNonNull(other);
        // && short-circuits, so other is tested only when this test passes.
        return (t) -> test(t) && other.test(t);
    }

    default ChainPredicate<T> negate() {
        return (t) -> !test(t);
    }

    default ChainPredicate<T> or(ChainPredicate<? super T> other) {
        Objects.requireNonNull(other);
        return (t) -> test(t) || other.test(t);
    }

    /**
     * A null target matches only null. Otherwise targetRef.equals decides, so a null input yields
     * false.
     */
    static <T> ChainPredicate<T> isEqual(Object targetRef) {
        return (null == targetRef)
                ? Objects::isNull
                : object -> targetRef.equals(object);
    }
}
