/*
 * Function from one double to another, with a holder whose identity() returns a new anonymous
 * instance on each call that returns its input unchanged.
 */
package unnamed;

public interface DoubleUnaryFunction {

    double applyAsDouble(double d);

    class IdentityHolder {
        private IdentityHolder() {
        }

        public static DoubleUnaryFunction identity() {

            return new DoubleUnaryFunction() {
                @Override
                public double applyAsDouble(double d) {
                    return d;
                }
            };
        }
    }
}
