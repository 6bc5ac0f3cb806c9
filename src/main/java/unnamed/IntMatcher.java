/*
 * Predicate on primitive int values, plus static combinators that build new matchers from existing
 * ones. Each combinator returns an anonymous matcher that holds its operands by reference and
 * calls them again on every test, so results follow any state the operands read. The safe variants
 * wrap a predicate that may throw and turn any failure into a fixed answer.
 */
package unnamed;

public interface IntMatcher {

    boolean test(int value);

    class IntMatchers {

        private IntMatchers() {

        }

        /**
         * Short-circuits: anotherTester is not called when tester returns false.
         */
        public static IntMatcher and(final IntMatcher tester,
                                     final IntMatcher anotherTester) {
            return new IntMatcher() {
                @Override
                public boolean test(int value) {
                    return tester.test(value) && anotherTester.test(value);
                }
            };
        }

        /**
         * Short-circuits: anotherTester is not called when tester returns true.
         */
        public static IntMatcher or(final IntMatcher tester,
                                    final IntMatcher anotherTester) {
            return new IntMatcher() {
                @Override
                public boolean test(int value) {
                    return tester.test(value) || anotherTester.test(value);
                }
            };
        }

        /**
         * Always calls both operands, because ^ does not short-circuit. It is true only when
         * exactly one of them matches.
         */
        public static IntMatcher xor(final IntMatcher tester,
                                     final IntMatcher anotherTester) {
            return new IntMatcher() {
                @Override
                public boolean test(int value) {
                    return tester.test(value) ^ anotherTester.test(value);
                }
            };
        }

        public static IntMatcher negate(final IntMatcher tester) {
            return new IntMatcher() {
                @Override
                public boolean test(int value) {
                    return !tester.test(value);
                }
            };
        }

        /**
         * Any Throwable raised by the predicate makes the test return false.
         */
        public static IntMatcher safe(final ThrowingIntPredicate<Throwable> tester) {
            return safe(tester, false);
        }

        public static IntMatcher safe(final ThrowingIntPredicate<Throwable> tester, final boolean defaultValue) {
            return new IntMatcher() {
                @Override
                public boolean test(int value) {
                    try {
                        return tester.test(value);
                    } catch (Throwable ignore) {
                        return defaultValue;
                    }
                }
            };
        }

    }

}
