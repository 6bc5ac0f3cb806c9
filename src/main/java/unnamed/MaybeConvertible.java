package unnamed;

import io.reactivex.rxjava3.annotations.NonNull;

/**
 * Implemented by sources that can hand themselves over as a Maybe.
 */
public interface MaybeConvertible<T> {
	/**
	 * Converts this source into a {@link io.reactivex.rxjava3.core.Maybe} instance.
	 * @return the Maybe instance
	 */
	@NonNull io.reactivex.rxjava3.core.Maybe<T> fuseToMaybe();
}
