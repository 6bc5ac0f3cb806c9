package unnamed;

/**
* A {@code Supplier} interface specialization to allow calling methods
* that throw an exception which produces a boolean result.
*/
@FunctionalInterface
public interface ThrowingBooleanSupplier {
/**
* Calls the user defined function.
* @return the result value
* @throws Throwable on error
*/
	boolean getAsBoolean() throws Throwable;
}
