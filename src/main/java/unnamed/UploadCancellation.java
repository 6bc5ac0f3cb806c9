/*
 * Subtype of the library's CancellationHandler that adds no members.
 */
package unnamed;

import com.qiniu.android.http.CancellationHandler;

public interface UploadCancellation extends CancellationHandler {
}
