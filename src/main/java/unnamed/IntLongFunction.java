/*
 * Defines a function that takes an int and a long and returns R, plus a helper that adapts a
 * one-argument LongMapper to that shape.
 */
package unnamed;

public interface IntLongFunction<R> {

    R apply(int value, long value2);

    public static class IntLongFunctions {
        private IntLongFunctions() {
        }

        /**
         * The mapper is checked when wrap is called; the returned function ignores its int
         * argument and passes only the long to the mapper.
         */
        public static <R> IntLongFunction<R> wrap(final LongMapper<? extends R> mapper) {
            Preconditions3.requireNonNull(mapper);
            return new IntLongFunction<R>() {
                @Override
                public R apply(int value, long longValue) {
                    return mapper.apply(longValue);
                }
            };
        }
    }

}
