package unnamed

import java.util.Comparator

/**
 * A [Comparator] that compares [Comparable] objects in their natural order.
 */
private object NaturalOrderComparator : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int = a.compareTo(b)
    /**
     * Returns the shared ReverseOrderComparator object rather than a new wrapper.
     */
    override fun reversed(): Comparator<Comparable<Any>> = ReverseOrderComparator
}
