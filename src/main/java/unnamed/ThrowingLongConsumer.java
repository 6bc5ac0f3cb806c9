package unnamed;

/**
 * A long-consuming function that can throw an exception.
 */
public interface ThrowingLongConsumer<E extends Throwable> {

    /**
     * E is the exception type that accept may throw to its caller.
     */
    void accept(long input) throws E;
}
