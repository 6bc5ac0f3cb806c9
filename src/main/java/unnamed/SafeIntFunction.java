/*
 * Int function wrapper: SafeFunctions.safe calls a ThrowingIntFunction and returns defaultValue,
 * or null in the one-argument form, if it throws any Throwable.
 */
package unnamed;

public interface SafeIntFunction<R> {
    R apply(int value);
    
    class SafeFunctions {
        private SafeFunctions() {}
        
        public static <R> SafeIntFunction<R> safe(ThrowingIntFunction<? extends R, Throwable> func) {
            return safe(func, null);
        }
        
        public static <R> SafeIntFunction<R> safe(ThrowingIntFunction<? extends R, Throwable> func, R defaultValue) {
            return new SafeIntFunction<R>() {
                @Override
                public R apply(int value) {
                    try {
                        return func.apply(value);
                    } catch (Throwable t) {
                        // If func itself returns null, a caller cannot tell that apart from a
                        // caught failure when defaultValue is null.
                        return defaultValue;
                    }
                }
            };
        }
    }
}
