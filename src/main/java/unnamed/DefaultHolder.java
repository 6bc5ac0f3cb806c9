/*
 * Subclass of AbstractBase that adds nothing, so it acts exactly like AbstractBase.
 */
package unnamed;

public class DefaultHolder extends AbstractBase {
}
