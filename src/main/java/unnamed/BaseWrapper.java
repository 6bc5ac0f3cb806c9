/*
 * Public, concrete subclass of AbstractBase that adds no members of its own.
 */
package unnamed;

public class BaseWrapper extends AbstractBase {
}
