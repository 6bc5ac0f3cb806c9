/*
 * Lazily created list of deferred runnables. runAll executes them in insertion order and then
 * clears the list. The running flag makes a nested runAll call from inside a runnable return at
 * once.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

class RunnableQueue {
    private List<Runnable> pending;
    private boolean running;

    public void runAll() {
        if (this.running) {
            return;
        }
        if (this.isEmpty()) {
            return;
        }
        this.running = true;

        try {
            // Iterating a copy lets runnables call add without a ConcurrentModificationException.
            // Anything they add is cleared along with the rest.
            List<Runnable> runnables = new ArrayList<>(this.pending);
            for (Runnable runnable : runnables) {
                runnable.run();
            }
            this.pending.clear();
        } finally {
            this.running = false;
        }
    }

    public void clear() {
        if (this.isEmpty()) {
            return;
        }
        this.pending.clear();
    }

    public void add(Runnable runnable) {
        if (this.pending == null) {
            this.pending = new ArrayList<>();
        }

        this.pending.add(runnable);
    }

    public boolean isEmpty() {
        return this.pending == null || this.pending.isEmpty();
    }
}
