package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A logging interface.
 */
public interface LogPrinter2 {

    /**
     * Logs a message with a given priority to some place.
     *
     * @param priority Priority
     * @param tag      Tag for this log
     * @param message  Log message
     */
    void log(int priority, @Nullable String tag, @NonNull String message);
}
