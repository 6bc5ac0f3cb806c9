package unnamed;

import io.reactivex.rxjava3.annotations.NonNull;

/**
 * Implemented by sources that can hand themselves over as a Flowable.
 */
public interface FlowableConvertible<T> {
	/**
	 * Converts this source into a {@link io.reactivex.rxjava3.core.Flowable} instance.
	 * @return the Flowable instance
	 */
	@NonNull io.reactivex.rxjava3.core.Flowable<T> fuseToFlowable();
}
