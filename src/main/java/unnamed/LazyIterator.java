/*
 * Wraps an Iterable and waits to call its iterator() until the first hasNext, next or remove.
 * After that it delegates every call to that one iterator.
 */
package unnamed;

import java.util.Iterator;

public class LazyIterator<T> implements Iterator<T> {

    private final Iterable<? extends T> source;

    private Iterator<? extends T> iterator;

    public LazyIterator(Iterable<? extends T> source) {
        this.source = source;
    }

    /**
     * Runs at most once; later calls reuse the stored iterator.
     */
    private void ensureIterator() {
        if (iterator != null) {
            return;
        }
        iterator = source.iterator();
    }

    @Override
    public boolean hasNext() {
        ensureIterator();
        return iterator.hasNext();
    }

    @Override
    public T next() {
        ensureIterator();
        return iterator.next();
    }

    @Override
    public void remove() {
        ensureIterator();
        iterator.remove();
    }
}
