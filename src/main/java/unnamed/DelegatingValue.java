/*
 * Abstract LogSink3 that keeps another LogSink3 for subclasses to use.
 */
package unnamed;

public abstract class DelegatingValue implements LogSink3 {
    protected LogSink3 delegate;
}
