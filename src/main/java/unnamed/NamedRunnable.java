package unnamed;

import okhttp3.internal.Util;

/**
 * A {@link Runnable} implementation which defines a name used for the
 * thread while {@linkplain #runTask() executing}.
 */
public abstract class NamedRunnable implements Runnable {
    protected final String threadName;

    public NamedRunnable(String format, Object... args) {
        threadName = Util.format(format, args);
    }

    @Override
    public final void run() {
        final String oldName = Thread.currentThread().getName();
        Thread.currentThread().setName(threadName);
        try {
            runTask();
        } finally {
            Thread.currentThread().setName(oldName);
        }
    }

    /**
     * Code to execute.
     */
    protected abstract void runTask();
}
