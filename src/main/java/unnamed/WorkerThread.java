/*
 * A named thread that runs its owner's task once and reports any Exception to the owner with code
 * 9.
 */
package unnamed;

class WorkerThread extends Thread {
    
    WorkerThread(ServiceHost owner, String name) {
        super(name);
        this.owner = owner;
    }

    @Override
    public void run() {
        try {
            owner.task.execute();
        } catch (final Exception e) {
            owner.notifyError(9, e);
        }
    }

    final ServiceHost owner;
}
