/*
 * Consumes a primitive long without boxing and may throw checked Exceptions.
 */
package unnamed;

public interface ThrowingLongConsumer2 {
    void accept(long value) throws Exception;
}
