/*
 * Formats messages through LogEntry and writes them to one shared LogSink3. init must run before
 * log emits anything, because enabled starts false and isLoggable rejects every level until then.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

public class AnalyticsLogger {

    private int minLevel = Log.INFO;

    private String tag;
    private boolean enabled = false;

    /**
     * Static, so every instance writes to the same sink, and each init call initialises that
     * shared sink again.
     */
    private static LogSink3 logSink = LogSinkFactory.create();

    //输出日志的格式封装
    private LogEntry createEntry(int level, String subTag, String message) {
        LogEntry logEntry = new LogEntry(7, tag, level, subTag);
        logEntry.setBody(message);
        return logEntry;
    }

    public void log(int level, String subTag, String message) {
        if (!isLoggable(level)) {
            return;
        } else {
            LogEntry logEntry = createEntry(level,  subTag, message);
            String tmpMsg = logEntry.getHead() + logEntry.getBody();
            logSink.write(tmpMsg, level, subTag, message);
        }
    }

    public void init(Context context, int lev, String fold) {
        minLevel = lev;
        tag = fold;
        logSink.init(context, "HiAnalytics");
        enabled = true;
    }

    /**
     * Unlike log, this is not gated by enabled or minLevel, and it puts a newline between the head
     * and the body.
     */
    public void info(String subTag, String msg) {
        LogEntry logEntry = createEntry(Log.INFO, subTag, msg);
        String message = logEntry.getHead() + "\n" + logEntry.getBody();
        logSink.write(message, Log.INFO, subTag, msg);
    }

    public boolean isLoggable(int level) {
        // Example: after init with Log.INFO, a Log.DEBUG call is dropped because DEBUG is the
        // lower level, while WARN and ERROR pass.
        return !enabled ? false : level >= minLevel;
    }
}
