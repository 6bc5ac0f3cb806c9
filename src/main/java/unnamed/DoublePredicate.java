package unnamed;

/**
 * A project-local type, not java.util.function.DoublePredicate, so the two need an adapter such as
 * a method reference to stand in for each other.
 */
public interface DoublePredicate {

        /**
         * Evaluates this predicate on the given argument.
         * @param value the input argument
         * @return {@code true} if the input argument matches the predicate,
         * otherwise {@code false}
         */
        boolean test(double value);


        /**
         * Utility functions for {@link DoublePredicate}.
         *
         */
        class DoublePredicates {

            private DoublePredicates() {
                // Should not be instantiate
            }

            /**
             * Returns a composed predicate that represents a short-circuiting logical
             * AND of {@code first} and {@code second}.  When evaluating the composed
             * predicate, if the {@code first} predicate is {@code false}, then the
             * {@code second} predicate is not evaluated.
             *
             * @param first a predicate to apply first
             * @param second a predicate to apply second
             * @return a predicate that represents the logical AND of the {@code first}
             * and {@code second} predicates
             */
            public static DoublePredicate and(DoublePredicate first, DoublePredicate second) {
                // Operands are captured unchecked, so a null first or second throws
                // NullPointerException only when test runs; second sees the value only if first
                // returned true.
                return new DoublePredicate() {
                    @Override
                    public boolean test(double value) {
                        return first.test(value) && second.test(value);
                    }
                };
            }

            /**
             * Returns a composed predicate that represents a short-circuiting logical
             * OR of {@code first} and {@code second}.  When evaluating the composed
             * predicate, if the {@code first} predicate is {@code true}, then the
             * {@code second} predicate is not evaluated.
             *
             * @param first a predicate to apply first
             * @param second a predicate to apply second
             * @return a predicate that represents the logical OR of the {@code first}
             * and {@code second} predicates
             */
            public static DoublePredicate or(DoublePredicate first, DoublePredicate second) {
                // second runs only when first returned false, so its side effects happen only
                // then.
                return new DoublePredicate() {
                    @Override
                    public boolean test(double value) {
                        return first.test(value) || second.test(value);
                    }
                };
            }

            /**
             * Returns a composed predicate that represents a short-circuiting logical
             * XOR of {@code first} and {@code second}.  When evaluating the composed
             * predicate, both the {@code first} and the {@code second} predicate is
             * always evaluated.
             *
             * @param first a predicate to apply first
             * @param second a predicate to apply second
             * @return a predicate that represents the logical XOR of the {@code first}
             * and {@code second} predicates
             */
            public static DoublePredicate xor(DoublePredicate first, DoublePredicate second) {
                return new DoublePredicate() {
                    @Override
                    public boolean test(double value) {
                        // Both run in order, first then second, so an exception from first stops
                        // second from running.
                        boolean a = first.test(value);
                        boolean b = second.test(value);
                        return a ^ b;
                    }
                };
            }

            /**
             * Returns a predicate that represents the logical negation of the {@code predicate}.
             *
             * @param predicate that want to negate
             * @return a predicate that negate the give {@code predicate}
             */
            public static DoublePredicate negate(final DoublePredicate predicate) {
                // Negating a result of safe also flips its fallback, so an exception then yields
                // true.
                return new DoublePredicate() {
                    @Override
                    public boolean test(double value) {
                        return !(predicate.test(value));
                    }
                };
            }

            /**
             * Returns a safe predicate that will catch any exception and return {@code false} as result.
             *
             * @param predicate that want to safe
             * @return a safe predicate
             */
            public static DoublePredicate safe(final ThrowableDoublePredicate<Throwable> predicate) {
                // Uses false as the fallback, so a throwing predicate counts as no match.
                return DoublePredicates.safe(predicate, false);
            }

            /**
             * Returns a safe predicate that will catch any exception and return {@code whenExceptionResult} as result.
             *
             * @param predicate that want to safe
             * @param whenExceptionResult result when a exception happens
             * @return a safe predicate
             */
            public static DoublePredicate safe(final ThrowableDoublePredicate<Throwable> predicate, final boolean whenExceptionResult) {
                return new DoublePredicate() {
                    @Override
                    public boolean test(double value) {
                        // Catching Throwable also turns Errors such as OutOfMemoryError into
                        // whenExceptionResult instead of letting them propagate.
                        try {
                            return predicate.test(value);
                        } catch (Throwable e) {
                            return whenExceptionResult;
                        }
                    }
                };
            }
        }
}
