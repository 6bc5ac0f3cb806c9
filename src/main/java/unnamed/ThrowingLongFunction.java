/*
 * Long-to-R function whose apply may throw the exception type E.
 */
package unnamed;

public interface ThrowingLongFunction<R, E extends Throwable> {
    R apply(long value) throws E;
}
