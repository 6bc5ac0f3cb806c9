/*
 * Redeclares Getter's get so the type can be implemented as a lambda.
 */
package unnamed;

@FunctionalInterface
public interface ValueSupplier<T> extends Getter<T> {
  @Override
  T get();
}
