/*
 * A callback for primitive double values, with helpers that chain two consumers or wrap one so
 * that anything it throws is caught and the value is optionally handed to a fallback.
 */
package unnamed;

public interface DoubleConsumer {

    void accept(double value);

    class DoubleConsumers {
        private DoubleConsumers() {
        }

        public static DoubleConsumer andThen(DoubleConsumer c1,
                                             DoubleConsumer c2) {
            return new DoubleConsumer() {
                @Override
                public void accept(double e) {
                    // c2 runs only after c1 returns normally, so an exception from c1 skips it.
                    c1.accept(e);
                    c2.accept(e);
                }
            };
        }

        public static DoubleConsumer safe(ErrorConsumer<Throwable> c) {
            // With no fallback, any throwable is swallowed.
            return safe(c, null);
        }

        public static DoubleConsumer safe(ErrorConsumer<Throwable> c, DoubleConsumer fallback) {
            return new DoubleConsumer() {
                @Override
                public void accept(double e) {
                    try {
                        c.accept(e);
                    } catch (Throwable e1) {
                        // The fallback receives the same value, not the throwable.
                        if (fallback != null) fallback.accept(e);
                    }
                }
            };
        }
    }
}
