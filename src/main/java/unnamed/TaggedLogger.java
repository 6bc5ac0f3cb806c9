package unnamed;

import android.util.Log;

/**
 * Simple logger proxying all logging calls to LogCat with specified tag
 */
public class TaggedLogger implements Logger {
    private String tag = "xiaomi";

    @Override
    public void log(String message) {
        // Messages are logged at verbose level under the current tag, which stays "xiaomi" until
        // setTag changes it.
        Log.v(tag, message);
    }

    @Override
    public void log(String message, Throwable failure) {
        Log.v(tag, message, failure);
    }

    @Override
    public void setTag(String s) {
        tag = s;
    }
}
