/*
 * Abstract check deciding whether an AdItem passes; implementations may throw.
 */
package unnamed;

/**
 * 条件占位符;
 */

public abstract class AdCondition {

	public abstract boolean check(AdItem item) throws Exception;

}
