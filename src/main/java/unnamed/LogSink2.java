/*
 * Receives log text, plain or tagged, with a separate entry point for errors.
 */
package unnamed;

public interface LogSink2 {
	public void log(final String s);

	public void logWithTag(final String tag, final String log);

	public void logError(final String tag, final String s);
}
