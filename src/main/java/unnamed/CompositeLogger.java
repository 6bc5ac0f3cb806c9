/*
 * Logger that forwards each message, with or without a throwable, to up to two inner loggers in
 * order, first then second, skipping any that was null at construction.
 */
package unnamed;

/**
 * 复合日志记录器。可以设置其内部包含的两个日志记录器。
 *
 */
public class CompositeLogger implements Logger {

    private Logger firstLogger = null;
    private Logger secondLogger = null;

    /**
     * @param firstLogger 第一个日志记录器
     * @param secondLogger 第二个日志记录器
     */
    public CompositeLogger(Logger firstLogger, Logger secondLogger) {
        this.firstLogger = firstLogger;
        this.secondLogger = secondLogger;
    }

    /**
     * The tag is not passed to either inner logger; this call has no effect.
     */
    @Override
    public void setTag(String tag) {

    }

    @Override
    public void log(String msg) {
        if (firstLogger != null) {
            firstLogger.log(msg);
        }

        if (secondLogger != null) {
            secondLogger.log(msg);
        }
    }

    @Override
    public void log(String format, Throwable e) {
        if (firstLogger != null) {
            firstLogger.log(format, e);
        }

        if (secondLogger != null) {
            secondLogger.log(format, e);
        }
    }

}
