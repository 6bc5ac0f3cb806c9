/*
 * Callback taking a long that may throw any Throwable, checked included.
 */
package unnamed;

@FunctionalInterface
public interface ThrowingLongConsumer3 {
    void accept(long value) throws Throwable;
}
