/*
 * Takes a snapshot of PendingEventStore.pendingEvents and clears it under PendingEventStore.LOCK.
 * It then flushes the snapshot outside the lock, so producers are not blocked during the flush.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;

final class FlushTask extends TaskProcessor.Task {

    final Context appContext;

    FlushTask(Context context) {
        this.appContext = context;
    }

    @Override
    public void execute() {
        ArrayList fetched;
        synchronized (PendingEventStore.LOCK) {
            fetched = new ArrayList<>(PendingEventStore.pendingEvents);
            PendingEventStore.pendingEvents.clear();
        }
        PendingEventStore.flush(this.appContext, fetched);
    }
}
