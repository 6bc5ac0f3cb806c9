package unnamed;

/**
 * Consumer that accepts a value and an index.
 *
 * @param <T> the value type
 */
public interface IndexedConsumer2<T> {
    /**
     * Consume the value and its index.
     *
     * @param t     the value
     * @param index the index
     */
    void accept(T t, int index);
}
