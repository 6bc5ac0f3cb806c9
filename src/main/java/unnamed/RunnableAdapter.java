/*
 * Lets a plain Runnable be queued as a TaskProcessor task that runs it in execute.
 */
package unnamed;

final class RunnableAdapter extends TaskProcessor.Task {

    final Runnable runnable;

    RunnableAdapter(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void execute() {
        runnable.run();
    }
}
