/*
 * Iterator that reads one element ahead: subclasses implement fetchNext() to set nextValue and
 * hasValue. The first fetch waits until hasNext() or next() is first called. next() then returns
 * the buffered value and fetches its successor at once, so a full pass calls fetchNext() once more
 * than the number of elements returned.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public abstract class PrefetchIterator<T> implements Iterator<T> {

    /** whether the first element has been fetched */
    protected boolean fetched;

    /** whether the last {@code fetchNext} loaded a value */
    protected boolean hasValue;

    protected T nextValue;

    @Override
    public boolean hasNext() {
        if (!fetched) {
            fetchNext();
            fetched = true;
        }
        return hasValue;
    }

    @Override
    public T next() {
        if (!fetched) hasNext();
        if (!hasValue) throw new NoSuchElementException();

        final T out = nextValue;
        fetchNext();
        // free prev
        if (!hasValue) nextValue = null;
        return out;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("remove not supported");
    }

    protected abstract void fetchNext();

}
