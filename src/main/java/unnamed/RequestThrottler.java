/*
 * Starts a token request only for type 1. The shared static flags allow at most one request in
 * flight across the process and no more than ten ever started. Either callback clears the
 * in-flight flag, and success stores the returned data through TokenManager.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class RequestThrottler {

    private static AtomicInteger requestCount = new AtomicInteger(0);
    private static AtomicBoolean requesting = new AtomicBoolean(false);

    /**
     * @param type only 1 triggers a request
     */
    public static void requestIfAllowed(int type) {

        if (type != 1) {
            return;
        }

        if (!requesting.compareAndSet(false, true)) {
            return;
        }
        // Counts 0 to 9 pass, so the eleventh request is refused; nothing shown here ever lowers
        // the count.
        if (requestCount.get() > 9) {
            requesting.set(false);
            return;
        }

        requestCount.incrementAndGet();
        requesting.set(true);

        ApiClient.getInstance().requestToken(new ResultCallback5<ErrorResult>() {
            @Override
            public void onSuccess(ErrorResult data) {
                requesting.set(false);
                TokenManager.getInstance().saveToken(data);
            }

            @Override
            public void onResult(int errCode, String message, @Nullable ErrorResult data) {
                requesting.set(false);
            }
        });

    }

}
