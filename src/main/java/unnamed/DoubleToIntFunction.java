/*
 * Maps a double to an int without boxing either value.
 */
package unnamed;

/**
 * 输入类型为Double ，输出类型为int
 */
public interface DoubleToIntFunction {
    int applyAsInt(double value);
}
