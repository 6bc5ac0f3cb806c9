package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A {@link Logger6} implementation that delegates calls to a {@link LogSink}.
 */
public class DelegatingLogger implements Logger6 {

  @NonNull private final LogSink delegate;

  /** Creates a logger with default settings. */
  public DelegatingLogger() {
    this.delegate = LogSinkBuilder.newBuilder().build();
  }

  /**
   * Creates a delegating logger.
   *
   * @param logSink The log sink.
   */
  public DelegatingLogger(@NonNull LogSink logSink) {
    // The sink passed in is checked for null before it is stored.
    this.delegate = NullChecks.checkNotNull(logSink);
  }

  @Override
  public void log(int level, @Nullable String tag, @NonNull String msg) {
    delegate.log(level, tag, msg);
  }

  @Override
  public boolean isLoggable(int level, @Nullable String tag) {
    // Always returns true, so any filtering by level is left to the sink.
    return true;
  }
}
