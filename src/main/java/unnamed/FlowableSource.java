/*
 * Lets an implementer hand out an io.reactivex.ud13 object through source().
 */
package unnamed;

public interface FlowableSource {
    io.reactivex.ud13 source();
}
