/*
 * Functional interface mapping a long to a double.
 */
package unnamed;

public interface LongToDoubleFunction {
    double applyAsDouble(long value);
}
