package unnamed;

import javassist.u156c;

/**
 * Factory for {@link ProxyClass} instances.
 */
public interface ProxyClassFactory {
	/**
	 * Creates the new {@link ProxyClass}.
	 *
	 * @param loader
	 *            The class loader to define the class in
	 * @param pool
	 *            The pool to use as a base
	 * @param registry
	 *            The class pool registry to use for the creation of class pools
	 *            if required
	 * @return
	 *         The proxy class
	 */
	ProxyClass create(ClassLoader loader, u156c pool, ClassPoolRegistry registry);
	/**
	 * Creates the new {@link ProxyClass}.
	 *
	 * @param pool
	 *            The pool to use as a base
	 * @param registry
	 *            The class pool registry to use for the creation of class pools
	 *            if required
	 * @return
	 *         The proxy class
	 */
	ProxyClass create(u156c pool, ClassPoolRegistry registry);
}
