/*
 * Wraps another iterator and keeps a counter that starts at a chosen value and advances by a
 * chosen step on each successful next. Element access and removal are delegated unchanged.
 */
package unnamed;

import java.util.Iterator;

/**
 * Provides a current index
 *
 * @param <T> The element type
 */
public class IndexedIterator<T> implements Iterator<T> {

    private final Iterator<? extends T> delegate;
    private final int step;

    private int index;

    public IndexedIterator(Iterator<? extends T> delegate) {
        // Defaults are start 0 and step 1.
        this(0, 1, delegate);
    }

    public IndexedIterator(int start, int step, Iterator<? extends T> delegate) {
        this.delegate = delegate;
        this.step = step;
        this.index = start;
    }

    /**
     * Gets the current index
     *
     * @return The current index
     */
    public int getIndex() {
        // Equals start before any next, then start plus step times the number of consumed
        // elements. With start 0 and step 1 it reads 1 after the first element.
        return index;
    }

    @Override
    public boolean hasNext() {
        return delegate.hasNext();
    }

    @Override
    public T next() {
        final T t = delegate.next();
        // The counter moves only after the delegate returns, so an exception from next leaves it
        // unchanged.
        index += step;
        return t;
    }

    @Override
    public void remove() {
        // Removal does not adjust the counter.
        delegate.remove();
    }
}
