package unnamed;

import java.io.File;

/**
 * File helpers of the content SDK's crash and preference files.
 */
public final class CrashFileUtils {

    private CrashFileUtils() {
    }

    public static void delete(File file) {
        if (file != null && file.exists()) {
            file.delete();
        }
    }
}
