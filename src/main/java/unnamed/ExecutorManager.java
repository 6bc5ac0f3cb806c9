/*
 * Lazily created singleton that fetches four executors from ExecutorFactory when it is first
 * built. execute hands each submitted task to the executor returned by getSingleExecutor.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadPoolExecutor;

public class ExecutorManager {

    private static final ConcurrentHashMap<String, Task2> pendingTasks = new ConcurrentHashMap<>();
    private static final ConcurrentHashMap<String, Task2> runningTasks = new ConcurrentHashMap<>();
    private static final ConcurrentHashMap<String, Task2> finishedTasks = new ConcurrentHashMap<>();

    private static volatile ExecutorManager instance = null;
    private static volatile ThreadPoolExecutor fixedExecutor;
    private static volatile ThreadPoolExecutor cachedExecutor;
    private static volatile ThreadPoolExecutor singleExecutor;
    private static volatile ScheduledExecutorService scheduledExecutor;


    public static ExecutorManager getInstance() {
        // Double-checked locking: the volatile instance plus the second null check inside the lock
        // mean concurrent first calls create only one manager.
        if (instance == null) {
            synchronized (ExecutorManager.class) {
                if (instance == null) {
                    instance = new ExecutorManager();
                }
            }
        }
        return instance;
    }

    /**
     * The executors go into static fields, which are assigned once, when the singleton is built.
     */
    private ExecutorManager() {
        fixedExecutor = ExecutorFactory.getFixedExecutor();
        cachedExecutor = ExecutorFactory.getCachedExecutor();
        singleExecutor = ExecutorFactory.getSingleExecutor();
        scheduledExecutor = ExecutorFactory.getScheduledExecutor();
    }

    /**
     * Execute the background task in the single thread pool
     */
    public void execute(Task2 task2) {
        if (task2 == null) return;
        // Null tasks are dropped, and so are all tasks if the factory returned no single executor.
        if(singleExecutor!=null)
            singleExecutor.execute(task2);
    }
}
