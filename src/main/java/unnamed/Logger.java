package unnamed;

/**
 * Logging abstraction with plain and throwable-carrying message variants plus a tag.
 */
public interface Logger {
    /**
     * Log a message.
     *
     * @param msg The message you would like logged.
     */
    void log(String msg);

    /**
     * Log a message and error
     *
     * @param msg The message you would like logged.
     * @param e   An exception to log
     */
    void log(String msg, Throwable e);

    void setTag(String tag);
}
