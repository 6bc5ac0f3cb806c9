package unnamed;

import android.os.AsyncTask;
import android.os.Build;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadPoolHelper {
    private static ExecutorService executor;

    static {
        int cpuCount = Runtime.getRuntime().availableProcessors();
        // For example, 4 cores give 4 core threads and at most 9 threads; idle threads above the
        // core count end after 20 seconds.
        executor = new ThreadPoolExecutor(cpuCount
                , cpuCount * 2 + 1
                , 20
                , TimeUnit.SECONDS
                , new SynchronousQueue<Runnable>());
    }

    /**
     * Runs work on one shared pool and falls back to a new thread when the pool is full.
     */
    public static void execute(Runnable runnable) {
        // SynchronousQueue holds nothing, so with every thread busy the task is rejected and
        // then run on a thread of its own.
        try {
            executor.execute(runnable);
        } catch (RejectedExecutionException e) {
            new Thread(runnable).start();
        } catch (Exception e) {
            // Any other failure is only printed, and that task is not run.
            e.printStackTrace();
        }
    }

    public static <Params, Progress, Result>
    void executeOnExecutor(AsyncTask<Params, Progress, Result> task, Params... params) {
        // From HONEYCOMB on, tasks run on the shared pool; older versions use the AsyncTask
        // default execute.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            task.executeOnExecutor(executor, params);
        } else {
            task.execute(params);
        }
    }
}
