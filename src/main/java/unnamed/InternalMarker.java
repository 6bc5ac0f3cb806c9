/*
 * Empty package-private marker interface whose use lint restricts to the same library.
 */
package unnamed;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY)
interface InternalMarker {
}
