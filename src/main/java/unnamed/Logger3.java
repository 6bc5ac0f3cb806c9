/*
 * Static logging facade whose calls all go to one replaceable LottieLogger, a LogcatLogger until
 * setInstance is called.
 */
package unnamed;

import com.airbnb.lottie.LottieLogger;
import com.airbnb.lottie.utils.LogcatLogger;

/**
 * 日志入口，转发到可替换的 LottieLogger 实例，例如：
 * Logger3.debug("My post create.");
 * Logger3.error("This is an exception.", e);
 */
public class Logger3 {
    /**
     * Log 入口的实例
     */
    private static LottieLogger instance = new LogcatLogger();

    /**
     * Replaces the target for every later call from any caller; after a null argument, later
     * logging calls throw NullPointerException.
     */
    public static void setInstance(LottieLogger instance) {
        Logger3.instance = instance;
    }

    /**
     * debug 等级logger
     */
    public static void debug(final String msg) {
        instance.debug(msg);
    }

    /**
     * debug 等级logger
     */
    public static void debug(final String msg, final Throwable e) {
        instance.debug(msg, e);
    }

    public static void warning(final String msg) {
        instance.warning(msg);
    }

    public static void warning(final String msg, final Throwable e) {
        instance.warning(msg, e);
    }

    public static void error(final String msg, final Throwable e) {
        instance.error(msg, e);
    }
}
