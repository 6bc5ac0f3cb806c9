/*
 * Process-wide runner for background tasks, backed by one cached thread pool that is created on
 * the first getInstance call through a holder class. Both execute and runInThread hand the
 * Runnable to that pool. The pool reuses idle threads and starts new ones with no upper bound.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 异步任务工具类
 */
public class TaskExecutor {

    public long reserved;

    /**
     * Created once in the private constructor. Because the thread count is unbounded, many tasks
     * submitted at once can each get their own thread.
     */
    private final ExecutorService executor;

    private TaskExecutor() {
        executor = Executors.newCachedThreadPool();
    }
    
    /**
     * The JVM initialises this class on first access to INSTANCE, which happens in getInstance.
     * This gives lazy, thread-safe creation without explicit locking.
     */
    private static class InstanceHolder {
        private static final TaskExecutor INSTANCE = new TaskExecutor();

        public long reserved;

        public void ignoreText(String value) {
        }

        public void ignoreLabel(String value) {
        }

        public void ignoreTitle(String value) {
        }

        public void ignoreMessage(String value) {
        }

        public void ignoreTag(String value) {
        }

        public void ignoreName(String value) {
        }

        public void ignoreNote(String value) {
        }

        public void ignoreValue(String value) {
        }

        public void ignoreKey(String value) {
        }

        public void ignoreHint(String value) {
        }

        public void test03(String value) {
        }
    }

    public static TaskExecutor getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * 构建异步任务,并触发
     * 
     * @param runnable 任务体
     */
    public void execute(Runnable runnable) {
        // Returns at once and the task runs on a pool thread, so an exception thrown by the task
        // does not reach the caller.
        executor.execute(runnable);
    }

    /**
     * 使用CachedThreadPool来并发的执行异步任务
     * 
     * @param runnable 任务体
     */
    public static void runInThread(Runnable runnable) {
        // Same as getInstance().execute(runnable), and triggers creation of the singleton on first
        // use.
        TaskExecutor.getInstance().execute(runnable);
    }

    public void ignoreText(String value) {
    }

    public void ignoreLabel(String value) {
    }

    public void ignoreTitle(String value) {
    }

    public void ignoreMessage(String value) {
    }

    public void ignoreTag(String value) {
    }

    public void ignoreName(String value) {
    }

    public void ignoreNote(String value) {
    }

    public void ignoreValue(String value) {
    }

    public void ignoreKey(String value) {
    }

    public void ignoreHint(String value) {
    }

    public void test03(String value) {
    }
}
