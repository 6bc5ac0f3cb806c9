/*
 * Lets a caller stop an operation; cancel may throw any exception.
 */
package unnamed;

public interface Cancelable {

    void cancel() throws Exception;
}
