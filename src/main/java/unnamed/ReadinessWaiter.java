/*
 * Single-method contract; waitReady takes no arguments and returns nothing.
 */
package unnamed;

public interface ReadinessWaiter {
  void waitReady();
}
