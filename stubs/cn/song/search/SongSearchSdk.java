/**
 * Stand-in for the outside-scene ad SDK (cn.song.search), which is not available: it keeps the
 * settings and handlers that the app gives it; with no scenes of its own it never calls them.
 */
package cn.song.search;

public final class SongSearchSdk {

    public interface TestHandler {
        void onResult(boolean isSuccess);
    }

    public interface ShownCountHandler {
        void onShown(String msg);
    }

    private static String contentId;
    private static boolean logcatEnabled;
    private static boolean writeLogFile;
    private static boolean sysShowFlowAD;
    private static boolean sysShowSplashAd;
    private static boolean newSceneOSEnable;
    private static TestHandler testHandler;
    private static ShownCountHandler shownCountHandler;

    private SongSearchSdk() {
    }

    public static void setContentId(String id) {
        contentId = id;
    }

    public static void setLogcatEnabled(boolean enabled) {
        logcatEnabled = enabled;
    }

    public static void setWriteLogFile(boolean enabled) {
        writeLogFile = enabled;
    }

    public static void setSysShowFlowAD(boolean show) {
        sysShowFlowAD = show;
    }

    public static void setSysShowSplashAd(boolean show) {
        sysShowSplashAd = show;
    }

    public static void setNewSceneOSEnable(boolean enable) {
        newSceneOSEnable = enable;
    }

    public static void setTestHandler(TestHandler handler) {
        testHandler = handler;
    }

    public static void setShownCountHandler(ShownCountHandler handler) {
        shownCountHandler = handler;
    }
}
