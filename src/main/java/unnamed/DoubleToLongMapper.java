/*
 * Single-method contract that converts a double value into a long.
 */
package unnamed;

public interface DoubleToLongMapper {
    long applyAsLong(double value);
}
