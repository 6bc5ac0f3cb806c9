/*
 * Static entry point for ad statistics. init sets up StatisticsReporter once, and onAdEvent
 * forwards events only after that setup succeeded. Every method is synchronized on the class, and
 * reporter exceptions are logged rather than thrown.
 */
package unnamed;

import android.content.Context;

public class UroiStatsSdk {

    private static volatile boolean hasInit = false;

    public synchronized static void init(Context context, String sceneId) {
        // hasInit becomes true only after initSdk returns normally, so a failed setup can be
        // retried by calling init again.
        if (!hasInit) {
            try {
                StatisticsReporter.initSdk(context, sceneId);
                hasInit = true;
            } catch (Throwable e) {
                StatsLogger.InitLogger.log("UROIStatsSdk", "init", "exception", e);
            }
        }
        // This log line runs on every call, whether or not setup happened in that call.
        StatsLogger.InitLogger.log("UROIStatsSdk", "init", "success versionName【", sdkVersionName(), "】");
    }

    public synchronized static void onAdEvent(AdStatsEvent item) {
        // Events that arrive before a successful init are dropped with a log line, not queued.
        if (hasInit) {
            try {
                StatisticsReporter.reportAd(item);
            } catch (Throwable e) {
                StatsLogger.log("UROIStatsSdk", "onAdEvent", "exception", e);
            }
        } else {
            StatsLogger.log("UROIStatsSdk", "onAdEvent", "need init first");
        }
    }

    public synchronized static void openDebug(boolean debug) {
        DebugConfig.setDebug(debug);
    }

    public synchronized static String sdkVersionName() {
        return "2.0.0_5.3.0";
    }

}
