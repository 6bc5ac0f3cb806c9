/*
 * Lazily created singleton that, on its first init call, starts a HandlerThread named
 * "metoknlp_cl", builds a Handler on its looper, registers a ClientCallback with ActivityTracker2,
 * and posts a StartTask to that worker if AppWorkerContext reports enabled. onStart and onStop
 * forward to the DownloadController singleton and record the result in the started flag; release
 * only forwards to DownloadController.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

public class ClientManager {

    private static ClientManager instance;

    public static ClientManager getInstance() {
        if (instance == null) {
            instance = new ClientManager();
        }
        return instance;
    }

    private Context context;

    private boolean initialized;

    private HandlerThread workerThread;
    private Handler handler;
    private TaskCallback listener;

    private boolean started;

    final void onStop() {
        DownloadController.getInstance().stop();
        started = false;
    }

    final void onStart() {
        // Passes the context stored by init, which is still null if init has not run.
        DownloadController.getInstance().start(context);
        started = true;
    }

    public void init(Context context) {
        this.context = context;
        ActivityTracker2.init(this.context);
        // The context is replaced and ActivityTracker2.init runs on every call, but the thread,
        // handler and listener are created only once.
        if (!initialized) {
            initialized = true;
            workerThread = new HandlerThread("metoknlp_cl");
            workerThread.start();
            handler = new Handler(workerThread.getLooper());
            listener = new ClientCallback(this);
            ActivityTracker2.getInstance().register(this.listener);
            if (AppWorkerContext.getInstance().isEnabled()) {
                requestStart();
            }
        }
    }

    public void release() {
        DownloadController.getInstance().release();
    }

    public void requestStart() {
        Handler h = this.handler;
        // Before init creates the handler, start requests are dropped, not queued.
        if (h == null) {
            return;
        }
        h.post(new StartTask(this));
    }

}
