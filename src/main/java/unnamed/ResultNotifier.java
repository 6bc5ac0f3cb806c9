/*
 * Stores a wrapped result in a shared holder and wakes one thread waiting on the holder's lock.
 */
package unnamed;

class ResultNotifier implements ResultCallback3 {

    final ResultHolder holder;

    ResultNotifier(ResultHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onResult(String takeParams) {
        // The result is assigned before notify, so a woken waiter can read it as soon as it
        // resumes.
        holder.result = ResultHolder.wrap(takeParams);
        synchronized (holder.lock) {
            try {
                holder.lock.notify();
            } catch (Exception e) {
                ErrorReporter.report(e);
            }
        }
    }
}
