/*
 * Reports a success value, or an error code and message with an optional result.
 */
package unnamed;

import androidx.annotation.Nullable;

public interface ResultCallback5<T> {

    void onSuccess(T result);

    void onResult(int errCode, String msg, @Nullable T result);
}
