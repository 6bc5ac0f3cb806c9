package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Receives log output; implementations must accept a null tag but always get a message.
 */
public interface LogSink {
    /**
     * Log a message at the given level with the given tag.
     *
     * @param level The verbosity level of the message.
     * @param tag   The component or subsystem generating the message.
     * @param msg   The content of the message.
     */
    void log(int level, @Nullable String tag, @NonNull String msg);
}
