package unnamed;

/**
 * Functional interface for a predicate with an int and a double argument.
 */
public interface IntDoublePredicate {

    public boolean test(int i, double d);

    /** A static utility class for {@code IntDoublePredicate}. */
    public static class PredicateWrapper {
        private PredicateWrapper() {}

        /** Returns a wrapper for the given {@code DoublePredicate} that ignores the int argument. */
        public static IntDoublePredicate wrap(final DoublePredicate delegate) {
            // Fails when wrapping rather than on the first test call.
            Preconditions3.requireNonNull(delegate);
            return new IntDoublePredicate() {
                @Override
                public boolean test(int i, double d) {
                    // The int argument is dropped; the result depends only on d.
                    return delegate.test(d);
                }
            };
        }
    }
}
