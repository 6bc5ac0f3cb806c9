/*
 * A no-argument supplier: invoke() returns a value of type R.
 */
package unnamed;

public interface ValueProducer<R> {

    R invoke();

}
