/*
 * Empty marker interface, limited by RestrictTo to use inside this library.
 */
package unnamed;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY)
interface LibraryOnlyApi {
}
