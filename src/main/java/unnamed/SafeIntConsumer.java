/*
 * Int consumer with helpers in SafeConsumers. safe wraps a ThrowingIntConsumer so that any
 * Throwable it throws is caught and the same value is passed to an optional fallback. andThen runs
 * two consumers in order on one value.
 */
package unnamed;

public interface SafeIntConsumer {
    void accept(int value);
    
    class SafeConsumers {
        private SafeConsumers() {}
        
        public static SafeIntConsumer safe(ThrowingIntConsumer<Throwable> throwingConsumer) {
            return safe(throwingConsumer, null);
        }
        
        public static SafeIntConsumer safe(ThrowingIntConsumer<Throwable> throwingConsumer, SafeIntConsumer fallback) {
            return new SafeIntConsumer() {
                @Override
                public void accept(int value) {
                    try {
                        throwingConsumer.accept(value);
                    } catch (Throwable t) {
                        // With no fallback, the Throwable, Errors included, is dropped; an
                        // exception thrown by the fallback itself is not caught.
                        if (fallback != null) fallback.accept(value);
                    }
                }
            };
        }
        
        public static SafeIntConsumer andThen(SafeIntConsumer first, SafeIntConsumer second) {
            return new SafeIntConsumer() {
                @Override
                public void accept(int value) {
                    // second runs only if first returns normally, since andThen catches nothing.
                    first.accept(value);
                    second.accept(value);
                }
            };
        }
    }
}
