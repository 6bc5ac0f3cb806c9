package unnamed;

import android.graphics.Path;

/**
 * A content node that can also supply an android.graphics.Path.
 */
interface PathProvider extends ContentNode {
    Path getPath();
}
