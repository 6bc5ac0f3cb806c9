/*
 * Runnable wrapper that carries a delay in milliseconds and runs its wrapped task, swallowing
 * anything thrown.
 */
package unnamed;

public class DelayedRunnable implements Runnable {
    private Runnable runnable;
    public long delayMillis;

    public DelayedRunnable(Runnable runnable, long delayMillis) {
        this.runnable = runnable;
        this.delayMillis = delayMillis;
    }

    public void run() {
        try {
            Runnable task = runnable;
            if (task != null) {
                task.run();
                // Cleared only after a normal return, so a task that throws stays set and runs
                // again on the next call.
                runnable = null;
            }
        } catch (Throwable t) {
            if (!(t instanceof NoClassDefFoundError)) {
                t.printStackTrace();
            }
        }
    }
}
