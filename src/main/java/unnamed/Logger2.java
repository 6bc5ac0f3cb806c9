package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.orhanobut.logger.LogAdapter;

/**
 * Logging facade; output goes through the LogAdapter adapters added via addAdapter.
 */
public interface Logger2 {

  /**
   * Logs the given json content.
   *
   * @param json the json content
   */
  void json(@Nullable String json);
  void addAdapter(@NonNull LogAdapter adapter);

  /**
   * Returns a Logger2, so a tag can be chained, as in t("net").d("done").
   */
  Logger2 t(@Nullable String tag);

  /**
   * Logs the given xml content.
   *
   * @param xml the xml content
   */
  void xml(@Nullable String xml);

  /**
   * Removes every adapter added so far.
   */
  void clearLogAdapters();

  void d(@Nullable Object object);

  void d(@NonNull String message, @Nullable Object... args);

  void e(@NonNull String message, @Nullable Object... args);

  void e(@Nullable Throwable throwable, @NonNull String message, @Nullable Object... args);

  void i(@NonNull String message, @Nullable Object... args);

  void v(@NonNull String message, @Nullable Object... args);

  void w(@NonNull String message, @Nullable Object... args);

  void wtf(@NonNull String message, @Nullable Object... args);

  /**
   * Log a message with a custom log level.
   *
   * @param priority Log level.
   * @param message  The message you would like logged.
   */
  void log(int priority, @Nullable String tag, @Nullable String message, @Nullable Throwable t);
}
