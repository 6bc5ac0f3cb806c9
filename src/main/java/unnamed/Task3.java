/*
 * Holds a task's title, content, integer status and an optional Runnable, with plain getters and
 * setters and a set of empty string callbacks. The nested listener interface supplies named status
 * constants and no-op default callbacks, so implementers override only the ones they need.
 */
package unnamed;

public class Task3 {

    public long lastUpdateTime;
    public boolean starAnim;
    private String title;
    private String content;
    private int status;
    private Runnable job;

    public Task3() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * The status is stored as given with no check against the listener constants. The job stays
     * null until setJob is called.
     */
    public Task3(String title, String content, int status) {
        this.title = title;
        this.content = content;
        this.status = status;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Returns null when no job has been set, so callers must check before running it.
     */
    public Runnable getJob() {
        return job;
    }

    public void setJob(Runnable job) {
        this.job = job;
    }

    public void onStart(String param) {
    }

    public void onStop(String param) {
    }

    public void onPause(String param) {
    }

    public void onResume(String param) {
    }

    public void onCancel(String param) {
    }

    public void onRetry(String param) {
    }

    public void onSkip(String param) {
    }

    public void onEnd(String param) {
    }

    public void test03(String param) {
    }

    public void onTimeout(String param) {
    }

    public void onError(String param) {
    }

    /**
     * Interface fields are implicitly public static final, so WAITING through ABNORMAL (0 to 3)
     * are fixed values shared by every implementer.
     */
    public interface TaskStatusListener {
        int WAITING = 0;
        int PROCESSING = 1;
        int DONE = 2;
        int ABNORMAL = 3;
        /**
         * As a constant, updateCount is always 0 and cannot be incremented.
         */
        long updateCount = 0L;
        default void onTick(String param) {
        }

        default void onProgress(String param) {
        }

        default void onSuccess(String param) {
        }

        default void onFailure(String param) {
        }

        default void test03(String param) {
        }

        default void onUpdate(String param) {
        }

        default void onQueued(String param) {
        }

        default void onAbort(String param) {
        }

        default void onDone(String param) {
        }

        default void onProcess(String param) {
        }

        default void onWait(String param) {
        }
    }
}
