/*
 * Supplier of a primitive double, together with DoubleSuppliers, whose safe methods wrap a
 * ThrowingDoubleSupplier. Anything it throws becomes a fallback value.
 */
package unnamed;

public interface DoubleSupplier {

    double getAsDouble();

    class DoubleSuppliers {

        private DoubleSuppliers() {
        }

        public static DoubleSupplier safe(final ThrowingDoubleSupplier<Throwable> s) {
            // The one-argument form falls back to 0.0.
            return safe(s, 0D);
        }

        // Returns defaultValue when the wrapped supplier throws
        public static DoubleSupplier safe(final ThrowingDoubleSupplier<Throwable> s,
                                          final double defaultValue) {
            return new DoubleSupplier() {
                @Override
                public double getAsDouble() {
                    // Catching Throwable means Errors as well as checked and runtime exceptions
                    // yield the default, and each call invokes the wrapped supplier again.
                    try {
                        return s.getAsDouble();
                    } catch (Throwable throwable) {
                        return defaultValue;
                    }
                }
            };
        }
    }
}
