/*
 * Static helpers: one creates a VideoEnginePlayer for a context, and the other returns
 * TTVideoEngine's engine version string.
 */
package unnamed;

import android.content.Context;

import com.ss.ttvideoengine.TTVideoEngine;

public class VideoEngineHelper {
    public static VideoPlayer createProvider(Context context) {
        return new VideoEnginePlayer(context);
    }

    public static String getVersion() {
        return TTVideoEngine.getEngineVersion();
    }
}
