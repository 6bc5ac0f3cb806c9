package unnamed;

import java.util.NoSuchElementException;

import kotlin.collections.IntIterator;

/**
 * Yields first to last inclusive by step; the end is detected only when next equals the last value
 * that the step lands on. For example, (1, 7, 3) and (1, 8, 3) give 1, 4, 7.
 */
public final class IntRangeIterator extends IntIterator {
    private final int step;
    private final int last;
    private boolean hasNextValue;
    private int next;

    public IntRangeIterator(int first, int last, int step) {
        this.step = step;
        // The last value that the step lands on, e.g. (1, 8, 3) ends at 7.
        this.last = last - (last - first) % step;

        this.hasNextValue = this.step > 0 ? first <= last : first >= last;
        // An empty range parks next on last, so nextInt throws at once.
        this.next = !hasNextValue ? this.last : first;
    }

    @Override
    public final int nextInt() {
        int value = this.next;
        if (value == this.last) {
            if (!this.hasNextValue) {
                throw new NoSuchElementException();
            } else {
                this.hasNextValue = false;
            }
        } else {
            this.next = this.step + value;
        }

        return value;
    }

    @Override
    public final boolean hasNext() {
        return this.hasNextValue;
    }
}
