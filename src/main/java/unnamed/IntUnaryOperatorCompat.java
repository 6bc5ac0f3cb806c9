/*
 * An int-to-int function type, with a nested factory whose identity() builds a new anonymous
 * instance that returns its operand unchanged.
 */
package unnamed;

public interface IntUnaryOperatorCompat {
    int applyAsInt(int operand);

    public static class Identities {
        private Identities() {
        }

        public static IntUnaryOperatorCompat identity() {
            return new IntUnaryOperatorCompat() {
                @Override
                public int applyAsInt(int operand) {
                    return operand;
                }
            };
        }
    }
}
