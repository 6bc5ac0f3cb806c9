/*
 * Defines a one-method test on a value, plus Predicates, a holder of static combinators that wrap
 * predicates into new ones. The and and or forms test from left to right and stop at the first
 * result that decides the answer. xor always runs both sides, and negate inverts a result. notNull
 * passes any non-null value. safe adapts a ThrowablePredicate and returns a fixed fallback when
 * its test throws.
 */
package unnamed;

import java.util.Arrays;

public interface Predicate<T> {

    /**
     * 判断是否符合条件
     *
     * @param object 被判断对象
     * @return 对象满足条件返回true；否则返回false
     */
    boolean test(T object);

    public static class Predicates {
        /**
         * Private so Predicates serves only as a holder of static factories.
         */
        private Predicates() {

        }

        /**
         * This two-argument form checks nothing up front; a null argument only surfaces when test
         * is called.
         */
        public static <T> Predicate<T> and(final Predicate<? super T> predicateA, final Predicate<? super T> predicateB) {
            return new Predicate<T>() {
                public boolean test(T object) {
                    return predicateA.test(object) && predicateB.test(object);
                }
            };
        }

        /**
         * The Preconditions3 checks run once, when the combined predicate is built, not on every
         * test. Extra predicates are tried in array order only after A and B both pass. For
         * example, with A and B true and the first extra false, the result is false and later
         * extras are never tested.
         */
        public static <T> Predicate<T> and(final Predicate<? super T> predicateA, final Predicate<? super T> predicateB, final Predicate<? super T>... predicateCs) {
            Preconditions3.requireNonNull(predicateA);
            Preconditions3.requireNonNull(predicateB);
            Preconditions3.requireNonNull(predicateCs);
            Preconditions3.requireNonNullElements(Arrays.asList(predicateCs));
            return new Predicate<T>() {
                public boolean test(T object) {
                    boolean isTrue = predicateA.test(object) && predicateB.test(object);
                    if (!isTrue) return false;
                    for (Predicate<? super T> predicate : predicateCs) {
                        if (!predicate.test(object)) {
                            return false;
                        }
                    }
                    return true;
                }
            };
        }

        /**
         * Short-circuits, so predicateB runs only when predicateA returns false.
         */
        public static <T> Predicate<T> or(final Predicate<? super T> predicateA, final Predicate<? super T> predicateB) {
            return new Predicate<T>() {
                public boolean test(T object) {
                    return predicateA.test(object) || predicateB.test(object);
                }
            };
        }

        /**
         * Returns true at the first predicate that passes. With an empty predicateCs array it
         * reduces to A || B.
         */
        public static <T> Predicate<T> or(final Predicate<? super T> predicateA, final Predicate<? super T> predicateB, final Predicate<? super T>... predicateCs) {
            Preconditions3.requireNonNull(predicateA);
            Preconditions3.requireNonNull(predicateB);
            Preconditions3.requireNonNull(predicateCs);
            Preconditions3.requireNonNullElements(Arrays.asList(predicateCs));
            return new Predicate<T>() {
                public boolean test(T object) {
                    boolean isTrue = predicateA.test(object) || predicateB.test(object);
                    if (isTrue) return true;
                    for (Predicate<? super T> predicate : predicateCs) {
                        if (predicate.test(object)) {
                            return true;
                        }
                    }
                    return false;
                }
            };
        }

        /**
         * Both sides always run; the result is true only when exactly one passes, so true ^ true
         * gives false.
         */
        public static <T> Predicate<T> xor(final Predicate<? super T> predicateA, final Predicate<? super T> predicateB) {
            return new Predicate<T>() {
                public boolean test(T object) {
                    return predicateA.test(object) ^ predicateB.test(object);
                }
            };
        }

        public static <T> Predicate<T> negate(final Predicate<? super T> predicate) {
            return new Predicate<T>() {
                public boolean test(T object) {
                    return !predicate.test(object);
                }
            };
        }

        /**
         * 用于过滤null对象
         *
         * @param <T> 条件对象
         * @return 过滤断言
         */
        public static <T> Predicate<T> notNull() {
            // Works as a filter that drops null elements.
            return new Predicate<T>() {
                @Override
                public boolean test(T object) {
                    return object != null;
                }
            };
        }

        /**
         * Uses false as the fallback, so a throwing test counts as a non-match.
         */
        public static <T> Predicate<T> safe(ThrowablePredicate<? super T, Throwable> predicate) {
            return safe(predicate, false);
        }

        /**
         * Catches any Throwable, including Errors, and returns ifError instead; for example,
         * safe(p, true) treats a throwing test as a match.
         */
        public static <T> Predicate<T> safe(final ThrowablePredicate<? super T, Throwable> predicate, final boolean ifError) {
            return new Predicate<T>() {
                @Override
                public boolean test(T object) {
                    try {
                        return predicate.test(object);
                    } catch (Throwable ex) {
                        return ifError;
                    }
                }
            };
        }
    }
}
