/*
 * Process-wide singleton list of listeners, notified in the order they were added; each method
 * locks the same instance.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ListenerRegistry {

    public static interface Listener {
        void onNotify();
    }

    private List<Listener> listeners = new ArrayList<>();

    private ListenerRegistry() {}

    public static ListenerRegistry getInstance() {
        return InstanceHolder.instance;
    }

    public synchronized void notifyListeners() {
        for (Listener listener : listeners) {
            if (listener != null) {
                listener.onNotify();
            }
        }
    }

    public synchronized void addListener(Listener listener) {
        // Null listeners and ones already present (by equals) are ignored.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public synchronized void clearListeners() {
        listeners.clear();
    }

    /**
     * The instance is created when getInstance first loads this holder class.
     */
    private static final class InstanceHolder {
        private static final ListenerRegistry instance = new ListenerRegistry();
    }
}
