/*
 * Test over an int and a long, plus an adapter that turns a long-only predicate into one that
 * ignores the int.
 */
package unnamed;

public interface IntLongPredicate {

    boolean test(int value1, long value2);

    class Wrapper {

        private Wrapper() {
        }

        public static IntLongPredicate wrap(final LongPredicate predicate) {
            // A null predicate fails here, at wrap time, rather than on the first test call.
            Objects.requireNonNull(predicate);

            return new IntLongPredicate() {
                @Override
                public boolean test(int value1, long value2) {
                    return predicate.test(value2);
                }
            };
        }
    }
}
