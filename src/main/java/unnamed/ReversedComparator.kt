package unnamed

import java.util.Comparator

/**
 * A wrapper comparator that reverses the order established by [comparator].
 */
private class ReversedComparator<T>(val comparator: Comparator<T>) : Comparator<T> {
    override fun compare(a: T, b: T): Int = comparator.compare(b, a)

    /**
     * Reversing again returns the wrapped comparator instead of wrapping it twice.
     */
    override fun reversed(): Comparator<T> = comparator
}
