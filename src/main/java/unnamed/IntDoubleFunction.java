package unnamed;

import java.util.Objects;

public interface IntDoubleFunction {
	double applyAsDouble(int value, double position);
	public static class IntDoubleFunctionAdapter {
		private IntDoubleFunctionAdapter(){}

		/**
		 * The adapter discards the int argument and forwards only position to the wrapped
		 * function.
		 */
		public static IntDoubleFunction wrap(final DoubleUnaryFunction function){
			Objects.requireNonNull(function);
			return new IntDoubleFunction(){

				@Override
				public double applyAsDouble(int value, double position){
					return function.applyAsDouble(position);
				}

			};
		}

	}
}
