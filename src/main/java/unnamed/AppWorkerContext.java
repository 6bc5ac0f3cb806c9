/*
 * A process-wide context wrapper that owns a background HandlerThread with a MessageHandler on its
 * looper. It posts message 101 one second after construction, and message 102 ten seconds after
 * each scheduleFlush call. It passes string results to the registered ResultCallback3 listeners.
 * getInstance returns null, and shutdown has no instance to use, until getOrCreateInstance has
 * run.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.HandlerThread;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AppWorkerContext extends ContextWrapper {
    private static AppWorkerContext instance;
    private Handler handler;
    private boolean isReady = false;
    List listeners = new ArrayList<ResultCallback3>();
    private int priority = 0;
    private NetworkStateListener2 listener = new NetworkStateListener(this);
    private boolean connected = false;
    private HandlerThread handlerThread = new HandlerThread("metoknlp_app");

    private AppWorkerContext(Context context) {
        super(context);
        handlerThread.start();
        // The handler is bound to the background thread's looper, so its messages are processed
        // off the caller's thread.
        handler = new MessageHandler(this, handlerThread.getLooper());
        AppEnvironment.init(context);
        handler.sendEmptyMessageDelayed(101, 1000);
    }

    public static AppWorkerContext getInstance() {
        if (instance == null) {
            return null;
        }
        return instance;
    }

    public static AppWorkerContext getOrCreateInstance(Context context) {
        if (instance == null) {
            instance = new AppWorkerContext(context);
        }
        return instance;
    }

    final void scheduleFlush() {
        handler.sendEmptyMessageDelayed(102, 10000);
    }

    final void register() {
        if (!connected) {
            connected = true;
        }
        ClientManager.getInstance().init(this);
    }

    /**
     * Calls each non-null listener in insertion order, on the calling thread.
     */
    public void dispatch(String data) {
        Iterator<ResultCallback3> iterator = listeners.iterator();
        while (iterator.hasNext()) {
            ResultCallback3 r = iterator.next();
            if (r != null) {
                r.onResult(data);
            }
        }
    }

    /**
     * Duplicates are matched by identity and ignored. Otherwise the listener is appended and the
     * stored priority becomes the one passed here, so getPriority reports the priority of the last
     * listener added.
     */
    public void addListener(ResultCallback3 listener, int priority) {
        Iterator<ResultCallback3> iterator = listeners.iterator();
        ResultCallback3 rst = null;
        while (iterator.hasNext()) {
            ResultCallback3 r = iterator.next();
            if (r == listener) {
                rst = r;
            }
        }
        if (rst != null)
            return;
        this.priority = priority;
        listeners.add(listener);
    }

    public int getPriority() {
        return priority;
    }

    public void release() {
        ClientManager.getInstance().shutdown();
    }

    public Handler getHandler() {
        return handler;
    }

    public boolean isConnected() {
        return connected;
    }

    /**
     * Initializes ActivityTracker2 and NetworkMonitor with the static instance and adds the
     * network-state listener, so the singleton must already exist.
     */
    public void shutdown() {
        ActivityTracker2.init(instance);
        NetworkMonitor.init(instance);
        NetworkMonitor.getInstance().addListener(listener);
    }
}
