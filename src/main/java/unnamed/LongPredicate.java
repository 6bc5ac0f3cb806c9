/*
 * A boolean test on primitive long values, with a helper class of static combinators. Each
 * combinator returns a new anonymous predicate: and, or, xor and negate combine results, and safe
 * turns a throwing predicate into one that returns a fallback value instead of throwing.
 */
package unnamed;

public interface LongPredicate {
    boolean test(long value);

    class LongPredicates {
        private LongPredicates() {}

        public static LongPredicate and(final LongPredicate predicate1, final LongPredicate predicate2) {
            return new LongPredicate() {
                @Override
                public boolean test(long value) {
                    // The && skips predicate2 when predicate1 is false. The || in or skips it when
                    // predicate1 is true, while xor calls both every time.
                    return predicate1.test(value) && predicate2.test(value);
                }
            };
        }

        public static LongPredicate or(final LongPredicate predicate1, final LongPredicate predicate2) {
            return new LongPredicate() {
                @Override
                public boolean test(long value) {
                    return predicate1.test(value) || predicate2.test(value);
                }
            };
        }

        public static LongPredicate xor(final LongPredicate predicate1, final LongPredicate predicate2) {
            return new LongPredicate() {
                @Override
                public boolean test(long value) {
                    return predicate1.test(value) ^ predicate2.test(value);
                }
            };
        }

        public static LongPredicate negate(final LongPredicate predicate) {
            return new LongPredicate() {
                @Override
                public boolean test(long value) {
                    return !predicate.test(value);
                }
            };
        }

        public static LongPredicate safe(final LongPredicateThrowing<Throwable> predicate) {
            return safe(predicate, false);
        }

        /**
         * Any Throwable, Errors included, becomes defaultValue. With the one-argument form the
         * fallback is false, so a predicate that throws on 5 makes test(5) false.
         */
        public static LongPredicate safe(final LongPredicateThrowing<Throwable> predicate, final boolean defaultValue) {
            return new LongPredicate() {
                @Override
                public boolean test(long value) {
                    try {
                        return predicate.test(value);
                    } catch (final Throwable e) {
                        return defaultValue;
                    }
                }
            };
        }
    }
}
