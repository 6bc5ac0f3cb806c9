/*
 * Single-method callback that reports a yes/no condition on demand through getAsBoolean.
 */
package unnamed;

public interface BooleanCondition {

   boolean getAsBoolean();
}
