/*
 * Process-wide singleton that keeps the has_draw_video flag in memory, reads it once from the
 * guide preferences and saves it the first time markDrawn turns it on.
 */
package unnamed;

/**
 * 记录 has_draw_video 标记
 */
public final class DrawVideoTracker {

    private static volatile DrawVideoTracker instance = null;
    private boolean hasDrawn = false;
    private SharedPrefs prefs = DpSdkPrefs.getGuidePrefs();

    public static DrawVideoTracker get() {
        if (instance == null) {
            synchronized (DrawVideoTracker.class) {
                if (instance == null) {
                    instance = new DrawVideoTracker();
                }
            }
        }
        return instance;
    }

    private DrawVideoTracker(){
        // Read only here, so later writes to this key from elsewhere are not seen by this
        // instance.
        hasDrawn = prefs.getBoolean2("has_draw_video", false);
    }

    /**
     * 返回调用前的状态，首次调用时写入已出现标记
     */
    public boolean markDrawn(){
        boolean drawn = hasDrawn;
        // Only the change from false to true writes to preferences; every later call just returns
        // true.
        if (!hasDrawn) {
            hasDrawn = true;
            prefs.putBoolean3("has_draw_video", true);
        }
        return drawn;
    }
}
