package unnamed;

/**
 * Indicates that the implementing base reactive type can return itself
 * as an Observable instance.
 *
 * @param <T> the value type of the sequence
 */
public interface ToObservable<T> {

    /**
     * Returns an Observable instance representing this base reactive type
     * instance.
     *
     * @return the Observable instance representing this instance
     */
    io.reactivex.Observable<T> fuseToObservable();
}
