package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The content SDK's own event bus: each posted event goes to every registered callback.
 */
public final class EventBus {

    private static final EventBus INSTANCE = new EventBus();

    private final List<ResultCallback2> callbacks = new CopyOnWriteArrayList<>();

    private EventBus() {
    }

    public static EventBus getInstance() {
        return INSTANCE;
    }

    public void register(ResultCallback2 callback) {
        if (callback != null && !callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public void unregister(ResultCallback2 callback) {
        callbacks.remove(callback);
    }

    public void post(BaseBuilder event) {
        for (ResultCallback2 callback : callbacks) {
            callback.onResult(event);
        }
    }
}
