/*
 * Single-method mapping from T to R that may throw any Throwable.
 */
package unnamed;

@FunctionalInterface
public interface ThrowingFunction3<T, R> {
    R apply(T t) throws Throwable;
}
