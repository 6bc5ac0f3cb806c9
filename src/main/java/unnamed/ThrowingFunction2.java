/*
 * One-argument function whose apply may throw checked exception type E.
 */
package unnamed;

public interface ThrowingFunction2<I1, O, E extends Throwable> {

    O apply(I1 input) throws E;
}
