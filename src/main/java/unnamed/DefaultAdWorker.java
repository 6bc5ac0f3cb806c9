/*
 * Adds nothing to AbstractBase, so it behaves exactly like AbstractBase.
 */
package unnamed;

public class DefaultAdWorker extends AbstractBase {
}
