/*
 * Joins ServiceApi<T> and RequestControl into one type and declares nothing of its own.
 */
package unnamed;

public interface TypedContract<T> extends ServiceApi<T>, RequestControl {
}
