/*
 * Records cancellation in a volatile flag: cancel and dispose both set it and isDisposed reads it,
 * so a change made on one thread is seen by any other.
 */
package unnamed;

public final class FlagDisposable<T> extends DisposableSubscription<T> {
    volatile boolean disposed;

    @Override
    public void cancel() {
        this.disposed = true;
    }

    @Override
    public void dispose() {
        this.disposed = true;
    }

    @Override
    public boolean isDisposed() {
        return this.disposed;
    }
}
