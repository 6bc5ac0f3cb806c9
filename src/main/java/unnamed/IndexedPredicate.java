package unnamed;

/**
 * An indexed-based predicate is a predicate(or function) that consumes in an indexed value and
 * produces a boolean result.
 */
public interface IndexedPredicate<T> {

    boolean test(int index, T element);

    class Predicates {
        private Predicates(){}

        /**
         * The index is ignored; only the element reaches the wrapped predicate. The null check
         * runs once, at wrap time.
         */
        public static <T> IndexedPredicate<T> wrap(Predicate<? super T> predicate) {
            NullChecks.requireNonNull(predicate);
            return new IndexedPredicate<T>() {
                @Override
                public boolean test(int index, T element) {
                    return predicate.test(element);
                }
            };
        }
    }
}
