/*
 * Single-method interface that combines two ints into one.
 */
package unnamed;

public interface IntCombiner {
    int applyAsInt(int left, int right);
}
