/*
 * Contract for keeping javassist ClassPools per ClassLoader, with a prune flag, a pluggable
 * factory, and creation of scoped pools derived from a source pool.
 */
package unnamed;

import java.util.Map;

import javassist.ClassPool;

public interface ClassPoolRegistry {
    ClassPool registerClassLoader(ClassLoader cl);

    ClassPool findClassPool(ClassLoader classLoader);

    void clearUnregisteredClassLoaders();

    void unregisterClassLoader(ClassLoader cl);

    Map getRegisteredCLs();

    boolean isPrune();

    void setPrune(boolean prune);

    void setClassPoolFactory(ProxyClassFactory zoneClassPoolFactory);

    ProxyClassFactory getClassPoolFactory();

    ProxyClass createScopedClassPool
            (ClassLoader cl, ClassPool src);
}
