/*
 * Subclass of AbstractBase that adds nothing and inherits all its behavior unchanged.
 */
package unnamed;

public class LegacyBase extends AbstractBase {
}
