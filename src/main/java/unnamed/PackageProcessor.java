/*
 * Runs submitted tasks one at a time, in submission order, on one lazily started worker thread.
 * Around each execute, the thread sends messages with what 0 and then 1, carrying the task, to a
 * handler on the main looper. When idleTimeout is positive, the thread exits after an idle poll
 * finds the queue empty. The next submit then starts a fresh thread. submitDelayed posts a wrapped
 * task through the same handler after a delay.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * 串行任务处理工具类
 */

public class PackageProcessor{

    private QueueThread workerThread;

    private volatile Task currentTask;

    private Handler handler = null;

    private volatile boolean stopped = false;

    /**
     * 空闲超时（秒），大于0时工作线程空闲超时后退出
     */

    private int idleTimeout = 0;

    private final boolean daemon;

    public PackageProcessor(){
        this(false);
    }

    public PackageProcessor(boolean daemon){
        this(daemon, 0);
    }

    public PackageProcessor(boolean daemon, int idleTimeout){
        // The handler is always bound to the main looper, so its messages are handled on the main
        // thread whichever thread builds the processor.
        handler = new ProcessorHandler(this, Looper.getMainLooper());
        this.daemon = daemon;
        this.idleTimeout = idleTimeout;
    }

    /**
     * Called by the worker while holding this lock after it finds the queue empty. Because submit
     * takes the same lock, a submit either enqueues before the check and keeps the thread alive,
     * or starts a new thread afterwards.
     */
    private synchronized void resetWorker( ){
        workerThread = null;
        stopped = true;
    }

    public synchronized void submit( Task task ){
        if(workerThread == null){
            workerThread = new QueueThread();
            workerThread.setDaemon(daemon);
            stopped = false;
            workerThread.start();
        }

        workerThread.enqueue(task);
    }

    public void submitDelayed(Task task , long delay){
        // The delay is in milliseconds, as for Handler.postDelayed.
        handler.postDelayed(new DelayedTaskRunnable(this, task) , delay );
    }

    public abstract static class Task {

        public void onPrepare(){
        }

        /**
         * 这里的执行是在子线程
         */

        public abstract void execute();

        public void onComplete(){
        }

    }

    private class QueueThread extends Thread {

        private final LinkedBlockingQueue<Task> queue = new LinkedBlockingQueue<>();

        public QueueThread(){
            super("PackageProcessor");
        }

        public void enqueue( Task task ){
            queue.add(task);
        }

        @Override
        public void run( ){

            // The timeout is in seconds. A value of 0 or less means waiting Long.MAX_VALUE
            // seconds, so the worker never times out. With idleTimeout 30, each empty poll gives
            // up after 30 seconds.
            long timeout = idleTimeout > 0 ? idleTimeout : Long.MAX_VALUE;
            while(!stopped){
                try {
                    // currentTask will be null if poll timeout.
                    currentTask = queue.poll(timeout, TimeUnit.SECONDS);
                    if(currentTask != null){
                        Message msg = handler.obtainMessage(0, currentTask);
                        handler.sendMessage(msg);
                        currentTask.execute();

                        msg = handler.obtainMessage(1, currentTask);
                        handler.sendMessage(msg);
                    }else {
                        if(idleTimeout > 0){
                            synchronized (PackageProcessor.this){
                                if(queue.isEmpty()){
                                    resetWorker();
                                }
                            }
                        }
                    }
                } catch (InterruptedException e) {
                    // The interruption is reported and the loop continues until stopped is set.
                    ErrorReporter.report(e);
                }
            }
        }
    }
}
